package com.tellevio.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend (PinssibleGiftApi.HOST), which can't be had here: a small
 * server in plain Java with its state in memory. It keeps accounts (user id, token, profile and
 * balance), checks every request's token and its accesskey signature, and answers the routes and
 * JSON shapes that PinssibleGiftApi's callers read. Errors go out as the HTTP status codes that
 * ToastUtils explains (602 wrong token, 699 bad signature, 480 unknown account, 441 missing field).
 *
 * Run: java com.tellevio.backend.BackendServer [port] (0 or none picks a free port); it prints its
 * base URL, then a line for each request, and serves until stopped.
 */
public class BackendServer {
    private static final String SALT_DIGEST = sha1("ATX");

    private final HttpServer server;
    private final Accounts accounts = new Accounts();
    private final Offers offers = new Offers();
    private final Orders orders = new Orders();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/user/", exchange -> handle(exchange, this::user));
        server.createContext("/bonus/", exchange -> handle(exchange, this::bonus));
        server.createContext("/offers/", exchange -> handle(exchange, this::offers));
        server.createContext("/order/", exchange -> handle(exchange, this::order));
        server.createContext("/verify/", exchange -> handle(exchange, this::verify));
        server.createContext("/balance/", exchange -> handle(exchange, this::balance));
        server.createContext("/notification/", exchange -> handle(exchange, this::notification));
        server.createContext("/api/v1/service/", exchange -> handle(exchange, this::adServer));
        server.createContext("/", exchange -> handle(exchange, request -> {
            throw new ApiError(404, "no such route");
        }));
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.start();
        System.out.println(backend.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The accounts and the config that every account is served, as an operator would change them. */
    public Accounts accounts() {
        return accounts;
    }

    /** The offer catalogue and the users' transactions. */
    public Offers offers() {
        return offers;
    }

    // ---------------------------------------------------------------- routes

    /** POST sign_up / login, GET the profile and config. */
    private JsonObject user(Request request) {
        if (request.get) {
            return accounts.withConfig(request.account(accounts));
        }
        request.checkSignature();
        String action = request.action();
        if ("sign_up".equals(action)) {
            Account account = accounts.signUp(request.userId);
            return accounts.withConfig(account);
        }
        if ("login".equals(action)) {
            Account account = request.account(accounts);
            account.logins++;
            return accounts.withConfig(account);
        }
        throw new ApiError(441, "unknown action " + action);
    }

    /** POST bonus (daily, follow, share, rate, guide video), submit (a referral code) and query (the invite campaign). */
    private JsonObject bonus(Request request) {
        request.checkSignature();
        Account account = request.account(accounts);
        String type = request.taskType();
        if ("bonus".equals(request.action())) {
            return accounts.claimBonus(account, request.json.getAsJsonObject("task_info"));
        }
        if ("submit".equals(request.action()) && "invite_bonus".equals(type)) {
            return accounts.enterReferralCode(account, Accounts.string(request.json.getAsJsonObject("task_info"), "referral_code"));
        }
        if ("query".equals(request.action()) && "query_bonus_invitee_verified_limit".equals(type)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("available_count", accounts.invitesLeft(account));
            return answer;
        }
        throw new ApiError(441, "unknown bonus " + request.action() + "/" + type);
    }

    /** POST the offer list, a reported click, and the status and reward of transactions. */
    private JsonObject offers(Request request) {
        request.checkSignature();
        Account account = request.account(accounts);
        switch (request.action()) {
            case "fetch_direct_offer":
                return offers.list(account);
            case "post_offer_id":
                return offers.click(account, Accounts.string(request.json, "transaction_id"));
            case "fetch_task_offer_status_and_reward":
                return offers.claim(account, request.json.getAsJsonArray("task_offer_id_list"));
            default:
                throw new ApiError(441, "unknown action " + request.action());
        }
    }

    /** POST plans (fetch_plan_orders) and a recharge (redeem); GET the user's orders. */
    private JsonObject order(Request request) {
        if (request.get) {
            return orders.list(request.account(accounts), Integer.parseInt(request.query.getOrDefault("count", "100")));
        }
        request.checkSignature();
        Account account = request.account(accounts);
        JsonObject order = request.json.getAsJsonObject("order");
        switch (request.action()) {
            case "fetch_plan_orders":
                return orders.plans(order);
            case "redeem":
                return orders.redeem(account, order);
            default:
                throw new ApiError(441, "unknown action " + request.action());
        }
    }

    /**
     * POST request_verify: makes a code for the number and prints it (no SMS can be sent here);
     * confirm_verify: the right code stores the number on the user, a wrong one answers status
     * 1003 with its error text.
     */
    private JsonObject verify(Request request) {
        request.checkSignature();
        Account account = request.account(accounts);
        JsonObject answer = new JsonObject();
        if ("request_verify".equals(request.action())) {
            String tel = Accounts.string(request.json, "tel_number");
            if (!tel.matches("\\d{10,13}")) {
                throw new ApiError(450, "bad number " + tel);
            }
            account.pendingTel = tel;
            account.pendingCode = String.format("%04d", new java.util.Random().nextInt(10000));
            System.out.println("verification code for " + tel + ": " + account.pendingCode);
            answer.addProperty("status", 200);
        } else if ("confirm_verify".equals(request.action())) {
            if (account.pendingCode != null && account.pendingCode.equals(Accounts.string(request.json, "code"))) {
                account.telNumber = account.pendingTel;
                account.pendingCode = null;
                answer.addProperty("status", 200);
            } else {
                answer.addProperty("status", 1003);
                answer.addProperty("error", "The code is not right. Please check the SMS and try again.");
            }
        } else {
            throw new ApiError(441, "unknown action " + request.action());
        }
        return answer;
    }

    /** GET the user's balance records, newest first, at most count of them. */
    private JsonObject balance(Request request) {
        Account account = request.account(accounts);
        int count = Integer.parseInt(request.query.getOrDefault("count", "100"));
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        for (JsonObject record : account.records.subList(0, Math.min(count, account.records.size()))) {
            records.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("balance_records", records);
        return answer;
    }

    /**
     * GET a page of the user's notifications, newest first: the welcome message, each order and
     * each balance record but the debits, which their orders report. "next" names the following
     * page until the last one, where it is empty.
     */
    private JsonObject notification(Request request) {
        Account account = request.account(accounts);
        java.util.List<JsonObject> entries = new java.util.ArrayList<>();
        for (JsonObject order : account.orders) {
            entries.add(entry(order.get("timestamp").getAsLong(), "order", order));
        }
        for (JsonObject record : account.records) {
            if (record.get("change").getAsFloat() >= 0) {
                entries.add(entry(record.get("timestamp").getAsLong(), "balance", record));
            }
        }
        JsonObject welcome = new JsonObject();
        welcome.addProperty("text", "Welcome! Complete offers and daily tasks to earn rupees.");
        welcome.addProperty("link", "");
        entries.add(entry(account.createdAt, "common", welcome));
        entries.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        int count = Integer.parseInt(request.query.getOrDefault("count", "20"));
        int from = request.query.containsKey("next") ? Integer.parseInt(request.query.get("next")) : 0;
        int to = Math.min(from + count, entries.size());
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (JsonObject entry : entries.subList(Math.min(from, to), to)) {
            page.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("notification", page);
        answer.addProperty("next", to < entries.size() ? String.valueOf(to) : "");
        return answer;
    }

    private static JsonObject entry(long timestamp, String kind, JsonObject content) {
        JsonObject entry = new JsonObject();
        entry.addProperty("timestamp", timestamp);
        entry.add(kind, content);
        return entry;
    }

    /**
     * The ad server (S2S_HOST), an ad service that can't be had here: the ad list is empty and an
     * impression (/api/v1/service/impression/{transaction id}) gets that id back but no tracking URL.
     */
    private JsonObject adServer(Request request) {
        JsonObject answer = new JsonObject();
        if (request.userId.endsWith("ads")) {
            answer.add("data", new com.google.gson.JsonArray());
            answer.addProperty("objectId", "");
        } else {
            JsonObject impression = new JsonObject();
            impression.addProperty("transactionId", request.userId.substring(request.userId.lastIndexOf('/') + 1));
            impression.addProperty("impressionUrl", "");
            answer.add("data", impression);
        }
        return answer;
    }

    // ---------------------------------------------------------------- plumbing

    interface Route {
        JsonObject answer(Request request);
    }

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One call: the user id from the path, the query parameters and the JSON body. */
    static class Request {
        final boolean get;
        final String userId;
        final Map<String, String> query = new HashMap<>();
        final String body;
        final JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            get = "GET".equals(exchange.getRequestMethod());
            String path = exchange.getRequestURI().getPath();
            userId = path.substring(path.indexOf('/', 1) + 1);
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            body = read(exchange.getRequestBody());
            json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        }

        String action() {
            return json.has("action") ? json.get("action").getAsString() : "";
        }

        String taskType() {
            JsonObject info = json.getAsJsonObject("task_info");
            return info != null && info.has("type") ? info.get("type").getAsString() : "";
        }

        /** The accesskey is sha1(body + sha1("ATX")), as HashUtils.signatureOf makes it. */
        void checkSignature() {
            if (!sha1(body + SALT_DIGEST).equals(query.get("accesskey"))) {
                throw new ApiError(699, "bad accesskey");
            }
        }

        /** The caller's account; its token must match. */
        Account account(Accounts accounts) {
            Account account = accounts.find(userId);
            if (account == null) {
                throw new ApiError(480, "no account " + userId);
            }
            if (!account.token.equals(query.get("token"))) {
                throw new ApiError(602, "wrong token");
            }
            return account;
        }
    }

    private void handle(HttpExchange exchange, Route route) throws IOException {
        int status;
        String answer;
        try {
            Request request = new Request(exchange);
            synchronized (accounts) {
                answer = new Gson().toJson(route.answer(request));
            }
            status = 200;
        } catch (ApiError e) {
            status = e.status;
            answer = "{\"status\":" + e.status + ",\"error\":\"" + e.getMessage() + "\"}";
        } catch (RuntimeException e) {
            status = 447;
            answer = "{\"status\":447,\"error\":\"" + e + "\"}";
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes())) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
