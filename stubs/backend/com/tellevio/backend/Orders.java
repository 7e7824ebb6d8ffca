package com.tellevio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Part of the backend stand-in (see BackendServer): recharge plans by provider and circle
 * (plans.json, "*" matching any), and recharge orders paid from the balance.
 */
public class Orders {
    /** Status of a new order: 0, which the app shows as processing. */
    static final int PROCESSING = 0;
    private final JsonArray plans;

    Orders() throws IOException {
        try (InputStream in = Orders.class.getResourceAsStream("/plans.json")) {
            plans = JsonParser.parseString(BackendServer.read(in)).getAsJsonArray();
        }
    }

    /** fetch_plan_orders: the plan groups of the order's provider and circle. */
    JsonObject plans(JsonObject order) {
        String provider = Accounts.string(order, "provider");
        String circle = Accounts.string(order, "circle");
        for (JsonElement element : plans) {
            JsonObject entry = element.getAsJsonObject();
            if (matches(entry, "provider", provider) && matches(entry, "circle", circle)) {
                JsonObject list = new JsonObject();
                list.add("plans", entry.get("plans"));
                JsonObject answer = new JsonObject();
                answer.add("plans", list);
                return answer;
            }
        }
        throw new BackendServer.ApiError(704, "no plans for " + provider + "/" + circle);
    }

    private static boolean matches(JsonObject entry, String field, String value) {
        String wanted = entry.get(field).getAsString();
        return wanted.equals("*") || wanted.equals(value);
    }

    /**
     * redeem: a recharge of a 10-digit number (450 otherwise) that the balance covers (600
     * otherwise); the balance is debited, the redeemed total grows, and the order is kept with
     * its status and a balance record.
     */
    JsonObject redeem(Account account, JsonObject order) {
        String mobile = Accounts.string(order, "mobile");
        float amount;
        try {
            amount = Account.cents(Float.parseFloat(Accounts.string(order, "amount")));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(450, "amount is not a number");
        }
        if (!mobile.matches("\\d{10}") || amount <= 0 || Accounts.string(order, "provider").isEmpty()) {
            throw new BackendServer.ApiError(450, "bad number, amount or provider");
        }
        if (amount > account.coins) {
            throw new BackendServer.ApiError(600, "balance too low");
        }
        account.credit(-amount, "recharge " + mobile, 0);
        account.totalRecharged = Account.cents(account.totalRecharged + amount);
        JsonObject stored = order.deepCopy();
        stored.addProperty("timestamp", System.currentTimeMillis() / 1000L);
        stored.addProperty("status", PROCESSING);
        account.orders.add(0, stored);
        JsonObject answer = new JsonObject();
        answer.add("user", account.profile());
        answer.add("order", stored);
        return answer;
    }

    /** GET: the user's orders, newest first, at most count of them. */
    JsonObject list(Account account, int count) {
        JsonArray orders = new JsonArray();
        for (JsonObject order : account.orders.subList(0, Math.min(count, account.orders.size()))) {
            orders.add(order);
        }
        JsonObject answer = new JsonObject();
        answer.add("orders", orders);
        return answer;
    }
}
