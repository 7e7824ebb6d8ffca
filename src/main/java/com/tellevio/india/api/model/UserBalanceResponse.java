/*
 * Combines a UserProfile with its balance_records list in one reply, while BalanceRecordsList
 * reads the same array on its own.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBalanceResponse {
  @SerializedName("user")
  private UserProfile user;
  @SerializedName("balance_records")
  private List<BalanceRecord> balanceRecords;

  public List<BalanceRecord> getBalanceRecords() {
    return balanceRecords;
  }

  public UserProfile getUser() {
    return user;
  }
}
