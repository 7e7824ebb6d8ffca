/*
 * A list of TaskResult plus a total_reward string. Its inherited getStatus returns the top-level
 * "status", while each TaskResult reports its own task_status.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 多个任务结果包装类
 */
public class TaskResultList extends StatusCode {
  @SerializedName("total_reward")
  private String totalReward;
  @SerializedName("result")
  private List<TaskResult> result;

  public List<TaskResult> getResult() {
    return result;
  }

  public String getTotalReward() {
    return totalReward;
  }
}
