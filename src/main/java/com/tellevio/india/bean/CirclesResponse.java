/*
 * Gson target that wraps the circles array as CircleItem objects; the getter returns null if the
 * key is missing.
 */
package com.tellevio.india.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CirclesResponse {
    @SerializedName("circles")
    private List<CircleItem> circles;

    public List<CircleItem> getCircles() {
        return circles;
    }

}
