/*
 * Sits under an OfferItem's "creatives" key. The icon URL is read through
 * getAssets().getIcon().getUrl(), and any step in that chain can be null.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Offer广告中的creatives部分的封装
 */
public class CreativeModel {
    @SerializedName("Assets")
    private AssetsModel assets;
    @SerializedName("clickurl")
    private String clickUrl;

    public AssetsModel getAssets() {
      return assets;
    }

    public String getClickUrl() {
      return clickUrl;
    }
}
