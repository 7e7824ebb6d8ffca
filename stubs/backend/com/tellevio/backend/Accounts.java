package com.tellevio.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): every account by user id, and the config that
 * each sign-up, login and profile answer carries (AppConfig's fields).
 */
public class Accounts {
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final JsonObject config = new JsonObject();
    private static final float SIGN_UP_BONUS = 1;
    private int nextCode = 100001;

    Accounts() {
        config.addProperty("latest_app_version", 1);
        config.addProperty("force_update", false);
        config.addProperty("download_url", "");
        config.addProperty("latest_official_info", "0");
        config.addProperty("priority_task_list", "DailyRewards,FollowUs,InviteFriends");
        config.addProperty("task_list", "0");
        config.addProperty("api_task_list", "Direct");
        config.addProperty("offer_block_list", "");
        config.addProperty("profit_rate", 1.0f);
        config.addProperty("redeem_minimum_coins", 10);
        config.addProperty("redeem_threshold_coins", 10);
        config.addProperty("reward_of_follow_task", "2");
        config.addProperty("reward_of_share_task", 2);
        config.addProperty("reward_of_review_task", 2);
        config.addProperty("reward_of_video_guide", 3);
        config.addProperty("reward_of_invite_task", 5);
        config.addProperty("reward_of_invite_other_one_time_bonus", 10);
        config.addProperty("reward_of_invite_other_one_time_bonus_limit", 5);
    }

    /** The config served to every account; an operator may change its values. */
    public JsonObject config() {
        return config;
    }

    public Account find(String userId) {
        return byId.get(userId);
    }

    public int size() {
        return byId.size();
    }

    /** A new account, or the existing one when this device id signed up before. */
    Account signUp(String userId) {
        if (userId == null || userId.isEmpty()) {
            throw new BackendServer.ApiError(441, "user_id is missing");
        }
        Account account = byId.get(userId);
        if (account == null) {
            account = new Account(userId, UUID.randomUUID().toString(), "TV" + nextCode++);
            account.credit(SIGN_UP_BONUS, "bonus_init_sign_up", 0);
            byId.put(userId, account);
        }
        return account;
    }

    /** Invitee bonuses the inviter may still earn. */
    int invitesLeft(Account account) {
        return config.get("reward_of_invite_other_one_time_bonus_limit").getAsInt();
    }

    /** The answer of sign-up, login and the profile: user, config and server time in seconds. */
    JsonObject withConfig(Account account) {
        JsonObject answer = new JsonObject();
        answer.add("user", account.profile());
        answer.add("config", config);
        answer.addProperty("server_time", System.currentTimeMillis() / 1000L);
        return answer;
    }
}
