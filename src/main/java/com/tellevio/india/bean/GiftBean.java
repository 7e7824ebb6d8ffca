package com.tellevio.india.bean;

/**
 * One row of My Gifts: what was recharged, its status text and its date.
 */
public class GiftBean {
    /**
     * Values are fixed at construction and kept as given, already formatted for display.
     */
    private final String gift;
    private final String status;
    private final String time;

    public GiftBean(String gift, String status, String time) {
        this.gift = gift;
        this.status = status;
        this.time = time;
    }

    public String getGift() {
        return gift;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
