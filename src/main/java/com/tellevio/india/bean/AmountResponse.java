/*
 * Gson target that turns the amount array into MinAmount entries; if the key is missing, the list
 * stays null.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmountResponse {

    @SerializedName("amount")
    private List<MinAmount> amount;

    public List<MinAmount> getAmount() {
        return amount;
    }
}
