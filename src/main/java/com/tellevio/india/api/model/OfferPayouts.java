/*
 * Holds the "offerPayout" array of PayoutItem that OfferDetail exposes through getOfferPayouts().
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 封装Offer广告详情中的payouts字段
 */
public class OfferPayouts {
  @SerializedName("offerPayout")
  private List<PayoutItem> offerPayout;

  public List<PayoutItem> getOfferPayout() {
    return offerPayout;
  }
}
