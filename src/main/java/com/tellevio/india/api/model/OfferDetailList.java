/*
 * Wraps the "offer" array of OfferDetail; toString writes it back out as JSON under that same key.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告详情List
 */
public class OfferDetailList {
  @SerializedName("offer")
  private List<OfferDetail> offer;

  public List<OfferDetail> getOffer() {
    return offer;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
