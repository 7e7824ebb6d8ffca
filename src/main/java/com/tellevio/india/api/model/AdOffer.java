/*
 * Gson model for one ad offer. Gson fills the private fields by reflection, using the
 * @SerializedName keys, and the class exposes them only through read-only getters.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 单个Offer信息
 */
public class AdOffer {
  @SerializedName("pinOfferId")
  private String pinOfferId;
  @SerializedName("icon")
  private String icon;
  @SerializedName("appName")
  private String appName;
  /**
   * reward is a float, so a value such as 2.5 keeps its fraction, and a missing key leaves 0.
   */
  @SerializedName("reward")
  private float reward;
  /**
   * The JSON key is "pkg", while the Java field and getter use packageName.
   */
  @SerializedName("pkg")
  private String packageName;
  @SerializedName("disclaimer")
  private String disclaimer;
  @SerializedName("clickUrl")
  private String clickUrl;
  @SerializedName("impressionUrl")
  private String impressionUrl;

  public String getClickUrl() {
    return clickUrl;
  }

  public String getIcon() {
    return icon;
  }

  public String getImpressionUrl() {
    return impressionUrl;
  }

  public String getAppName() {
    return appName;
  }

  public String getPinOfferId() {
    return pinOfferId;
  }

  public float getReward() {
    return reward;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getDisclaimer() {
    return disclaimer;
  }
}
