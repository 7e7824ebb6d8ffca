package com.sponsorpay.publisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for the SponsorPay (Fyber) SDK's offerwall screen, which no registry serves (see
 * README): it has no offers here, says so and closes.
 */
public class OfferWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(getApplicationContext(), "Sorry, Fyber is not ready.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
