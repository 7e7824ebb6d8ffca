/*
 * Gson target that turns the airtel array into ParamItem entries; if the key is missing, the list
 * stays null.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirtelResponse {

    @SerializedName("airtel")
    private List<ParamItem> airtel;

    public List<ParamItem> getAirtel() {
        return airtel;
    }
}
