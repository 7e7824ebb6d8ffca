/*
 * Action request that adds a code field to the JSON that ActionRequest.getBody builds.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class CodeRequest extends ActionRequest {
    @SerializedName("code")
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
