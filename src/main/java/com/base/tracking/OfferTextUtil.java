/*
 * Builds offer text: an install hint picked from words in the offer type, and the base part of an
 * offer ID.
 */
package com.base.tracking;

import android.text.TextUtils;

public class OfferTextUtil {

    public static String getInstallHint(String offerType){
        // Null or empty types return null; Sale is checked before Registration, and any other type
        // gets the run hint.
        String hint = null;
        if(!TextUtils.isEmpty(offerType)){
            if(offerType.contains("Sale")){
                hint = "Install and complete a transaction";
            }else if(offerType.contains("Registration")){
                hint = "Install and register";
            }else if(offerType.contains("Install")) {
                hint = "Install and run";
            }else{
                hint = "Install and run";
            }
        }
        return hint;
    }

    public static String getBaseId(String offerTrueId){
        // For 123-4 the result is 123; an ID without a hyphen comes back unchanged.
        if (offerTrueId.contains("-")) {
            String[] splits = offerTrueId.split("-");
            return splits[0];
        }

        return offerTrueId;
    }
}
