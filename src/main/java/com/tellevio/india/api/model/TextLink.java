/*
 * Pairs a display text with a link, read from the "text" and "link" keys.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

public class TextLink {
    @SerializedName("link")
    private String link;
    @SerializedName("text")
    private String text;

    public String getLink() {
      return link;
    }

    public String getText() {
      return text;
    }
}
