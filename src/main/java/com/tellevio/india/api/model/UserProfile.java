/*
 * User account data that arrives inside config, order and balance replies. Most getters return the
 * stored fields as they are. coins and total_recharged_coins arrive as strings and are parsed to
 * float on every call. Three int flags become booleans by comparison with 1. Name, email and
 * telephone number have setters, and toString writes the current values back to JSON, including
 * the raw coin strings.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
  @SerializedName("coins")
  private String coins;
  @SerializedName("user_id")
  private String userId;
  @SerializedName("name")
  private String name;
  @SerializedName("crt_friend_ratio")
  private int crtFriendRatio;
  @SerializedName("token")
  private String token;
  @SerializedName("email")
  private String email;
  @SerializedName("invite_code")
  private String inviteCode;
  @SerializedName("continuous_login_days")
  private int continuousLoginDays;
  @SerializedName("last_logged_date")
  private long lastLoggedDate;
  @SerializedName("apprentice_num")
  private int apprenticeNum;
  @SerializedName("cfa")
  private String cfa;
  @SerializedName("tel_number")
  private String telNumber;
  @SerializedName("total_recharged_coins")
  private String totalRechargedCoins;
  @SerializedName("show_invitation")
  private int showInvitation;
  @SerializedName("show_video_guide")
  private int showVideoGuide;
  /**
   * Stores the raw int, and isCheater() turns it into a boolean.
   */
  @SerializedName("is_cheater")
  private int isCheater; // 1: cheater

  /**
   * Parses on every call, so "12.5" gives 12.5f. If the key was missing, the field is null and
   * Float.parseFloat throws NullPointerException; non-numeric text throws NumberFormatException.
   */
  public float getCoins() {
    return Float.parseFloat(coins);
  }

  public int getContinuousLoginDays() {
    return continuousLoginDays;
  }

  public int getCrtFriendRatio() {
    return crtFriendRatio;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getInviteCode() {
    return inviteCode;
  }

  public long getLastLoggedDate() {
    return lastLoggedDate;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public int getApprenticeNum() {
    return apprenticeNum;
  }

  public String getCfa() {
    return cfa;
  }

  public String getTelNumber() {
    return telNumber;
  }

  public void setTelNumber(String telNumber) {
    this.telNumber = telNumber;
  }

  /**
   * Parses and fails in the same way as getCoins.
   */
  public float getTotalRechargedCoins() {
    return Float.parseFloat(totalRechargedCoins);
  }

  /**
   * Only the exact value 1 counts as true, so 0, 2 or -1 all read as false.
   */
  public boolean isShowInvitation() {
    return showInvitation == 1;
  }

  public boolean isShowVideoGuide() {
    return showVideoGuide == 1;
  }

  public boolean isCheater() {
    return isCheater == 1;
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
