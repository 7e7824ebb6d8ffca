package com.sponsorpay.publisher.currency;

/** Stand-in for the SponsorPay (Fyber) SDK, which no registry serves (see README): an ad service; the names are the ones the calling code uses. The currency server's delta answer: coins and the latest transaction id. */
public class d {
    private final double coins;
    private final String transactionId;

    public d(double coins, String transactionId) {
        this.coins = coins;
        this.transactionId = transactionId;
    }

    public double a() {
        return coins;
    }

    public String b() {
        return transactionId;
    }
}
