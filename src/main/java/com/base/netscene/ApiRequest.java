/*
 * Sends one HTTP request with AsyncHttpClient and turns the text reply into an object of the
 * caller's class with Gson. The method string picks the verb: POST carries the request object's
 * JSON body, anything else is a GET whose query comes from the request object's params. Both paths
 * report to one ResponseCallback, either onSuccess with the parsed object or onFailure with the
 * status, error and raw body, and a 2xx reply that fails to parse also ends in onFailure.
 */
package com.base.netscene;

import android.content.Context;

import com.base.utils.AppPrefs;
import com.base.utils.FkLog;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.api.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

public class ApiRequest<T> {

  private Context context;
  private BaseRequest params = null;
  private String url;
  private String method;

  /**
   * param may be null; execute then leaves the POST entity or the GET params null.
   */
  public ApiRequest(Context context, BaseRequest param, String url, String method) {
    this.params = param;
    this.url = url;
    this.method = method;
    this.context = context;
  }

  public void execute(final Class<T> clazz, final ResponseCallback<T> callback) {
    // A new client is made on every call, so the 20000 ms (20 s) timeout and the two headers below
    // apply only to this request.
    AsyncHttpClient client = new AsyncHttpClient();

    client.setTimeout(20000);

    client.addHeader("client_name", OfferwallConfig.apiKey);
    client.addHeader("client_version", AppPrefs.getVersionName());

    // Only the exact string "method_post" selects POST; null or any other value falls through to
    // the GET branch.
    if ("method_post".equals(method)) {
      StringEntity entity = null;

      if (params != null) {
        // If the encoding is rejected the entity stays null and the POST is still sent.
        try {
          entity = new StringEntity(params.getBody(), "UTF-8");
          FkLog.verbose("Post " + url + ", params: " + params.getBody());
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }

      FkLog.verbose("Post " + url + ", params: " + entity);
      client.post(context, url, entity, "application/json", new TextHttpResponseHandler("utf-8") {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String string) {
          try {
            FkLog.verbose("Post " + url + " succeeded: " + string);
            // When the body is not valid JSON for clazz, the catch below reports it through
            // onFailure with the success status code and the raw body.
            T response = new Gson().fromJson(string, clazz);

            callback.onSuccess(response);
          } catch (JsonSyntaxException e) {
            FkLog.verbose("Get " + url + " failed: " + string);
            FkLog.error(e.getMessage());
            callback.onFailure(statusCode, e, string);
          }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
          FkLog.verbose("Post " + url + " failed: " + string);

          callback.onFailure(statusCode, throwable, string);
        }
      });
    } else {
      RequestParams param = null;
      if (params != null) {
        // For GET the request object supplies RequestParams, which the client adds to url as the
        // query.
        param = params.getParams();
      }

      FkLog.verbose("Get " + url + ", params: " + param);
      client.get(url, param, new TextHttpResponseHandler("utf-8") {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String string) {
          try {
            FkLog.verbose("Get " + url + " succeeded: " + string);

            T response = new Gson().fromJson(string, clazz);
            callback.onSuccess(response);
          } catch (JsonSyntaxException e) {
            FkLog.verbose("Get " + url + " failed: " + string);
            FkLog.error(e.getMessage());
            callback.onFailure(statusCode, e, string);
          }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
          FkLog.verbose("Get " + url + " failed: " + string);
          callback.onFailure(statusCode, throwable, string);
        }
      });
    }
  }

}
