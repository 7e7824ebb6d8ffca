/*
 * Holds the sub-task records read from the "sub_task_table" array.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubTaskList {
  @SerializedName("sub_task_table")
  private List<SubTaskRecord> subTasks;

  /**
   * Gson calls this no-arg constructor, so a reply without "sub_task_table" leaves an empty list
   * instead of null.
   */
  public SubTaskList() {
    subTasks = new ArrayList<>();
  }

  public List<SubTaskRecord> getSubTasks() {
    return subTasks;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
