/*
 * Action request that sends a ReferralInfo under task_info, the same key TaskInfoRequest uses.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class ReferralRequest extends ActionRequest {

    @SerializedName("task_info")
    private ReferralInfo taskInfo;

    public void setTaskInfo(ReferralInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
