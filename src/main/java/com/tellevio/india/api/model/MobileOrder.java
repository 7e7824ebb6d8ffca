/*
 * Order record read from and written to JSON. The six setters fill fields that have no getter,
 * while status and timestamp have getters but no setter, so those two values come only from parsed
 * JSON. mobile and amount have both a setter and a getter.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class MobileOrder {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("type")
    private String type;
    @SerializedName("circle")
    private String circle;
    @SerializedName("amount")
    private String amount;
    @SerializedName("provider")
    private String provider;
    /**
     * status is an int and stays 0 when the key is missing from the parsed JSON.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("supplier")
    private String supplier;

    public void setSupplier(String supplier) {
      this.supplier = supplier;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public void setType(String type) {
      this.type = type;
    }

    public void setCircle(String circle) {
      this.circle = circle;
    }

    public void setProvider(String provider) {
      this.provider = provider;
    }

    public int getStatus() {
      return status;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public String getMobile() {
      return mobile;
    }

    public String getAmount() {
      return amount;
    }
}
