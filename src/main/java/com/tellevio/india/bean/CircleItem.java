/*
 * One name and param pair from the circles array; only Gson fills these fields.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

public class CircleItem {

    @SerializedName("name")
    private String name;
    @SerializedName("param")
    private String param;

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }
}
