/*
 * A named minimum filled by Gson; if min is missing it reads as 0, and if name is missing it reads
 * as null.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

public class MinAmount {

    @SerializedName("min")
    private int min;
    @SerializedName("name")
    private String name;

    public int getMin() {
        return min;
    }

    public String getName() {
        return name;
    }
}
