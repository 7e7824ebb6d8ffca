/*
 * Result of one task, read from snake_case keys. It extends StatusCode, but its getStatus returns
 * task_status, so the inherited "status" value is never returned through that getter.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户任务完成情况的数据封装类
 */
public class TaskResult extends StatusCode {
  @SerializedName("transaction_id")
  private String transactionId;
  @SerializedName("pay_out")
  private String payOut;
  @SerializedName("reward_paid")
  private int rewardPaid;
  @SerializedName("reward_already_paid")
  private int rewardAlreadyPaid;
  @SerializedName("task_status")
  private int taskStatus;
  @SerializedName("task_error")
  private String taskError;

  public String getTaskError() {
    return taskError;
  }

  public String getPayOut() {
    return payOut;
  }

  /**
   * Code that holds this object as a StatusCode also gets task_status; a missing task_status gives
   * 0 even when "status" was set.
   */
  @Override
  public int getStatus() {
    return taskStatus;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public int getRewardAlreadyPaid() {
    return rewardAlreadyPaid;
  }

  public int getRewardPaid() {
    return rewardPaid;
  }
}
