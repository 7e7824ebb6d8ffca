/*
 * Task details that TaskInfoRequest and TaskStatusRequest nest under task_info; each constructor
 * fills a different subset of fields and leaves the others at their defaults.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class TaskInfo {
    @SerializedName("social")
    private String social;
    @SerializedName("type")
    private String type;
    @SerializedName("follow_method")
    private String followMethod;
    @SerializedName("follow_platform")
    private String followPlatform;
    /**
     * rechargeCoins and timezone are primitive floats, so Gson always writes them, as 0.0 when
     * unset, while unset Strings are left out.
     */
    @SerializedName("recharge_coins")
    private float rechargeCoins;
    @SerializedName("timezone")
    private float timezone;

    public TaskInfo(String type, String social) {
        this.type = type;
        this.social = social;
    }

    public TaskInfo(String type) {
        this.type = type;
    }

    public TaskInfo(String type, String followMethod, String followPlatform) {
        this.type = type;
        this.followMethod = followMethod;
        this.followPlatform = followPlatform;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This is the only constructor that sets timezone; it takes timezone before type.
     */
    public TaskInfo(float timezone, String type) {
        this.timezone = timezone;
        this.type = type;
    }

    public TaskInfo() {
    }

    public TaskInfo(String type, String social, float rechargeCoins) {
        this.type = type;
        this.social = social;
        this.rechargeCoins = rechargeCoins;
    }
}
