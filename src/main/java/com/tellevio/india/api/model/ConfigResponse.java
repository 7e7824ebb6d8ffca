/*
 * Parses the same three keys as ConfigEnvelope into the same types, a UserProfile, an AppConfig
 * and a long server time.
 */
package com.tellevio.india.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 封装配置信息和用户信息等数据的包装类
 */
public class ConfigResponse {
  @SerializedName("user")
  private UserProfile user;
  @SerializedName("config")
  private AppConfig config;
  @SerializedName("server_time")
  private long serverTime;

  public UserProfile getUser() {
    return user;
  }

  public AppConfig getConfig() {
    return config;
  }

  public long getServerTime() {
    return serverTime;
  }
}
