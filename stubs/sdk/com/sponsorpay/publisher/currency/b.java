package com.sponsorpay.publisher.currency;

/** Stand-in for the SponsorPay (Fyber) SDK, which no registry serves (see README): an ad service; the names are the ones the calling code uses. The currency server's listener. */
public abstract class b {
    public abstract void a(d response);

    public abstract void a(a error);
}
