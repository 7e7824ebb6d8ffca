package com.tellevio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (see BackendServer): the offer catalogue (offers.json) and each
 * user's transactions. Every user gets a stable transaction id per offer and per sub-task. A
 * transaction counts as verified: a click offer's at once (the app checks the time away), an
 * install offer's once its click was reported (post_offer_id), a sub-task's once its offer's
 * install was paid. fetch_task_offer_status_and_reward pays a verified transaction once.
 */
public class Offers {
    private final JsonArray catalogue;
    /** Every transaction handed out: its id, user, offer, reward, and whether clicked or paid. */
    private final Map<String, Transaction> transactions = new HashMap<>();

    static class Transaction {
        String id;
        Account account;
        JsonObject offer;
        Transaction install;
        float reward;
        boolean clicked;
        boolean paid;
    }

    Offers() throws IOException {
        try (InputStream in = Offers.class.getResourceAsStream("/offers.json")) {
            catalogue = JsonParser.parseString(BackendServer.read(in)).getAsJsonArray();
        }
    }

    /** The offers served, as an operator would change them. */
    public JsonArray catalogue() {
        return catalogue;
    }

    /**
     * fetch_direct_offer: the catalogue with this user's transaction ids, less the click offers
     * already paid; a click offer's impression goes to the ad server with its transaction id.
     */
    JsonObject list(Account account) {
        JsonArray offers = new JsonArray();
        for (JsonElement element : catalogue) {
            JsonObject offer = element.getAsJsonObject().deepCopy();
            Transaction install = transaction(account, offer, "install", offer.get("pay_out").getAsFloat(), null);
            boolean clickOffer = offer.get("is_click_offer").getAsInt() == 1;
            if (clickOffer && install.paid) {
                continue;
            }
            offer.addProperty("transaction_id", install.id);
            offer.addProperty("source_id", "direct");
            offer.addProperty("icon_url", "");
            offer.addProperty("impression_url", clickOffer ? "/api/v1/service/impression/" + install.id : "");
            JsonArray subTasks = (JsonArray) offer.remove("sub_tasks");
            if (subTasks != null) {
                int step = 0;
                for (JsonElement sub : subTasks) {
                    JsonObject subTask = sub.getAsJsonObject();
                    subTask.addProperty("transaction_id", transaction(account, offer, "step" + ++step, subTask.get("pay_out").getAsFloat(), install).id);
                    subTask.addProperty("isComplete", false);
                }
                JsonObject table = new JsonObject();
                table.add("sub_task_table", subTasks);
                offer.addProperty("sub_task_table", table.toString());
            }
            offers.add(offer);
        }
        JsonObject answer = new JsonObject();
        answer.add("specialoffer", offers);
        return answer;
    }

    private Transaction transaction(Account account, JsonObject offer, String part, float reward, Transaction install) {
        String id = BackendServer.sha1(account.userId + ":" + offer.get("offer_id").getAsString() + ":" + part).substring(0, 16);
        Transaction transaction = transactions.get(id);
        if (transaction == null) {
            transaction = new Transaction();
            transaction.id = id;
            transaction.account = account;
            transaction.offer = offer;
            transaction.reward = reward;
            transaction.install = install;
            transactions.put(id, transaction);
        }
        return transaction;
    }

    /** post_offer_id: the click on an install offer. */
    JsonObject click(Account account, String transactionId) {
        Transaction transaction = transactions.get(transactionId);
        if (transaction == null || transaction.account != account) {
            throw new BackendServer.ApiError(441, "unknown transaction " + transactionId);
        }
        transaction.clicked = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        return answer;
    }

    /** fetch_task_offer_status_and_reward: a result row per id, paying each verified one once. */
    JsonObject claim(Account account, JsonArray ids) {
        JsonArray results = new JsonArray();
        float total = 0;
        for (JsonElement element : ids) {
            Transaction transaction = transactions.get(element.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("transaction_id", element.getAsString());
            if (transaction == null || transaction.account != account) {
                row.addProperty("task_status", 404);
                row.addProperty("task_error", "This task is unknown.");
            } else if (transaction.paid) {
                row.addProperty("task_status", 200);
                row.addProperty("pay_out", String.valueOf(transaction.reward));
                row.addProperty("reward_paid", 1);
                row.addProperty("reward_already_paid", 1);
            } else if (!verified(transaction)) {
                row.addProperty("task_status", 403);
                row.addProperty("task_error", "This task is not verified yet.");
            } else {
                transaction.paid = true;
                account.credit(transaction.reward, transaction.offer.get("offer_title").getAsString(), 0);
                total += transaction.reward;
                row.addProperty("task_status", 200);
                row.addProperty("pay_out", String.valueOf(transaction.reward));
                row.addProperty("reward_paid", 1);
            }
            results.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("total_reward", String.valueOf(total));
        answer.add("result", results);
        return answer;
    }

    private static boolean verified(Transaction transaction) {
        if (transaction.install != null) {
            return transaction.install.paid;
        }
        return transaction.clicked || transaction.offer.get("is_click_offer").getAsInt() == 1;
    }
}
