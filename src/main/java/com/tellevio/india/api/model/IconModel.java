/*
 * Holds the "url" string of an icon nested inside AssetsModel.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class IconModel {
    @SerializedName("url")
    private String url;

    public String getUrl() {
      return url;
    }
}
