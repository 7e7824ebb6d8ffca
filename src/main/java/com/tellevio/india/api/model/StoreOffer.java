/*
 * One offer from a StoreOfferPage: an int id and payout, text fields, a link, and a thumbnail
 * whose image URL is read through getThumbnail().getHires().
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class StoreOffer {
    @SerializedName("offer_id")
    private int offerId;
    @SerializedName("store_id")
    private String storeId;
    /**
     * payout is an int here, while AdlockOffer keeps its payout as a float, so a fractional amount
     * fails to parse into this class.
     */
    @SerializedName("payout")
    private int payout;
    @SerializedName("required_actions")
    private String requiredActions;
    @SerializedName("title")
    private String title;
    @SerializedName("teaser")
    private String teaser;
    @SerializedName("link")
    private String link;
    @SerializedName("thumbnail")
    private HiresIcon thumbnail;

    public String getLink() {
      return link;
    }

    public int getOfferId() {
      return offerId;
    }

    public int getPayout() {
      return payout;
    }

    public String getRequiredActions() {
      return requiredActions;
    }

    public String getStoreId() {
      return storeId;
    }

    public String getTeaser() {
      return teaser;
    }

    public HiresIcon getThumbnail() {
      return thumbnail;
    }

    public String getTitle() {
      return title;
    }
}
