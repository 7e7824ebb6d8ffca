/*
 * Pairs an impression URL with a transaction id, both strings read from camelCase keys;
 * ImpressionResponse carries this object under "data".
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class ImpressionInfo {
  @SerializedName("impressionUrl")
  private String impressionUrl;
  @SerializedName("transactionId")
  private String transactionId;

  public String getImpressionUrl() {
    return impressionUrl;
  }

  public String getTransactionId() {
    return transactionId;
  }
}
