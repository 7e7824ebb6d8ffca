package com.tellevio.india.bean;

/**
 * Immutable text card data; all four values are fixed at construction.
 */
public class OfferText {

    private String title;

    private String subtitle;

    private String link;

    private String iconUrl;

    /**
     * Arguments are stored as given; nulls are kept.
     */
    public OfferText(String title, String subtitle, String link, String iconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
