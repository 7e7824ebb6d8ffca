/*
 * Request whose JSON body Gson builds from the runtime object, so each subclass's annotated fields
 * appear next to action in one object; it sends no form params.
 */
package com.tellevio.india.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.RequestParams;

public class ActionRequest extends BaseRequest {
    @SerializedName("action")
    private String action;

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    @Override
    public RequestParams getParams() {
        return null;
    }
}
