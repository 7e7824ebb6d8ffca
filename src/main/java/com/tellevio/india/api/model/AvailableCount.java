/*
 * Reads the single int under "available_count"; a missing key gives 0.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class AvailableCount {
    @SerializedName("available_count")
    private int availableCount;

    public int getAvailableCount() {
      return availableCount;
    }
}
