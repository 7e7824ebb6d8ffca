/*
 * Referral type and code that ReferralRequest nests under task_info; only the constructor sets
 * them, and only Gson reads them.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class ReferralInfo {

    public ReferralInfo() {
    }

    public ReferralInfo(String type, String referralCode) {
        this.type = type;
        this.referralCode = referralCode;
    }

    @SerializedName("type")
    private String type;
    @SerializedName("referral_code")
    private String referralCode;
}
