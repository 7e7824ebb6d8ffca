/*
 * Action request that nests an OrderStatusInfo under order, the same key OrderRequest uses.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class OrderStatusRequest extends ActionRequest {
    @SerializedName("order")
    private OrderStatusInfo order;

    public void setOrder(OrderStatusInfo order) {
        this.order = order;
    }
}
