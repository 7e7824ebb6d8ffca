/*
 * Read-only Gson model for an offer with snake_case keys. Its creatives list nests UrlModel
 * objects, and each of those carries one url string.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdlockOffer {
  /**
   * A missing offer_id key leaves 0, which looks the same as a real id of 0.
   */
  @SerializedName("offer_id")
  private int offerId;
  @SerializedName("adlock_name")
  private String adlockName;
  @SerializedName("adlock_description")
  private String adlockDescription;
  /**
   * description and adlock_description are separate keys, so each getter returns only the text of
   * its own key.
   */
  @SerializedName("description")
  private String description;
  @SerializedName("creatives")
  private List<UrlModel> creatives;
  @SerializedName("payout")
  private float payout;
  @SerializedName("preview_url")
  private String previewUrl;
  @SerializedName("click_url")
  private String clickUrl;

  public String getAdlockDescription() {
    return adlockDescription;
  }

  public String getAdlockName() {
    return adlockName;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public List<UrlModel> getCreatives() {
    return creatives;
  }

  public int getOfferId() {
    return offerId;
  }

  public float getPayout() {
    return payout;
  }

  public String getPreviewUrl() {
    return previewUrl;
  }

  public String getDescription() {
    return description;
  }
}
