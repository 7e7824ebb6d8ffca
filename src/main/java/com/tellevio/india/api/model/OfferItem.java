/*
 * One offer inside an OfferPage: ids, display texts, an int reward and a CreativeModel that
 * carries the click URL and the icon.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class OfferItem {
    @SerializedName("bundleId")
    private String bundleId;
    @SerializedName("offerId")
    private int offerId;
    @SerializedName("callToAction")
    private String callToAction;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    /**
     * rewards is an int, so a fractional JSON value such as 2.5 fails the parse rather than being
     * rounded.
     */
    @SerializedName("rewards")
    private int rewards;
    @SerializedName("creatives")
    private CreativeModel creatives;

    public String getBundleId() {
      return bundleId;
    }

    public String getCallToAction() {
      return callToAction;
    }

    public CreativeModel getCreatives() {
      return creatives;
    }

    public String getDescription() {
      return description;
    }

    public int getOfferId() {
      return offerId;
    }

    public int getRewards() {
      return rewards;
    }

    public String getTitle() {
      return title;
    }
}
