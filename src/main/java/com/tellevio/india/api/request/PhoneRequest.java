/*
 * Action request that adds the phone number as tel_number to the JSON that ActionRequest builds.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class PhoneRequest extends ActionRequest {
    @SerializedName("tel_number")
    private String telNumber;

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }
}
