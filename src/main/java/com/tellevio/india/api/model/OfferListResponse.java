/*
 * Holds the "offers" array of AdlockOffer; toString writes the whole list back to JSON using a
 * fresh Gson.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferListResponse {
  @SerializedName("offers")
  private List<AdlockOffer> offers;

  public List<AdlockOffer> getOffers() {
    return offers;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
