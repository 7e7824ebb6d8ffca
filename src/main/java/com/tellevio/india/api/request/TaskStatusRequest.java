/*
 * Same JSON shape as TaskInfoRequest: a TaskInfo under task_info, next to action.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class TaskStatusRequest extends ActionRequest {

    @SerializedName("task_info")
    private TaskInfo taskInfo;

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
