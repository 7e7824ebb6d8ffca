package com.tellevio.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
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
        config.addProperty("task_list", "SuperSonicOfferwall,NativeXOfferwall,TapjoyOfferwall,FyberOfferwall");
        config.addProperty("vpn_block_task_list", "none");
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
    public Account signUp(String userId) {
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

    /**
     * Pays a bonus (action "bonus") by its task_info type: the daily login bonus once a day, with
     * the streak and next day's amount; the follow bonus once per network; the share, rate and
     * guide-video bonuses once. A repeat is refused with 608.
     */
    JsonObject claimBonus(Account account, JsonObject taskInfo) {
        String type = string(taskInfo, "type");
        JsonObject record;
        switch (type) {
            case "daily_login_bonus":
                long today = dayNumber(0);
                if (account.lastBonusDay == today) {
                    throw new BackendServer.ApiError(608, "daily bonus already paid today");
                }
                account.loginDays = account.lastBonusDay == dayNumber(-1) ? account.loginDays + 1 : 1;
                account.lastBonusDay = today;
                record = account.credit(dailyAmount(account.loginDays), "bonus_daily_login", dailyAmount(account.loginDays + 1));
                break;
            case "follow_bonus":
                record = payOnce(account, "follow_bonus_" + string(taskInfo, "follow_platform"), config.get("reward_of_follow_task").getAsFloat());
                break;
            case "share_bonus":
                record = payOnce(account, "share_bonus", config.get("reward_of_share_task").getAsFloat());
                break;
            case "rate_bonus":
                record = payOnce(account, "rate_bonus", config.get("reward_of_review_task").getAsFloat());
                break;
            case "video_guide_bonus":
                record = payOnce(account, "bonus_video_guide", config.get("reward_of_video_guide").getAsFloat());
                break;
            default:
                throw new BackendServer.ApiError(441, "unknown bonus type " + type);
        }
        return balanceAnswer(account, record);
    }

    private static JsonObject payOnce(Account account, String reason, float amount) {
        if (!account.paid.add(reason)) {
            throw new BackendServer.ApiError(608, reason + " already paid");
        }
        return account.credit(amount, reason, 0);
    }

    /** 0.3 on the first day of a streak, 0.1 more each day, up to 0.9 from the seventh day on. */
    static float dailyAmount(int streakDay) {
        return (3 + Math.min(streakDay, 7) - 1) / 10f;
    }

    /** The day as yyyyMMdd, as the app compares last_logged_date; offset in days from today. */
    static long dayNumber(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
    }

    /** The answer of a paid bonus: the new profile and its balance record first. */
    static JsonObject balanceAnswer(Account account, JsonObject record) {
        JsonObject answer = new JsonObject();
        answer.add("user", account.profile());
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        records.add(record);
        answer.add("balance_records", records);
        return answer;
    }

    static String string(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** Invitee bonuses the inviter may still earn. */
    int invitesLeft(Account account) {
        return Math.max(0, config.get("reward_of_invite_other_one_time_bonus_limit").getAsInt() - account.inviteesPaid);
    }

    /**
     * A referral code entered (action "submit", type "invite_bonus"): it links the user to the
     * inviter and pays the user the invite reward; the inviter earns the one-time invite bonus
     * while invites are left, and the invite reward after that. Refused: an unknown code (611),
     * the user's own code (613), the code of the user's own invitee (614), a second code (608).
     */
    JsonObject enterReferralCode(Account account, String code) {
        Account inviter = null;
        for (Account other : byId.values()) {
            if (other.inviteCode.equalsIgnoreCase(code.trim())) {
                inviter = other;
            }
        }
        if (inviter == null) {
            throw new BackendServer.ApiError(611, "no user has the code " + code);
        }
        if (inviter == account) {
            throw new BackendServer.ApiError(613, "own code");
        }
        if (inviter.inviter == account) {
            throw new BackendServer.ApiError(614, "the code of the user's own invitee");
        }
        if (account.inviter != null) {
            throw new BackendServer.ApiError(608, "a code was entered before");
        }
        account.inviter = inviter;
        JsonObject record = account.credit(config.get("reward_of_invite_task").getAsFloat(), "bonus_invitee", 0);
        if (invitesLeft(inviter) > 0) {
            inviter.inviteesPaid++;
            inviter.credit(config.get("reward_of_invite_other_one_time_bonus").getAsFloat(), "bonus_invitation", 0);
        } else {
            inviter.credit(config.get("reward_of_invite_task").getAsFloat(), "bonus_invitation", 0);
        }
        return balanceAnswer(account, record);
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
