/*
 * One entry of a balance history: a long timestamp, a reason, balance and change as strings, and a
 * float next_bonus.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class BalanceRecord {
  @SerializedName("timestamp")
  private long timestamp;
  @SerializedName("reason")
  private String reason;
  @SerializedName("balance")
  private String balance;
  /**
   * balance and change stay strings, so callers must parse them before doing arithmetic.
   */
  @SerializedName("change")
  private String change;
  @SerializedName("next_bonus")
  private float nextBonus;

  public float getNextBonus() {
    return nextBonus;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getReason() {
    return reason;
  }

  public String getBalance() {
    return balance;
  }

  public String getChange() {
    return change;
  }
}
