/*
 * Uses the same "status" and "error" keys as ErrorResponse, parsed into an int and a String.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
  @SerializedName("status")
  private int status;
  @SerializedName("error")
  private String error;

  public int getStatus() {
    return status;
  }

  public String getError() {
    return error;
  }
}
