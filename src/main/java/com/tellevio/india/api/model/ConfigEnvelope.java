/*
 * Gson target for the user, config and server_time reply. It has the same keys and field types as
 * ConfigResponse, so either class parses that reply the same way. A missing server_time leaves 0.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回报文中，[用户信息,应用配置信息]的包装格式：
 * <p>
 * <pre>
 * {
 *      "user": {...},
 *      "config": {...},
 *      "server_time": xx
 * }
 * </pre>
 */
public class ConfigEnvelope {
  @SerializedName("user")
  private UserProfile user;
  @SerializedName("config")
  private AppConfig config;
  @SerializedName("server_time")
  private long serverTime;

  /**
   * [user]
   */
  public UserProfile getUser() {
    return user;
  }

  /**
   * [config]
   */
  public AppConfig getConfig() {
    return config;
  }

  /**
   * [server_time]
   */
  public long getServerTime() {
    return serverTime;
  }
}
