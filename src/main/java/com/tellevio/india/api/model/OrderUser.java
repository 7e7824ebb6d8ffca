/*
 * Pairs a UserProfile with a MobileOrder from one reply, read from the "user" and "order" keys.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class OrderUser {
    @SerializedName("user")
    private UserProfile user;
    @SerializedName("order")
    private MobileOrder order;

    public MobileOrder getOrder() {
      return order;
    }

    public UserProfile getUser() {
      return user;
    }
}
