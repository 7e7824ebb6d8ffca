/*
 * Reads a "status" int; TaskResult and TaskResultList extend this class.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusCode {
  @SerializedName("status")
  private int status;

  public int getStatus() {
    return status;
  }
}
