/*
 * A count plus a list of StoreOffer. count comes from its own key, and nothing here checks it
 * against the list length. toString writes both back out as JSON.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOfferPage {
    @SerializedName("count")
    private int count;
    @SerializedName("offers")
    private List<StoreOffer> offers;

    public int getCount() {
      return count;
    }

    public List<StoreOffer> getOffers() {
      return offers;
    }

    @Override
    public String toString() {
      return new Gson().toJson(this);
    }
}
