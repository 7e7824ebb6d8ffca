/*
 * A name and param pair that Gson fills from the airtel and dth arrays; each getter returns null
 * if its key is absent.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

public class ParamItem {

    @SerializedName("param")
    private String param;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }
}
