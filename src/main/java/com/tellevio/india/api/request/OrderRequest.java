/*
 * Action request whose JSON body adds a MobileOrder object under the order key, next to action.
 */
package com.tellevio.india.api.request;

import com.tellevio.india.api.model.MobileOrder;
import com.google.gson.annotations.SerializedName;

public class OrderRequest extends ActionRequest {
    @SerializedName("order")
    private MobileOrder order;

    public void setOrder(MobileOrder order) {
        this.order = order;
    }
}
