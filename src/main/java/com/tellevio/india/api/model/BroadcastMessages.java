/*
 * Holds the "broadcast" array of plain strings, or null when that key is absent.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BroadcastMessages {
  @SerializedName("broadcast")
  private List<String> broadcast;

  public List<String> getBroadcast() {
    return broadcast;
  }
}
