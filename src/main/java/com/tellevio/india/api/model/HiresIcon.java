/*
 * Holds one "hires" string; StoreOffer uses this type for its thumbnail.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 广告的图片数据
 */
public class HiresIcon {
    @SerializedName("hires")
    private String hires;

    public String getHires() {
      return hires;
    }

}
