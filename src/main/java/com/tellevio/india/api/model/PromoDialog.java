/*
 * A promotional dialog read from JSON: an id, title texts, a button label, a target URL, a display
 * country, a client version and a display limit. limitTimes is the only field with a setter, so it
 * alone can change after parsing, and toString then writes the changed count back out as JSON.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PromoDialog {
  @SerializedName("id")
  private String id;
  @SerializedName("limitTimes")
  private int limitTimes;
  @SerializedName("displayCountry")
  private String displayCountry;
  /**
   * clientVersion is a float, so a version such as 1.5 keeps its fractional part.
   */
  @SerializedName("clientVersion")
  private float clientVersion;
  @SerializedName("title")
  private String title;
  @SerializedName("subtitle")
  private String subtitle;
  @SerializedName("buttonTitle")
  private String buttonTitle;
  @SerializedName("url")
  private String url;

  public String getButtonTitle() {
    return buttonTitle;
  }

  public float getClientVersion() {
    return clientVersion;
  }

  public String getDisplayCountry() {
    return displayCountry;
  }

  public String getId() {
    return id;
  }

  public int getLimitTimes() {
    return limitTimes;
  }

  public void setLimitTimes(int limitTimes) {
    this.limitTimes = limitTimes;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
