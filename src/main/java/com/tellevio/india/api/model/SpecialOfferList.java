/*
 * Holds the SpecialOffer entries under the single key "specialoffer", or null if that key is
 * missing.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialOfferList {
    @SerializedName("specialoffer")
    private List<SpecialOffer> specialOffers;

    public List<SpecialOffer> getSpecialOffers() {
      return specialOffers;
    }
}
