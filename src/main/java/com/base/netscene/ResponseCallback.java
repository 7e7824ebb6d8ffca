/*
 * Receives one request's outcome: parsed object, or status, error and raw body.
 */
package com.base.netscene;

public interface ResponseCallback<T> {
  void onSuccess(T clazz);

  void onFailure(int statusCode, Throwable throwable, String body);
}
