/*
 * One special offer with snake_case keys. Every field except is_click_offer is a String, including
 * offer_id and pay_out, so any numeric use needs parsing by the caller. SubTaskList reads the same
 * "sub_task_table" key as an array of records, while this class keeps it as a single String.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class SpecialOffer {
    @SerializedName("offer_id")
    private String offerId;
    /**
     * pay_out is a String here, while SubTaskRecord reads its pay_out as a float.
     */
    @SerializedName("pay_out")
    private String payOut;
    @SerializedName("source_id")
    private String sourceId;
    @SerializedName("offer_title")
    private String offerTitle;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("link")
    private String link;
    @SerializedName("disclaimer")
    private String disclaimer;
    @SerializedName("description")
    private String description;
    @SerializedName("sub_task_table")
    private String subTaskTable;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("impression_url")
    private String impressionUrl;
    /**
     * The flag stays an int, and isClickOffer returns that int unchanged rather than a boolean, so
     * callers compare the value themselves.
     */
    @SerializedName("is_click_offer")
    private int clickOffer;

    public String getDisclaimer() {
      return disclaimer;
    }

    public String getIconUrl() {
      return iconUrl;
    }

    public String getLink() {
      return link;
    }

    public String getOfferTitle() {
      return offerTitle;
    }

    public String getPackageName() {
      return packageName;
    }

    public String getPayOut() {
      return payOut;
    }

    public String getSubTaskTable() {
      return subTaskTable;
    }

    public String getDescription() {
      return description;
    }

    public String getTransactionId() {
      return transactionId;
    }

    public String getImpressionUrl() {
      return impressionUrl;
    }

    public String getOfferId() {
      return offerId;
    }

    public String getSourceId() {
      return sourceId;
    }

    public int isClickOffer() {
      return clickOffer;
    }
}
