package com.tellevio.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in (see BackendServer): one user's account, kept in memory.
 */
public class Account {
    final String userId;
    final String token;
    final String inviteCode;
    float coins;
    float totalRecharged;
    String telNumber = "";
    int loginDays;
    long lastBonusDay = -1;
    int logins;
    final long createdAt = System.currentTimeMillis() / 1000L;
    boolean cheater;
    final List<JsonObject> records = new ArrayList<>();
    /** Recharge orders, newest first. */
    final List<JsonObject> orders = new ArrayList<>();
    /** Who invited this user (by the code entered), null until a code was entered. */
    Account inviter;
    /** How many invitee bonuses this user has earned as an inviter. */
    int inviteesPaid;
    /** The number waiting for its code, and that code (the SMS that can't be sent here). */
    String pendingTel;
    String pendingCode;
    /** The one-time bonuses already paid, by reason. */
    final Set<String> paid = new HashSet<>();

    Account(String userId, String token, String inviteCode) {
        this.userId = userId;
        this.token = token;
        this.inviteCode = inviteCode;
    }

    /**
     * Adds the change to the balance, both to two decimals, and keeps it as a balance record,
     * newest first.
     */
    public JsonObject credit(float change, String reason, float nextBonus) {
        change = cents(change);
        coins = cents(coins + change);
        JsonObject record = new JsonObject();
        record.addProperty("timestamp", System.currentTimeMillis() / 1000L);
        record.addProperty("reason", reason);
        record.addProperty("balance", String.valueOf(coins));
        record.addProperty("change", String.valueOf(change));
        record.addProperty("next_bonus", nextBonus);
        records.add(0, record);
        return record;
    }

    /** The profile as UserProfile reads it; coin totals go out as strings. */
    public JsonObject profile() {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("token", token);
        user.addProperty("name", "");
        user.addProperty("email", "");
        user.addProperty("coins", String.valueOf(coins));
        user.addProperty("total_recharged_coins", String.valueOf(totalRecharged));
        user.addProperty("invite_code", inviteCode);
        user.addProperty("continuous_login_days", loginDays);
        user.addProperty("last_logged_date", lastBonusDay);
        user.addProperty("tel_number", telNumber);
        user.addProperty("show_invitation", inviter == null ? 1 : 0);
        user.addProperty("show_video_guide", paid.contains("bonus_video_guide") ? 0 : 1);
        user.addProperty("is_cheater", cheater ? 1 : 0);
        return user;
    }

    /** The amount rounded to two decimals, as rupees are kept. */
    static float cents(float amount) {
        return Math.round(amount * 100) / 100f;
    }

    public float coins() {
        return coins;
    }

    public int logins() {
        return logins;
    }

    public String token() {
        return token;
    }

    /** The recharge orders, newest first, as an operator would update their status. */
    public List<JsonObject> orders() {
        return orders;
    }

    /** The code last made for this user's phone number, as the SMS would carry it. */
    public String verificationCode() {
        return pendingCode;
    }

    public String inviteCode() {
        return inviteCode;
    }
}
