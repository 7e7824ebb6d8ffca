/*
 * Outer wrapper whose "response" key holds an OfferPage; toString prints the whole tree as JSON.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OfferResponseWrapper {
  @SerializedName("response")
  private OfferPage response;

  public OfferPage getResponse() {
    return response;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
