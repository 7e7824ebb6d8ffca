package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * The "order" object of an OrderStatusRequest: which order to ask about.
 */
public class OrderStatusInfo {
    @SerializedName("order_id")
    private String orderId;

    /**
     * Serialized as {"order_id": ...}. A null id leaves the key out.
     */
    public OrderStatusInfo(String orderId) {
        this.orderId = orderId;
    }
}
