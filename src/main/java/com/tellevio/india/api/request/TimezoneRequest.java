/*
 * Action request that sends a list of task offer IDs with one timezone. timezone is a primitive
 * float and is written as 0.0 unless setTimezone is called; a null list is left out.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimezoneRequest extends ActionRequest {
    @SerializedName("task_offer_id_list")
    private List<String> taskOfferIdList;
    @SerializedName("timezone")
    private float timezone;

    public void setTaskOfferIdList(List<String> taskOfferIdList) {
        this.taskOfferIdList = taskOfferIdList;
    }

    public void setTimezone(float timezone) {
        this.timezone = timezone;
    }
}
