/*
 * Holds one float payout from an entry in the "offerPayout" list.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class PayoutItem {
  @SerializedName("payout")
  private float payout;

  public float getPayout() {
    return payout;
  }
}
