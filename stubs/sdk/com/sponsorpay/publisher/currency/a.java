package com.sponsorpay.publisher.currency;

/** Stand-in for the SponsorPay (Fyber) SDK, which no registry serves (see README): an ad service; the names are the ones the calling code uses. The currency server's error answer. */
public class a {
    private final String message;

    public a(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
