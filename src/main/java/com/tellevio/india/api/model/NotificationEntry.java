/*
 * Gson-mapped notification record: a timestamp plus optional order, text-link and balance
 * payloads, each read through a plain getter. A key missing from the JSON leaves its field at the
 * Java default, null for objects and 0 for the timestamp.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an individual notification
 */
public class NotificationEntry {

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("order")
    private MobileOrder order;

    @SerializedName("common")
    private TextLink common;

    @SerializedName("balance")
    private BalanceRecord balance;

    public long getTimestamp() {
        return timestamp;
    }

    public MobileOrder getOrder() {
        return order;
    }

    public TextLink getCommon() {
        return common;
    }

    public BalanceRecord getBalance() {
        return balance;
    }
}
