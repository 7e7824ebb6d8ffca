/*
 * Wraps the "orders" array of MobileOrder; it is null when the key is absent.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {
    @SerializedName("orders")
    private List<MobileOrder> orders;

    public List<MobileOrder> getOrders() {
      return orders;
    }
}
