/*
 * One sub-task: a transaction id, a type, two int parameters, a title, a float payout and a
 * completion flag. complete is the only field with a setter, so it is the one value that can
 * change after parsing, and toString then writes the new flag under "isComplete".
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SubTaskRecord {
  @SerializedName("transaction_id")
  private String transactionId;
  @SerializedName("type")
  private String type;
  @SerializedName("param1")
  private int param1;
  @SerializedName("param2")
  private int param2;
  @SerializedName("title")
  private String title;
  @SerializedName("pay_out")
  private float payOut;
  @SerializedName("isComplete")
  private boolean complete;

  public int getParam1() {
    return param1;
  }

  public int getParam2() {
    return param2;
  }

  public float getPayOut() {
    return payOut;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public String getType() {
    return type;
  }

  public void setComplete(boolean complete) {
    this.complete = complete;
  }

  public boolean isComplete() {
    return complete;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
