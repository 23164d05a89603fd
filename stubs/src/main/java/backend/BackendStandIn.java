// A stand-in for the app's PHP backend, for tests and local runs; it is not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the endpoints of Connection/ApiConfig from an in-memory JSON tree loaded from
 * /backend/seed.json. Every reply is HTTP 200 with a JSON object that has "status". A bad request
 * (unknown member, amount that is not a number, bad date) is answered with status "err" and a
 * Message. The tree can be read and changed through data(); hold the lock of this object while
 * doing so if the app may be calling at the same time.
 */
public class BackendStandIn {

    private static final String[] PAYMENT_KEYS = {"account_no", "bank_name", "ifsc_code",
            "ac_holder_name", "branch_name", "paytm_no", "google_pay_no", "phone_pay_no"};
    private static final String[] PROFILE_KEYS = {"member_wallet_balance", "member_name",
            "member_mobile", "member_status", "member_transferstatus", "member_bettingstatus"};
    private static final String[] BANK_KEYS = {"ac_holder_name", "account_no", "ifsc_code",
            "bank_name", "branch_name"};
    // Reads both 2026-01-05 and 2026-1-5.
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonObject data;
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private int counter = 100000;
    private HttpServer server;
    private ExecutorService executor;

    private BackendStandIn(JsonObject data) {
        this.data = data;
    }

    /** Starts a fresh stand-in (state from the seed) on 127.0.0.1; port 0 picks a free port. */
    public static BackendStandIn start(int port) {
        BackendStandIn backend = new BackendStandIn(loadSeed());
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in running at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static JsonObject loadSeed() {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("/backend/seed.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String json;
        try {
            Map<String, String> p = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), p);
            readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            synchronized (this) {
                json = answer(name, p).toString();
            }
        } catch (IllegalArgumentException e) {
            json = reply("err", e.getMessage()).toString();
        } catch (RuntimeException e) {
            json = reply("err", "Server error: " + e).toString();
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Map<String, String> p) {
        switch (name) {
            case "fetchAppDetails.php": return appDetails();
            case "userLogin.php": return login(p);
            case "userRegistration.php": return register(p);
            case "otpVerificationRegistration.php": return otp(p, false);
            case "otpVerificationForgatePass.php": return otp(p, true);
            case "forgatePassword.php": return forgotPassword(p);
            case "change_password.php": return changePassword(p);
            case "admin_details.php": return adminDetails();
            case "membeProfileDetails.php": return withList("profile_details", pick(member(p.get("member_id")), PROFILE_KEYS, PAYMENT_KEYS));
            case "getMemberDetail.php": return memberDetail(p);
            case "fetchMemberPaymentDetails.php": return withList("member_payment_details", pick(member(p.get("member_id")), PAYMENT_KEYS));
            case "updateMemberPaymentDetails.php": return updatePayment(p);
            case "getDelhiMarket.php": return withProperty(withList("marketList", data.get("markets")), "DelhiRate", text(data, "DelhiRate"));
            case "getMarketDetails.php": return withList("marketList", data.get("markets"));
            case "bat_number_game.php": return numbers();
            case "getDelhiGamePrice.php": return withList("delhigamePriceList", data.get("gameRates"));
            case "offerTable.php": return withList("Alloffercode", data.get("banners"));
            case "getReferEarnDetail.php": return withList("ReferDetailList", data.get("refer"));
            case "starLineMarketList.php": return withList("starLineMarketList", data.get("starLineMarkets"));
            case "delhiGame.php": return bet(p);
            case "transectionId.php": return transectionId(p);
            case "addMoney.php": return addMoney(p);
            case "withdrawalrequest.php": return withdraw(p);
            case "moneytransfer.php": return transfer(p);
            case "GetWalletTransactionHistory.php": return history(p, "wallet", false);
            case "transectionHistory.php": return history(p, "bids", true);
            case "getDelhiWinningHistory.php": return history(p, "wins", true);
            case "getNotificationList.php": return withList("Notificationlist", list(member(p.get("memberid")), "notifications"));
            case "sendNotficationDetails.php": return notificationToken(p);
            default: return reply("err", "Unknown endpoint: " + name);
        }
    }

    // ---- account ----

    private JsonObject appDetails() {
        JsonObject r = ok();
        r.addProperty("appUpdateDetails", text(data, "appUpdateDetails"));
        r.addProperty("appUpdateUrl", text(data, "appUpdateUrl"));
        return r;
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject m = memberByMobile(p.get("mobileNum"));
        if (m == null || !text(m, "password").equals(p.get("password"))) {
            return reply("err", "Invalid mobile number or password");
        }
        return memberReply(m);
    }

    private JsonObject register(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String mobile = p.getOrDefault("mobileNum", "");
        String password = p.getOrDefault("password", "");
        if (name.isEmpty() || !mobile.matches("\\d{10}") || password.length() < 6) {
            return reply("err", "Enter a name, a 10 digit mobile number and a password of 6 or more");
        }
        if (memberByMobile(mobile) != null) {
            return reply("exists", "Mobile number is already registered");
        }
        int id = 0;
        for (JsonElement e : members()) {
            id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "member_id")));
        }
        JsonObject m = new JsonObject();
        m.addProperty("member_id", String.valueOf(id + 1));
        m.addProperty("member_name", name);
        m.addProperty("member_mobile", mobile);
        m.addProperty("password", password);
        // New members are Active, so registration leads straight into the full app.
        m.addProperty("member_status", "Active");
        m.addProperty("member_transferstatus", "Active");
        m.addProperty("member_bettingstatus", "Active");
        m.addProperty("member_wallet_balance", "0");
        for (String key : PAYMENT_KEYS) {
            m.addProperty(key, "");
        }
        m.addProperty("referid", p.getOrDefault("referid", ""));
        m.addProperty("token", "");
        for (String key : new String[] {"notifications", "wallet", "bids", "wins"}) {
            m.add(key, new JsonArray());
        }
        members().add(m);
        return memberReply(m);
    }

    private JsonObject memberReply(JsonObject m) {
        JsonObject r = ok();
        r.addProperty("member_id", text(m, "member_id"));
        r.addProperty("MemberStatus", text(m, "member_status"));
        r.addProperty("name", text(m, "member_name"));
        r.addProperty("mobile", text(m, "member_mobile"));
        return r;
    }

    /** status "0" sends a 4-digit code (printed, as there is no SMS gateway); "1" checks it. */
    private JsonObject otp(Map<String, String> p, boolean forgotPassword) {
        String mobile = p.getOrDefault("mobileNum", "");
        String status = p.getOrDefault("status", "");
        if (status.equals("0")) {
            boolean known = memberByMobile(mobile) != null;
            String problem = !mobile.matches("\\d{10}") ? "Enter a valid mobile number"
                    : forgotPassword && !known ? "Mobile number is not registered"
                    : !forgotPassword && known ? "Mobile number is already registered" : null;
            if (problem != null) {
                return reply(problem, problem);
            }
            String code = String.format("%04d", random.nextInt(10000));
            otps.put(mobile, code);
            System.out.println("Backend stand-in: OTP for " + mobile + " is " + code);
            return withProperty(ok(), "Message", "OTP sent");
        } else if (status.equals("1")) {
            String code = otps.get(mobile);
            if (code == null || !code.equals(p.get("otp"))) {
                return reply("Incorrect", "Incorrect OTP");
            }
            return withProperty(ok(), "Message", "OTP verified");
        }
        return reply("err", "Unknown status: " + status);
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        JsonObject m = memberByMobile(p.get("mobileNum"));
        String password = p.getOrDefault("password", "");
        if (m == null) {
            return reply("Mobile number is not registered", "Mobile number is not registered");
        } else if (password.isEmpty()) {
            return reply("Enter a new password", "Enter a new password");
        }
        m.addProperty("password", password);
        return withProperty(ok(), "Message", "Password changed");
    }

    private JsonObject changePassword(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        String password = p.getOrDefault("new_password", "");
        if (!text(m, "password").equals(p.get("member_password_old"))) {
            return reply("Old password is incorrect", "Old password is incorrect");
        } else if (password.isEmpty()) {
            return reply("Enter a new password", "Enter a new password");
        }
        m.addProperty("password", password);
        return withProperty(ok(), "Message", "Password changed");
    }

    private JsonObject adminDetails() {
        JsonObject admin = data.getAsJsonObject("admin");
        JsonObject r = withList("admin Details", admin);
        r.addProperty("app_home_notice", text(admin, "app_home_notice"));
        r.addProperty("app_deposit_notice", text(admin, "app_deposit_notice"));
        return r;
    }

    private JsonObject memberDetail(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        JsonObject detail = pick(m, PAYMENT_KEYS, new String[] {"member_name", "member_wallet_balance"});
        detail.addProperty("member_username", text(m, "member_mobile"));
        return withList("MemberDetailList", detail);
    }

    private JsonObject updatePayment(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        String status = p.getOrDefault("status", "");
        if (status.equals("bank")) {
            for (String key : BANK_KEYS) {
                if (p.getOrDefault(key, "").trim().isEmpty()) {
                    return reply("err", "Fill in every bank field");
                }
            }
            for (String key : BANK_KEYS) {
                m.addProperty(key, p.get(key).trim());
            }
            return withProperty(ok(), "Message", "Bank details updated");
        }
        String key = status.equals("googlePay") ? "google_pay_no"
                : status.equals("paytmNo") ? "paytm_no"
                : status.equals("phonepeNo") ? "phone_pay_no" : null;
        if (key == null) {
            return reply("err", "Unknown payment type: " + status);
        }
        String number = p.getOrDefault("mobileno", "").trim();
        if (!number.matches("\\d{10}")) {
            return reply("err", "Enter a 10 digit number");
        }
        m.addProperty(key, number);
        return withProperty(ok(), "Message", "Number updated");
    }

    private JsonObject notificationToken(Map<String, String> p) {
        member(p.get("member_id")).addProperty("token", p.getOrDefault("token", ""));
        return withProperty(ok(), "Message", "all");
    }

    // ---- games ----

    /** Single digits, jodi numbers and panas, made here: a pana is three digits in play order 1..9,0. */
    private static JsonObject numbers() {
        JsonArray single = new JsonArray();
        JsonArray jodi = new JsonArray();
        JsonArray singlePana = new JsonArray();
        JsonArray doublePana = new JsonArray();
        JsonArray triplePana = new JsonArray();
        JsonArray sangam = new JsonArray();
        JsonArray singlePanaIndexed = new JsonArray();
        JsonArray doublePanaIndexed = new JsonArray();
        for (int i = 0; i < 10; i++) {
            single.add(number(String.valueOf(i)));
            singlePanaIndexed.add(new JsonArray());
            doublePanaIndexed.add(new JsonArray());
        }
        for (int i = 0; i < 100; i++) {
            jodi.add(number(String.format("%02d", i)));
        }
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    String pana = "" + a % 10 + b % 10 + c % 10;
                    int digit = (a + b + c) % 10;
                    if (a == c) {
                        triplePana.add(number(pana));
                    } else if (a == b || b == c) {
                        doublePana.add(number(pana));
                        doublePanaIndexed.get(digit).getAsJsonArray().add(number(pana));
                    } else {
                        singlePana.add(number(pana));
                        singlePanaIndexed.get(digit).getAsJsonArray().add(number(pana));
                    }
                    sangam.add(number(pana));
                }
            }
        }
        JsonObject r = ok();
        r.add("singledigitlist", single);
        r.add("doubledigitlist", jodi);
        r.add("singlepanalist", singlePana);
        r.add("doublepanalist", doublePana);
        r.add("triplepanalist", triplePana);
        r.add("sangam", sangam);
        r.add("singledigitlist_indexed", singlePanaIndexed);
        r.add("doublepanalist_indexed", doublePanaIndexed);
        return r;
    }

    private static JsonObject number(String n) {
        JsonObject o = new JsonObject();
        o.addProperty("number", n);
        o.addProperty("isCheck", false);
        return o;
    }

    /** openGame_bet_datails: {MemberId, MarketId, GameId, GamechoiceId, MarketName, GameName, status, openGame:[{number, amount}]}. */
    private JsonObject bet(Map<String, String> p) {
        String details = p.get("openGame_bet_datails");
        if (details == null || details.isEmpty()) {
            return reply("err", "No bet details");
        }
        JsonObject bet = new JsonParser().parse(details).getAsJsonObject();
        JsonObject m = member(text(bet, "MemberId"));
        JsonObject market = null;
        for (JsonElement e : data.getAsJsonArray("markets")) {
            if (text(e.getAsJsonObject(), "marketId").equals(text(bet, "MarketId"))) {
                market = e.getAsJsonObject();
            }
        }
        if (market == null || !text(market, "marketActiveStatus").equalsIgnoreCase("Active")) {
            return reply("err", "Market betting is closed");
        }
        JsonArray items = bet.has("openGame") ? bet.getAsJsonArray("openGame") : new JsonArray();
        if (items.size() == 0) {
            return reply("err", "No numbers in the bet");
        }
        int min = Integer.parseInt(text(market, "minimum_bet"));
        int max = Integer.parseInt(text(market, "maximum_bet"));
        int total = 0;
        for (JsonElement e : items) {
            int amount = amount(text(e.getAsJsonObject(), "amount"));
            if (amount < min || amount > max) {
                return reply("err", "Each bet must be from " + min + " to " + max);
            }
            total += amount;
        }
        if (total > balance(m)) {
            return reply("Insufficient balance", "Insufficient balance");
        }
        setBalance(m, balance(m) - total);
        String marketName = text(market, "marketName");
        String gameName = text(bet, "GameName");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            list(m, "bids").add(entry("BID" + (++counter), amount(text(item, "amount")), "sub",
                    marketName + " " + gameName, marketName, gameName, text(item, "number")));
        }
        JsonObject r = withProperty(ok(), "Message", "Bet placed");
        r.addProperty("newbalance", text(m, "member_wallet_balance"));
        return r;
    }

    // ---- wallet ----

    private JsonObject transectionId(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        String id = "TXN" + (++counter);
        JsonObject t = new JsonObject();
        t.addProperty("member_id", text(m, "member_id"));
        t.addProperty("used", false);
        data.getAsJsonObject("transections").add(id, t);
        return withProperty(ok(), "transection_id", id);
    }

    private JsonObject addMoney(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        int amount = amount(p.get("amount"));
        String id = p.getOrDefault("transection_id", "");
        JsonObject t = data.getAsJsonObject("transections").getAsJsonObject(id);
        if (t == null || !text(t, "member_id").equals(text(m, "member_id"))) {
            return reply("err", "Unknown transaction id");
        } else if (t.get("used").getAsBoolean()) {
            return reply("err", "This transaction was already added");
        } else if (amount < adminInt("min_deposit_rate") || amount > adminInt("max_deposite_rate")) {
            return reply("err", "Deposit must be from " + adminInt("min_deposit_rate") + " to " + adminInt("max_deposite_rate"));
        }
        t.addProperty("used", true);
        setBalance(m, balance(m) + amount);
        list(m, "wallet").add(entry(id, amount, "add", "Added by " + p.getOrDefault("PaymentType", "UPI"), "", "", ""));
        JsonObject r = withProperty(ok(), "Message", "Points added to your wallet");
        r.addProperty("newbalance", text(m, "member_wallet_balance"));
        return r;
    }

    private JsonObject withdraw(Map<String, String> p) {
        JsonObject m = member(p.get("member_id"));
        int amount = amount(p.get("amount"));
        int min = adminInt("min_withdreal_rate");
        int max = adminInt("max_withdrawal_rate");
        if (!text(data.getAsJsonObject("admin"), "iswithdrwaltenable").equals("1")) {
            return reply("err", "Withdrawals are closed now");
        } else if (amount < min || amount > max) {
            return reply("err", "Withdrawal must be from " + min + " to " + max);
        } else if (amount > balance(m)) {
            return reply("err", "Insufficient balance");
        }
        setBalance(m, balance(m) - amount);
        list(m, "wallet").add(entry("WDR" + (++counter), amount, "sub", "Withdrawal request", "", "", ""));
        JsonObject r = reply("Processing", "Withdrawal request received");
        r.addProperty("newbalance", text(m, "member_wallet_balance"));
        return r;
    }

    private JsonObject transfer(Map<String, String> p) {
        JsonObject from = member(p.get("member_id"));
        JsonObject to = memberByMobile(p.get("mobile"));
        int amount = amount(p.get("amount"));
        int min = adminInt("minimum_transfer");
        int max = adminInt("maximum_transfer");
        String problem = to == null ? "Mobile number is not registered"
                : to == from ? "You can not transfer to yourself"
                : !text(from, "member_transferstatus").equalsIgnoreCase("Active") ? "Transfer is not active for this account"
                : amount < min || amount > max ? "Transfer must be from " + min + " to " + max
                : amount > balance(from) ? "Insufficient balance" : null;
        if (problem != null) {
            return reply(problem, problem);
        }
        setBalance(from, balance(from) - amount);
        setBalance(to, balance(to) + amount);
        String id = "TRF" + (++counter);
        JsonObject sent = entry(id, amount, "sub", "Transfer to " + text(to, "member_name"), "", "", "");
        JsonObject received = entry(id, amount, "add", "Transfer from " + text(from, "member_name"), "", "", "");
        for (JsonObject e : new JsonObject[] {sent, received}) {
            e.addProperty("SenderName", text(from, "member_name"));
            e.addProperty("ReciverName", text(to, "member_name"));
        }
        list(from, "wallet").add(sent);
        list(to, "wallet").add(received);
        JsonObject r = withProperty(ok(), "Message", "Points transferred");
        r.addProperty("newbalance", text(from, "member_wallet_balance"));
        return r;
    }

    /** The member's entries of one kind, newest first; with ranged, only date_from..date_to (inclusive); none: status "err". */
    private JsonObject history(Map<String, String> p, String kind, boolean ranged) {
        JsonArray all = list(member(p.get("member_id")), kind);
        LocalDate from = ranged ? day(p.get("date_from"), LocalDate.MIN) : LocalDate.MIN;
        LocalDate to = ranged ? day(p.get("date_to"), LocalDate.MAX) : LocalDate.MAX;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject e = all.get(i).getAsJsonObject();
            LocalDate d = day(text(e, "transaction_update_date"), null);
            if (!d.isBefore(from) && !d.isAfter(to)) {
                rows.add(e);
            }
        }
        rows.sort(Comparator.comparing((JsonObject e) -> day(text(e, "transaction_update_date"), null)).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        JsonObject r = withList("TransectionHistoryList", out);
        if (rows.isEmpty()) {
            r.addProperty("status", "err");
        }
        return r;
    }

    // ---- helpers ----

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        return r;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("Message", message);
        return r;
    }

    private static JsonObject withProperty(JsonObject r, String key, String value) {
        r.addProperty(key, value);
        return r;
    }

    /** A success reply holding key: the array given, a single object wrapped in an array, or [] for null. */
    private static JsonObject withList(String key, JsonElement items) {
        JsonArray list = new JsonArray();
        if (items != null && items.isJsonArray()) {
            list = items.getAsJsonArray();
        } else if (items != null && items.isJsonObject()) {
            list.add(items);
        }
        JsonObject r = ok();
        r.add(key, list);
        return r;
    }

    private static JsonObject pick(JsonObject from, String[]... keyLists) {
        JsonObject o = new JsonObject();
        for (String[] keys : keyLists) {
            for (String key : keys) {
                o.addProperty(key, text(from, key));
            }
        }
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonArray members() {
        return data.getAsJsonArray("members");
    }

    private JsonObject member(String id) {
        for (JsonElement e : members()) {
            if (text(e.getAsJsonObject(), "member_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown member: " + id);
    }

    private JsonObject memberByMobile(String mobile) {
        for (JsonElement e : members()) {
            if (text(e.getAsJsonObject(), "member_mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject m, String key) {
        if (!m.has(key)) {
            m.add(key, new JsonArray());
        }
        return m.getAsJsonArray(key);
    }

    private static int balance(JsonObject m) {
        return Integer.parseInt(text(m, "member_wallet_balance"));
    }

    private static void setBalance(JsonObject m, int balance) {
        m.addProperty("member_wallet_balance", String.valueOf(balance));
    }

    private int adminInt(String key) {
        return Integer.parseInt(text(data.getAsJsonObject("admin"), key));
    }

    private static int amount(String s) {
        if (s == null || !s.trim().matches("0*[1-9]\\d{0,8}")) {
            throw new IllegalArgumentException("Enter a valid amount");
        }
        return Integer.parseInt(s.trim());
    }

    private static LocalDate day(String s, LocalDate ifEmpty) {
        String text = s == null ? "" : s.trim();
        if (text.isEmpty() && ifEmpty != null) {
            return ifEmpty;
        }
        try {
            return LocalDate.parse(text.split(" ")[0], DAY);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException("Invalid date: " + s);
        }
    }

    /** A TransectionHistoryModel row dated today. */
    private static JsonObject entry(String id, int amount, String type, String title,
                                    String market, String game, String number) {
        JsonObject e = new JsonObject();
        e.addProperty("transaction_id", id);
        e.addProperty("transaction_amount", String.valueOf(amount));
        e.addProperty("market_name", market);
        e.addProperty("game_name", game);
        e.addProperty("bat_number", number);
        e.addProperty("transaction_update_date", LocalDate.now().toString());
        e.addProperty("transaction_type", type);
        e.addProperty("SenderName", "");
        e.addProperty("ReciverName", "");
        e.addProperty("transaction_title", title);
        return e;
    }
}
