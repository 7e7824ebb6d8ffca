/*
 * Adds one "data" object of type ImpressionInfo to the empty BaseResponse.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class ImpressionResponse extends BaseResponse {
  @SerializedName("data")
  protected ImpressionInfo data;

  public ImpressionInfo getData() {
    return data;
  }
}
