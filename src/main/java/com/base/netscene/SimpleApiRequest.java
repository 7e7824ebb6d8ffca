/*
 * Sends one HTTP request and turns the text reply into an object of the caller's type with Gson,
 * handing either that object or the failure to a ResponseCallback. The method string picks the
 * verb: only the exact value "method_post" posts, and any other value, null included, issues a
 * GET. Each call to request creates its own AsyncHttpClient with a 20-second timeout, so nothing
 * is shared between requests.
 */
package com.base.netscene;

import android.content.Context;

import com.base.utils.FkLog;
import com.tellevio.india.api.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Both methods send requestData.getParams(): POST as a form body, GET as query params. No JSON
 * body and no auth. Parsing and error routing match OfferwallRequest.
 */
public class SimpleApiRequest<T> {

    /**
     * When null, both verbs send no parameters.
     */
    private BaseRequest requestData = null;
    private String url;
    private String method;
    private Context context;

    public SimpleApiRequest(Context context, BaseRequest baseRequest, String url, String method){
        this.requestData = baseRequest;
        this.url = url;
        this.method = method;
        this.context = context;
    }

    public void request(final Class<T> responseType, final ResponseCallback<T> callback){
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20 * 1000);

        if ("method_post".equals(method)){

            final RequestParams params;

            if (requestData != null)
                params = requestData.getParams();
            else
                params = null;

            FkLog.verbose("Post " + url + ", params: " + params);

            // This handler is built without the "utf-8" argument the GET handler gets, so the body
            // is decoded with the handler's default charset.
            client.post(url, params, new TextHttpResponseHandler(){
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The status code is logged next to the body here, unlike in OfferwallRequest.
                    FkLog.verbose("Post " + url + " failed: " + responseString + " code:" + statusCode);
                    callback.onFailure(statusCode, throwable, responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        FkLog.verbose("Post " + url + " succeeded: " + responseString);

                        Gson gson = new Gson();
                        // Gson maps the body onto responseType. A body that is valid JSON but has
                        // a different shape still parses, with unmatched fields left at their
                        // defaults.
                        T response = gson.fromJson(responseString, responseType);
                        callback.onSuccess(response);

                    } catch (JsonSyntaxException e) {
                        FkLog.error(e.getMessage());

                        // A success status with a body that is not valid JSON ends here. So a 200
                        // reply with body "oops" reaches onFailure with statusCode 200 and the
                        // JsonSyntaxException as the throwable.
                        callback.onFailure(statusCode, e, responseString);
                    }
                }
            });

        }else{

            final RequestParams params;

            if (requestData != null)
                params = requestData.getParams();
            else
                params = null;

            FkLog.verbose("Get " + url + ", params: " + params);

            client.get(url, params, new TextHttpResponseHandler("utf-8") {

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        // The raw text is logged before parsing, so it appears even when parsing
                        // then fails.
                        FkLog.verbose("Get " + url + " succeeded: " + responseString);

                        Gson gson = new Gson();
                        T response = gson.fromJson(responseString, responseType);
                        callback.onSuccess(response);

                    } catch (JsonSyntaxException e) {
                        FkLog.error(e.getMessage());

                        callback.onFailure(statusCode, e, responseString);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Logs the status code next to the body, as the POST path does.
                    FkLog.verbose("Get " + url + " failed: " + responseString + " code:" + statusCode);

                    callback.onFailure(statusCode, throwable, responseString);
                }
            });
        }
    }
}
