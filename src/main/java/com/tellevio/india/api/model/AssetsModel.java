/*
 * Holds the IconModel found under the capitalised "Icon" key.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class AssetsModel {
  @SerializedName("Icon")
  private IconModel icon;

  public IconModel getIcon() {
    return icon;
  }
}
