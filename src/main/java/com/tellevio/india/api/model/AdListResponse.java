/*
 * Gson reads this reply into a list of AdOffer under "data" and an "objectId" string; a missing
 * key leaves its field null.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdListResponse extends BaseResponse {
  @SerializedName("data")
  protected List<AdOffer> data;
  @SerializedName("objectId")
  protected String objectId;

  public List<AdOffer> getData() {
    return data;
  }

  public String getObjectId() {
    return objectId;
  }
}
