/*
 * Gson target that maps the dth array to ParamItem entries, the same shape AirtelResponse uses.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DthResponse {

    @SerializedName("dth")
    private List<ParamItem> dth;

    public List<ParamItem> getDth() {
        return dth;
    }
}
