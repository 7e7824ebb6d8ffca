/*
 * Gson-mapped page of notifications: the JSON "notification" array fills the list and the "next"
 * string is kept as nextToken. Either is null when its key is absent.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationPage {

    @SerializedName("notification")
    private List<NotificationEntry> notifications;

    @SerializedName("next")
    private String nextToken;

    public List<NotificationEntry> getNotifications() {
        return notifications;
    }

    public String getNextToken() {
        return nextToken;
    }
}
