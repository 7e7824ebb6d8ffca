/*
 * Action request that nests a TaskInfo under task_info; TaskStatusRequest builds the same JSON
 * shape.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class TaskInfoRequest extends ActionRequest {

    @SerializedName("task_info")
    private TaskInfo taskInfo;

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
