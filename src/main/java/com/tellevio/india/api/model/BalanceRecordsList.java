/*
 * Wraps the "balance_records" array of BalanceRecord; the list is null when that key is missing.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceRecordsList {
  @SerializedName("balance_records")
  private List<BalanceRecord> balanceRecords;

  public List<BalanceRecord> getBalanceRecords() {
    return balanceRecords;
  }
}
