/*
 * Requests supply either a JSON body or form params, and return null from the one they do not use.
 */
package com.tellevio.india.api.request;

import com.loopj.android.http.RequestParams;

public abstract class BaseRequest {
    public abstract String getBody();
    public abstract RequestParams getParams();
}
