package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.publisher.currency.b;

import java.util.HashMap;

/**
 * Stand-in for the SponsorPay (Fyber) SDK, which no registry serves (see README): an ad service; the names are the ones the calling code uses.
 * The offerwall intent opens the stand-in OfferWallActivity, which has no offers, and the
 * currency server answers with an error.
 */
public class SponsorPayPublisher {
    public static Intent a(Context context, boolean closeOnRedirect, String currencyId, HashMap<String, String> parameters) {
        Intent intent = new Intent(context, OfferWallActivity.class);
        for (String key : parameters.keySet()) {
            intent.putExtra(key, parameters.get(key));
        }
        return intent.putExtra("currency", currencyId);
    }

    public static void a(Context context, b listener) {
        if (listener != null) {
            listener.a(new com.sponsorpay.publisher.currency.a("No currency server here"));
        }
    }
}
