/*
 * Gson target that maps the lowercase key dthamount to MinAmount entries, the same entry type
 * AmountResponse uses.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DthAmountResponse {

    @SerializedName("dthamount")
    private List<MinAmount> dthAmount;

    public List<MinAmount> getDthAmount() {
        return dthAmount;
    }
}
