/*
 * Holds one "url" string; AdlockOffer keeps a list of these as its creatives.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class UrlModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
