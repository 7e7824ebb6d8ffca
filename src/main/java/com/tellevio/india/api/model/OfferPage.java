/*
 * A page of OfferItem entries plus a "total" count; nothing here checks total against the list
 * size.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPage {
  @SerializedName("total")
  private int total;
  @SerializedName("offers")
  private List<OfferItem> offers;

  public List<OfferItem> getOffers() {
    return offers;
  }

  public int getTotal() {
    return total;
  }
}
