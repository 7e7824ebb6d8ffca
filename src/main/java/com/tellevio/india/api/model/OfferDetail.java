/*
 * Details of one offer, read from camelCase keys. The payouts sit one level deeper, so a payout
 * amount is reached through getOfferPayouts().getOfferPayout(), a list of PayoutItem.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 封装Offer广告详情
 */
public class OfferDetail {
  @SerializedName("id")
  private int id;
  @SerializedName("offerName")
  private String offerName;
  @SerializedName("androidPackageName")
  private String androidPackageName;
  /**
   * The offerPayouts object and its inner list can each be null when the JSON omits them, so check
   * both before indexing.
   */
  @SerializedName("offerPayouts")
  private OfferPayouts offerPayouts;
  @SerializedName("description")
  private String description;
  @SerializedName("subHeadline")
  private String subHeadline;
  /**
   * The JSON keys end in "URL", while the Java names use "Url".
   */
  @SerializedName("targetURL")
  private String targetUrl;
  @SerializedName("thumbnailURL")
  private String thumbnailUrl;

  public String getAndroidPackageName() {
    return androidPackageName;
  }

  public int getId() {
    return id;
  }

  public String getOfferName() {
    return offerName;
  }

  public OfferPayouts getOfferPayouts() {
    return offerPayouts;
  }

  public String getSubHeadline() {
    return subHeadline;
  }

  public String getTargetUrl() {
    return targetUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getDescription() {
    return description;
  }
}
