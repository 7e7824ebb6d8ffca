package com.tellevio.india.bean;

/**
 * One row of the recharge plans: its title, validity, talk time and description; all four are
 * fixed at construction.
 */
public class OfferText {

    private String title;

    private String validity;

    private String talkTime;

    private String description;

    /**
     * Arguments are stored as given; nulls are kept.
     */
    public OfferText(String title, String validity, String talkTime, String description) {
        this.title = title;
        this.validity = validity;
        this.talkTime = talkTime;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public String getValidity() {
        return validity;
    }
}
