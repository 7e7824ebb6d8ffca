/*
 * Reads a reply's "status" int and "error" text; StatusResponse uses the same two keys.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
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
