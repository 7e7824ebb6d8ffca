package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge plan of a group: a whole rupee amount, its talk time, validity and description.
 */
public class PlanOption {
    /**
     * A whole amount as an int. Gson rejects a fractional value here with a JsonSyntaxException.
     */
    @SerializedName("amount")
    private int amount;
    /**
     * Talk time and validity stay text, exactly as the reply gives them.
     */
    @SerializedName("talk_time")
    private String talkTime;
    @SerializedName("validity")
    private String validity;
    @SerializedName("description")
    private String description;

    public int getAmount() {
        return amount;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public String getValidity() {
        return validity;
    }

    public String getDescription() {
        return description;
    }
}
