/*
 * Holds the app-wide settings that arrive under "config" in ConfigEnvelope and ConfigResponse.
 * Gson fills each field from its snake_case key. Task lists, block lists and combined id values
 * come in as single strings, and this class leaves their splitting to callers. When a key is
 * missing, numbers stay 0, booleans stay false and strings stay null, so an omitted threshold
 * reads as 0 rather than raising an error.
 */
package com.tellevio.india.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    /**
     * Both redeem values are plain ints, and nothing here checks that the minimum is at most the
     * threshold.
     */
    @SerializedName("redeem_threshold_coins")
    private int redeemThresholdCoins;
    @SerializedName("redeem_minimum_coins")
    private int redeemMinimumCoins;
    /**
     * No range is enforced on profitRate, so any number the server sends, including 0, is returned
     * unchanged.
     */
    @SerializedName("profit_rate")
    private float profitRate;
    @SerializedName("reward_of_invite_other_one_time_bonus")
    private int oneTimeInviteBonus;
    @SerializedName("reward_of_invite_other_one_time_bonus_limit")
    private int oneTimeInviteBonusLimit;
    @SerializedName("circles")
    private String circles;
    /**
     * The follow task reward is kept as a String, unlike the review, share, invite and video
     * rewards, which are ints, so callers must parse it themselves.
     */
    @SerializedName("reward_of_follow_task")
    private String followTaskReward;
    /**
     * Each combined id value is one String, and any separator inside it is left for the caller to
     * interpret.
     */
    @SerializedName("fyber_id_and_token")
    private String fyberIdAndToken;
    @SerializedName("clicksmob_id_and_token")
    private String clicksmobIdAndToken;
    @SerializedName("adscendeMedia_id_password")
    private String adscendeMediaIdAndPassword;
    @SerializedName("reward_of_review_task")
    private int reviewTaskReward;
    @SerializedName("reward_of_video_guide")
    private int videoGuideReward;
    @SerializedName("vpn_block_task_list")
    private String vpnBlockTaskList;
    @SerializedName("tapjoy_id_and_placement")
    private String tapjoyIdAndPlacement;
    @SerializedName("latest_official_info")
    private String latestOfficialInfo;
    @SerializedName("nativex_id_and_placement")
    private String nativexIdAndPlacement;
    @SerializedName("supersonic_id")
    private String supersonicId;
    @SerializedName("reward_of_share_task")
    private int shareTaskReward;
    @SerializedName("amount")
    private String amount;
    @SerializedName("dthamount")
    private String dthAmount;
    @SerializedName("reward_of_invite_task")
    private int inviteTaskReward;
    /**
     * The list settings are typed as String, so a JSON array under one of these keys fails to
     * parse instead of being read as a list.
     */
    @SerializedName("task_list")
    private String taskList;
    @SerializedName("api_task_list")
    private String apiTaskList;
    @SerializedName("latest_app_version")
    private int latestAppVersion;
    @SerializedName("airtel")
    private String airtel;
    @SerializedName("dthairtel")
    private String dthAirtel;
    /**
     * When force_update is missing, the field stays false.
     */
    @SerializedName("force_update")
    private boolean forceUpdate;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("simulator_block_list")
    private String simulatorBlockList;
    @SerializedName("priority_task_list")
    private String priorityTaskList;
    @SerializedName("offer_block_list")
    private String offerBlockList;

    public String getAirtel() {
      return airtel;
    }

    public String getAmount() {
      return amount;
    }

    public String getCircles() {
      return circles;
    }

    public String getFyberIdAndToken() {
      return fyberIdAndToken;
    }

    public String getLatestOfficialInfo() {
      return latestOfficialInfo;
    }

    public String getNativexIdAndPlacement() {
      return nativexIdAndPlacement;
    }

    public String getTapjoyIdAndPlacement() {
      return tapjoyIdAndPlacement;
    }

    public String getTaskList() {
      return taskList;
    }

    public String getVpnBlockTaskList() {
      return vpnBlockTaskList;
    }

    public int getLatestAppVersion() {
      return latestAppVersion;
    }

    public String getSupersonicId() {
      return supersonicId;
    }

    public String getDownloadUrl() {
      return downloadUrl;
    }

    public boolean isForceUpdate() {
      return forceUpdate;
    }

    public int getRedeemMinimumCoins() {
      return redeemMinimumCoins;
    }

    public String getSimulatorBlockList() {
      return simulatorBlockList;
    }

    public String getPriorityTaskList() {
      return priorityTaskList;
    }

    public String getOfferBlockList() {
      return offerBlockList;
    }

    public int getRedeemThresholdCoins() {
      return redeemThresholdCoins;
    }

    public String getFollowTaskReward() {
      return followTaskReward;
    }

    public int getInviteTaskReward() {
      return inviteTaskReward;
    }

    public int getReviewTaskReward() {
      return reviewTaskReward;
    }

    public int getShareTaskReward() {
      return shareTaskReward;
    }

    public int getVideoGuideReward() {
      return videoGuideReward;
    }

    public float getProfitRate() {
      return profitRate;
    }

    /**
     * Returns the whole string read from the adscendeMedia_id_password key.
     */
    public String getAdscendeMediaPassword() {
      return adscendeMediaIdAndPassword;
    }

    public String getClicksmobIdAndToken() {
      return clicksmobIdAndToken;
    }

    public String getApiTaskList() {
      return apiTaskList;
    }

    public String getDthAirtel() {
      return dthAirtel;
    }

    public String getDthAmount() {
      return dthAmount;
    }

    public int getOneTimeInviteBonus() {
      return oneTimeInviteBonus;
    }

    public int getOneTimeInviteBonusLimit() {
      return oneTimeInviteBonusLimit;
    }

    @Override
    public String toString() {
      // Builds a new Gson on each call and writes the fields under their JSON keys; Gson leaves
      // out any field that is null.
      return new Gson().toJson(this);
    }
}
