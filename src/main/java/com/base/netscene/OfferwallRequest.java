/*
 * Sends one HTTP request to a fixed URL and turns the text reply into an object of the caller's
 * type with Gson. The method string chooses the path. The value "method_post" posts the request
 * object's body as a UTF-8 JSON entity, with optional basic auth. Any other value, null included,
 * issues a GET with the request object's params as query parameters. Each call to request builds
 * its own AsyncHttpClient, so timeout and auth never carry over between calls. Results reach the
 * caller only through ResponseCallback: onSuccess with the parsed object, or onFailure with the
 * status, throwable and raw body.
 */
package com.base.netscene;

import android.content.Context;
import android.text.TextUtils;

import com.base.utils.FkLog;
import com.tellevio.india.api.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

public class OfferwallRequest<T> {

    /**
     * Supplies the POST body or the GET params; when null, the request goes out with neither.
     */
    private BaseRequest requestData = null;
    private String url;
    private String method;
    private Context context;
    /**
     * Set only by the six-argument constructor; both username and password must be non-empty for
     * basic auth to be added.
     */
    private String username;
    private String password;

    public OfferwallRequest(Context context, BaseRequest baseRequest, String url, String method){
        this.requestData = baseRequest;
        this.url = url;
        this.method = method;
        this.context = context;
    }

    public OfferwallRequest(Context context, BaseRequest baseRequest, String url, String method, String username, String password){
        this.requestData = baseRequest;
        this.url = url;
        this.method = method;
        this.context = context;
        this.username = username;
        this.password = password;
    }

    public void request(final Class<T> responseType, final ResponseCallback<T> callback){
        AsyncHttpClient client = new AsyncHttpClient();
        // Timeout in milliseconds: 20 * 1000 = 20000, that is 20 seconds.
        client.setTimeout(20 * 1000);

        if ("method_post".equals(method)){

            StringEntity params;

            if (requestData != null){
                try {
                    params = new StringEntity(requestData.getBody(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // When the body cannot be encoded, the POST still goes out, with no entity.
                    params = null;
                }
            }else{
                params = null;
            }

            FkLog.verbose("Post " + url + ", params: " + params);

            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password))
                client.setBasicAuth(username, password);

            // Context is passed only on this POST path; the GET call below goes without it.
            client.post(context, url, params, "application/json", new TextHttpResponseHandler("utf-8") {

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        Gson gson = new Gson();
                        T response = gson.fromJson(responseString, responseType);

                        // Unlike the GET path, this logs the parsed object rather than the raw
                        // text.
                        FkLog.verbose("Post " + url + " succeeded: " + response);

                        callback.onSuccess(response);
                    }catch (JsonSyntaxException e) {
                        FkLog.error(e.getMessage());

                        // A reply with a success status but a body that is not valid JSON ends
                        // here. So a 200 with body "oops" reaches onFailure with statusCode 200
                        // and the JsonSyntaxException.
                        callback.onFailure(statusCode, e, responseString);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    FkLog.verbose("Post " + url + " failed: " + responseString);

                    // Failures reported by the client library are passed on unchanged, with its
                    // status code, throwable and body text.
                    callback.onFailure(statusCode, throwable, responseString);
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
                    FkLog.verbose("Get " + url + " failed: " + responseString);

                    callback.onFailure(statusCode, throwable, responseString);
                }
            });
        }

    }

}
