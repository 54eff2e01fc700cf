/*
 * Stand-in for the DataX server (test/dev only; not part of the app): the data-plan library calls
 * https://<host>:8443/data-x/<path>?version=...&params (always GET) and reads the envelope
 * {type, text, code, ...payload}; a reply with type != "success" and code 200 means "session
 * expired" and makes the library log in again by itself. This server keeps users, sessions,
 * plans, purchases, vouchers, network state and transactions in memory, seeded from
 * stubs/server/data/datax-seed.json. It runs as a com.sun.net.httpserver.HttpsServer on
 * 127.0.0.1:8443 with the key in stubs/server/stub-tls.p12; the tests' JVM reaches it through
 * -Djdk.net.hosts.file=stubs/server/hosts and trusts it through -Djavax.net.ssl.trustStore.
 * It also answers the support ticket POST (http://support.example/api/?e=/Tickets/Ticket), which
 * arrives through the plain-http proxy of StubServers. Payment is billing: card and gateway
 * purchases are declined unless a test's own admin call set paid=true.
 * Admin calls (loopback only): /__stub/datax/... on http://127.0.0.1:18080 or on this server
 * (https://127.0.0.1:8443).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class DataXServer {

    /** System property that marks the server as started in this JVM (shared by all class loaders). */
    public static final String STARTED_PROPERTY = "stubserver.datax.started";
    static final String KEY_PASSWORD = "stubtls";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        .withZone(ZoneOffset.UTC);

    private static HttpsServer server;
    private static DataXServer dx;

    // ---------------------------------------------------------------- state

    private final File seedFile;
    private final SecureRandom random = new SecureRandom();
    private JsonObject seed;
    private final Map<String, JsonObject> currencies = new LinkedHashMap<>();
    private final Map<String, JsonObject> providers = new LinkedHashMap<>();
    private final Map<String, JsonObject> countries = new LinkedHashMap<>();
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> topups = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<Pending> pendings = new ArrayList<>();
    private final List<Tx> transactions = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final List<JsonObject> appUsage = new ArrayList<>();
    private final List<JsonObject> invitations = new ArrayList<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private String lastSmsCode;
    private String lastSmsMsisdn;
    private long ttlMillis;
    private boolean billingPaid;
    private boolean networkDown;
    private int failNext;
    private int nextPurchaseId;
    private int nextTxId;
    private int nextTicketId;
    private int nextPendingId;

    static final class User {
        String uid;
        String email;
        String passwordHash;
        String tempPasswordHash;
        String firstName;
        String lastName;
        String msisdn;
        boolean msisdnVerified;
        String countryIsoCode;
        String currency;
        String birthday;
        String address;
        String streetNo;
        String city;
        String state;
        String country;
        String zip;
        String notificationUuid;
        String imei;
        String deviceToken;
        String device;
        String card;
        String cardNumber;
        String cardValid;
        boolean thresholdNotification = true;
        boolean outOfDataNotification = true;
        String pendingEmail;
        String pendingEmailCode;
        String retailerIdentifier;
    }

    /** What belongs to a user's account (by its e-mail). */
    static class Owned {
        String email;
    }

    static final class Session extends Owned {
        String token;
        long created;
        boolean expired;
    }

    static final class Voucher {
        String code;
        String kind;
        String planId;
        int maxUses;
        int used;
        Long validUntil;
    }

    static final class Purchase extends Owned {
        int id;
        String planId;
        String kind; // data_x_plan, data_x_extra_plan, data_x_topup
        Integer primary;
        long purchaseDate;
        boolean activated;
        boolean enabled;
        Long activationDate;
        long usedBytes;
        String payment;
        String mccMnc;
        String networkGroupId;
    }

    static final class Pending extends Owned {
        int id;
        String reference;
        String planId;
        String kind;
        String paymentMethodType;
        long created;
        boolean paymentPerformed;
        Integer purchaseId;
    }

    static final class Tx extends Owned {
        int id;
        int purchaseId;
        String planId;
        String kind;
        long date;
        double amount;
        double vat;
        String currency;
        String cardType;
        String cardNumber;
        String cardExpiry;
        String description;
    }

    /** An answer with type "error" (HTTP 200); code 200 would mean "session expired", so it is never used here. */
    static final class DxError extends RuntimeException {
        final int code;

        DxError(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** The session is unknown or expired: type "error", code 200. */
    static final class Expired extends RuntimeException {
        Expired(String text) {
            super(text);
        }
    }

    // ---------------------------------------------------------------- start

    private DataXServer(File seedFile) {
        this.seedFile = seedFile;
        load();
    }

    public static synchronized void start() {
        if (System.getProperty(STARTED_PROPERTY) != null) {
            return;
        }
        System.setProperty(STARTED_PROPERTY, "starting");
        int port = Integer.getInteger("stubs.datax.port", 8443);
        File dir = stubsDir();
        dx = new DataXServer(new File(dir, "data/datax-seed.json"));
        try {
            SSLContext ssl = sslContext(new File(dir, "stub-tls.p12"));
            warmUp(ssl);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (IOException e) {
            System.err.println("[stubserver] DataX port " + port + " is taken (" + e.getMessage()
                + "); assuming a DataX stand-in is already running there");
            System.setProperty(STARTED_PROPERTY, "external");
            return;
        } catch (Exception e) {
            System.setProperty(STARTED_PROPERTY, "failed");
            throw new IllegalStateException("DataX stand-in: TLS setup failed: " + e, e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatchHttps(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver-datax-" + (++n));
                t.setDaemon(true);
                return t;
            }
        }));
        server.start();
        System.setProperty(STARTED_PROPERTY, String.valueOf(port));
        System.err.println("[stubserver] DataX stand-in on https://127.0.0.1:" + port + " (seed " + dx.seedFile + ")");
    }

    /** Stops the HTTPS server (for a by-hand run; tests leave it running for the JVM). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(STARTED_PROPERTY);
        }
    }

    static File stubsDir() {
        String dir = System.getProperty("stubs.dir");
        if (dir != null && new File(dir, "data/datax-seed.json").isFile()) {
            return new File(dir);
        }
        for (String p : new String[] {"stubs/server", "../stubs/server", "."}) {
            File f = new File(p);
            if (new File(f, "data/datax-seed.json").isFile()) {
                return f.getAbsoluteFile();
            }
        }
        throw new IllegalStateException("datax-seed.json not found: set -Dstubs.dir=<project>/stubs/server");
    }

    /** Key store = the same p12 the tests' JVM trusts; the JDK's own provider is asked for by name so
     * that a provider put in front by the test runtime (e.g. Conscrypt) does not serve this side. */
    static SSLContext sslContext(File p12) throws Exception {
        char[] pw = KEY_PASSWORD.toCharArray();
        KeyStore ks;
        try {
            ks = KeyStore.getInstance("PKCS12", "SUN");
        } catch (Exception e) {
            ks = KeyStore.getInstance("PKCS12");
        }
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf;
        SSLContext ctx;
        try {
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            ctx = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            ctx = SSLContext.getInstance("TLS");
        }
        kmf.init(ks, pw);
        ctx.init(kmf.getKeyManagers(), null, new SecureRandom());
        return ctx;
    }

    /**
     * The JDK's TLS classes set up their named groups once per JVM through the first security
     * provider; with Conscrypt in front (Robolectric puts it there) that set-up fails. So the
     * first server-side engine is made while the providers listed before the JDK's own are set
     * aside for a moment, and they are put back at once.
     */
    static synchronized void warmUp(SSLContext ctx) {
        List<Provider> before = new ArrayList<>();
        for (Provider p : Security.getProviders()) {
            if ("SUN".equals(p.getName())) {
                break;
            }
            before.add(p);
        }
        for (Provider p : before) {
            Security.removeProvider(p.getName());
        }
        try {
            ctx.createSSLEngine().setUseClientMode(false);
        } finally {
            for (int i = 0; i < before.size(); i++) {
                Security.insertProviderAt(before.get(i), i + 1);
            }
        }
    }

    // ---------------------------------------------------------------- seed

    private synchronized void load() {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile + ": " + e, e);
        }
        currencies.clear();
        providers.clear();
        countries.clear();
        plans.clear();
        topups.clear();
        users.clear();
        sessions.clear();
        vouchers.clear();
        purchases.clear();
        pendings.clear();
        transactions.clear();
        outbox.clear();
        tickets.clear();
        appUsage.clear();
        invitations.clear();
        smsCodes.clear();
        smsVerified.clear();
        lastSmsCode = null;
        lastSmsMsisdn = null;
        billingPaid = false;
        networkDown = false;
        failNext = 0;
        nextPurchaseId = 5001;
        nextTxId = 9001;
        nextTicketId = 1;
        nextPendingId = 1;
        ttlMillis = (seed.has("session_ttl_seconds") ? seed.get("session_ttl_seconds").getAsLong() : 86400L) * 1000L;
        for (JsonElement e : arr(seed, "currencies")) {
            currencies.put(e.getAsJsonObject().get("isoCode").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : arr(seed, "providers")) {
            providers.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : arr(seed, "countries")) {
            countries.put(e.getAsJsonObject().get("isocode").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : arr(seed, "plans")) {
            plans.put(e.getAsJsonObject().get("id").getAsString(), resolveDates(e.getAsJsonObject()));
        }
        for (JsonElement e : arr(seed, "topups")) {
            topups.put(e.getAsJsonObject().get("id").getAsString(), resolveDates(e.getAsJsonObject()));
        }
        for (JsonElement e : arr(seed, "vouchers")) {
            JsonObject o = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.code = o.get("code").getAsString().toUpperCase(Locale.US);
            v.kind = o.get("kind").getAsString();
            v.planId = str(o, "planId");
            v.maxUses = o.has("maxUses") ? o.get("maxUses").getAsInt() : 1;
            v.used = o.has("used") ? o.get("used").getAsInt() : 0;
            v.validUntil = o.has("validUntil") ? parseDate(o.get("validUntil").getAsString()) : null;
            vouchers.put(v.code, v);
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = str(o, "uid");
            u.email = str(o, "email");
            u.passwordHash = md5(str(o, "_password"));
            u.firstName = str(o, "firstName");
            u.lastName = str(o, "lastName");
            u.msisdn = str(o, "msisdn");
            u.msisdnVerified = o.has("_msisdnVerified") && o.get("_msisdnVerified").getAsBoolean();
            u.countryIsoCode = str(o, "countryIsoCode");
            u.currency = str(o, "currency");
            u.birthday = str(o, "birthday");
            u.address = str(o, "address");
            u.city = str(o, "city");
            u.country = str(o, "country");
            u.zip = str(o, "zip");
            u.notificationUuid = UUID.nameUUIDFromBytes(u.email.getBytes(StandardCharsets.UTF_8)).toString();
            if (o.has("_card")) {
                JsonObject c = o.getAsJsonObject("_card");
                u.card = str(c, "card");
                u.cardNumber = str(c, "number");
                u.cardValid = str(c, "valid");
            }
            users.put(u.email.toLowerCase(Locale.US), u);
            for (JsonElement pe : arr(o, "_purchases")) {
                JsonObject po = pe.getAsJsonObject();
                Purchase p = new Purchase();
                p.id = po.get("id").getAsInt();
                p.email = u.email;
                p.planId = po.get("planId").getAsString();
                p.kind = kindOf(p.planId);
                p.primary = po.has("primary") ? po.get("primary").getAsInt() : null;
                p.purchaseDate = parseDate(po.get("purchaseDate").getAsString());
                p.activated = po.has("activated") && po.get("activated").getAsBoolean();
                p.enabled = po.has("enabled") && po.get("enabled").getAsBoolean();
                p.activationDate = po.has("activationDate") ? parseDate(po.get("activationDate").getAsString()) : null;
                p.usedBytes = po.has("_usedBytes") ? po.get("_usedBytes").getAsLong() : 0L;
                p.payment = str(po, "payment");
                p.mccMnc = str(po, "mccMnc");
                purchases.add(p);
                addTransaction(u, p, "voucher".equals(p.payment) ? 0.0 : -1);
            }
        }
    }

    private JsonObject resolveDates(JsonObject o) {
        for (String k : new String[] {"purchaseStartDate", "purchaseEndDate", "activationStartDate", "activationEndDate"}) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                o.addProperty(k, fmt(parseDate(o.get(k).getAsString())));
            }
        }
        return o;
    }

    private static final Pattern REL = Pattern.compile("@now(?:([+-])(\\d+)([dhms]))?");

    static long parseDate(String s) {
        Matcher m = REL.matcher(s.trim());
        long now = now();
        if (m.matches()) {
            if (m.group(1) == null) {
                return now;
            }
            long n = Long.parseLong(m.group(2));
            long unit = "d".equals(m.group(3)) ? 86400000L : "h".equals(m.group(3)) ? 3600000L
                : "m".equals(m.group(3)) ? 60000L : 1000L;
            return "+".equals(m.group(1)) ? now + n * unit : now - n * unit;
        }
        return java.time.LocalDateTime.parse(s.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** Wall clock via java.time (Robolectric rewrites System.currentTimeMillis in classes it loads). */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String fmt(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis));
    }

    static String fmt(Long millis) {
        return millis == null ? null : fmt(millis.longValue());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void dispatchHttps(HttpExchange exchange) throws IOException {
        try {
            Http.Req req = new Http.Req(exchange);
            if (req.path.startsWith("/__stub/")) {
                // Admin calls are answered only when addressed to a loopback name and coming from
                // loopback. Anything else gets a plain 404, as an unknown path would.
                if ((req.host.equals("127.0.0.1") || req.host.equals("localhost")) && req.fromLoopback()) {
                    admin(req);
                } else {
                    sendText(exchange, 404, "Not found");
                }
                return;
            }
            // The network switch and the fail counter close the exchange without any reply, which
            // the client sees as a lost connection. Each failed call uses up one of failNext.
            if (dx.shouldDrop()) {
                exchange.close();
                return;
            }
            if (!req.path.startsWith("/data-x/")) {
                Http.sendJson(exchange, 404, envelope("error", "Not found", 404));
                return;
            }
            String name = req.path.substring("/data-x/".length());
            if ("get-image".equals(name)) {
                dx.image(req);
                return;
            }
            JsonObject reply;
            synchronized (dx) {
                reply = dx.call(name, req);
            }
            if (reply == null) {
                Http.sendJson(exchange, 404, envelope("error", "Unknown endpoint " + name, 404));
            } else {
                Http.sendJson(exchange, 200, reply);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try {
                Http.sendJson(exchange, 500, envelope("error", "Internal error: " + e, 500));
            } catch (IOException | RuntimeException ignored) {
                exchange.close();
            }
        }
    }

    private synchronized boolean shouldDrop() {
        if (networkDown) {
            return true;
        }
        if (failNext > 0) {
            failNext--;
            return true;
        }
        return false;
    }

    static JsonObject envelope(String type, String text, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("text", text);
        o.addProperty("code", code);
        return o;
    }

    static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        Http.send(exchange, status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject ok(String text) {
        return envelope("success", text, 200);
    }

    /** Runs one /data-x/ call; null = unknown endpoint. */
    private JsonObject call(String name, Http.Req req) {
        try {
            if (p(req, "version") == null) {
                throw new DxError(400, "The version parameter is required");
            }
            return route(name, req);
        } catch (DxError e) {
            return withPurchaseResult(name, envelope("error", e.getMessage(), e.code), e.getMessage());
        } catch (Expired e) {
            return withPurchaseResult(name, envelope("error", e.getMessage(), 200), e.getMessage());
        }
    }

    /** Buy replies carry the purchase result message, also on failure (the library reads it there). */
    private static JsonObject withPurchaseResult(String name, JsonObject o, String message) {
        if (name.startsWith("buy-data-x-") || name.equals("redeem-data-x-extra-plan-voucher")) {
            JsonObject r = new JsonObject();
            r.addProperty("message", message);
            putResult(o, name.startsWith("buy-data-x-topup"), r);
        }
        return o;
    }

    /** The purchase result where the library reads it: a list for a top-up, one object for a plan. */
    private static void putResult(JsonObject o, boolean topup, JsonObject r) {
        JsonObject w = new JsonObject();
        if (topup) {
            JsonArray a = new JsonArray();
            a.add(r);
            w.add("result", a);
        } else {
            w.add("result", r);
        }
        o.add(topup ? "dataXTopupPurchase" : "dataXPlanPurchase", w);
    }

    private JsonObject route(String name, Http.Req req) {
        switch (name) {
            case "login": return login(req);
            case "logout": return logout(req);
            case "register": return register(req);
            case "user-exists": return userExists(req);
            case "forgot-password": return forgotPassword(req);
            case "update-device-config": return updateDeviceConfig(req);
            case "update-user-data": return updateUserData(req);
            case "update-user-address": return updateUserAddress(req);
            case "update-user-currency": return updateUserCurrency(req);
            case "change-password": return changePassword(req);
            case "change-email": return changeEmail(req);
            case "verify-change-email-code": return verifyChangeEmail(req);
            case "update-user-notification-config": return updateNotification(req);
            case "send-verification-code": return sendVerificationCode(req);
            case "verify-code": return verifyCode(req);
            case "get-registration-countries": return registrationCountries(req);
            case "get-country-plan-summaries": return countrySummaries(req);
            case "get-currencies": return getCurrencies();
            case "get-country-currency-configs":
            case "get-currency-configs": return currencyConfigs(req);
            case "data-x-plans": return planList(req, "data_x_plan", "dataXPlanId", "dataXPlans");
            case "data-x-extra-plans": return planList(req, "data_x_extra_plan", "dataXExtraPlanId", "dataXExtraPlans");
            case "data-x-topups": return topupList(req);
            case "buy-data-x-plan": return buyWithCard(req, "data_x_plan");
            case "buy-data-x-extra-plan": return buyWithCard(req, "data_x_extra_plan");
            case "buy-data-x-topup": return buyWithCard(req, "data_x_topup");
            case "buy-data-x-plan-one-click": return buyOneClick(req, "data_x_plan");
            case "buy-data-x-extra-plan-one-click": return buyOneClick(req, "data_x_extra_plan");
            case "buy-data-x-topup-one-click": return buyOneClick(req, "data_x_topup");
            case "buy-data-x-plan-with-voucher": return buyWithVoucher(req, "data_x_plan", "plan");
            case "redeem-data-x-extra-plan-voucher": return buyWithVoucher(req, "data_x_extra_plan", "extra_plan");
            case "redeem-data-x-plan-voucher": return redeemVoucher(req, "plan");
            case "redeem-data-x-voucher": return redeemVoucher(req, "datax");
            case "redeem-data-x-registration-promo-voucher": return redeemVoucher(req, "promo");
            case "validate-data-x-registration-promo-voucher": return validatePromo(req);
            case "pay-agreement-info": return payAgreement(req);
            case "buy-pending-purchase-item": return startGateway(req);
            case "confirm-payment-performed": return confirmGateway(req);
            case "user-pending-purchases": return pendingList(req);
            case "user-purchases": return userPurchases(req, false);
            case "data-x-expired-user-purchases": return userPurchases(req, true);
            case "ping": return ping(req);
            case "activate-network": return activateNetwork(req);
            case "enable-user-purchase": return setPurchaseEnabled(req, true);
            case "disable-user-purchase": return setPurchaseEnabled(req, false);
            case "transactions": return transactionList(req);
            case "get-itemized-bill-generation-token": return billToken(req, false);
            case "get-invoice-generation-token": return billToken(req, true);
            case "send-app-usage": return appUsage(req);
            case "send-invitation-list-request": return invitation(req);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A request parameter; absent, empty and the literal "null" all count as missing. */
    static String p(Http.Req req, String name) {
        String v = req.q(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    /** The parameter, or the value kept when it is missing. */
    static String p(Http.Req req, String name, String keep) {
        return p(req, name) != null ? p(req, name) : keep;
    }

    static String need(Http.Req req, String name) {
        String v = p(req, name);
        if (v == null) {
            throw new DxError(400, "The parameter '" + name + "' is required");
        }
        return v;
    }

    static boolean flag(Http.Req req, String name) {
        return "true".equalsIgnoreCase(p(req, name));
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : def;
    }

    static double num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0.0;
    }

    static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The library sends md5 hex (login, register); other calls may send the clear password. */
    static String asHash(String password) {
        return password.matches("[0-9a-f]{32}") ? password : md5(password);
    }

    static boolean passwordMatches(User u, String given) {
        if (given == null) {
            return false;
        }
        String h = asHash(given);
        return h.equals(u.passwordHash) || h.equals(u.tempPasswordHash);
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    private User userByEmail(String email) {
        return email == null ? null : users.get(email.toLowerCase(Locale.US));
    }

    private User userByMsisdn(String msisdn) {
        if (msisdn == null) {
            return null;
        }
        for (User u : users.values()) {
            if (msisdn.equals(u.msisdn)) {
                return u;
            }
        }
        return null;
    }

    /** The logged-in user of the call's token, or the session-expired answer. */
    private User auth(Http.Req req) {
        String token = p(req, "token");
        if (token == null) {
            throw new Expired("The session expired, please log on again");
        }
        Session s = sessions.get(token);
        if (s == null || s.expired || now() - s.created > ttlMillis) {
            if (s != null) {
                s.expired = true;
            }
            throw new Expired("The session expired, please log on again");
        }
        User u = userByEmail(s.email);
        if (u == null) {
            throw new Expired("The session expired, please log on again");
        }
        return u;
    }

    /** For catalogue calls: no token = anonymous; a token that is no longer valid = session expired. */
    private User optionalAuth(Http.Req req) {
        return p(req, "token") == null ? null : auth(req);
    }

    private String kindOf(String id) {
        if (topups.containsKey(id)) {
            return "data_x_topup";
        }
        JsonObject plan = plans.get(id);
        return plan == null ? null : plan.get("purchaseType").getAsString();
    }

    private JsonObject item(String id) {
        JsonObject o = plans.get(id);
        return o != null ? o : topups.get(id);
    }

    static long unitBytes(String unit) {
        if (unit == null) {
            return 1L;
        }
        switch (unit.toUpperCase(Locale.US)) {
            case "KILOBYTES": return 1024L;
            case "MEGABYTES": return 1024L * 1024L;
            case "GIGABYTES": return 1024L * 1024L * 1024L;
            default: return 1L;
        }
    }

    static long bytesOf(JsonObject item) {
        return (long) (num(item, "volume") * unitBytes(str(item, "volumeUnit")));
    }

    /** A term of the item (validityTerm, activationValidityTerm) in its unit (HOUR, DAY, WEEK, MONTH). */
    static long termMillis(JsonObject item, String term) {
        long n = (long) num(item, term);
        String unit = String.valueOf(str(item, term + "Unit")).toUpperCase(Locale.US);
        long u = unit.startsWith("HOUR") ? 3600000L : unit.startsWith("WEEK") ? 7L * 86400000L
            : unit.startsWith("MONTH") ? 30L * 86400000L : 86400000L;
        return n * u;
    }

    private double perUsd(String currency) {
        JsonObject c = currency == null ? null : currencies.get(currency);
        return c == null ? 1.0 : num(c, "_perUsd");
    }

    private double convert(double amount, String from, String to) {
        if (to == null || to.equals(from)) {
            return round2(amount);
        }
        return round2(amount / perUsd(from) * perUsd(to));
    }

    private String userCurrency(Http.Req req, User u) {
        String c = p(req, "currency");
        if (c != null && currencies.containsKey(c)) {
            return c;
        }
        return u != null && u.currency != null ? u.currency : null;
    }

    // ---------------------------------------------------------------- JSON views

    private JsonObject countryJson(String iso) {
        JsonObject c = countries.get(iso);
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("isocode", iso);
            o.addProperty("name", iso);
            o.addProperty("enabled", false);
            return o;
        }
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("id")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        JsonArray mm = arr(c, "_mccmncs");
        o.addProperty("mccmnc", mm.size() > 0 ? mm.get(0).getAsString() : "");
        JsonObject cur = currencies.get(str(c, "currency"));
        o.addProperty("currencySymbol", cur == null ? null : str(cur, "symbol"));
        return o;
    }

    private JsonArray countriesJson(JsonArray isos) {
        JsonArray a = new JsonArray();
        for (JsonElement e : isos) {
            a.add(countryJson(e.getAsString()));
        }
        return a;
    }

    private JsonObject providerJson(String id) {
        JsonObject p = providers.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("imageHash", p == null ? "" : str(p, "imageHash"));
        o.addProperty("description", p == null ? "" : str(p, "description"));
        o.addProperty("userName", p == null ? "" : str(p, "userName"));
        return o;
    }

    private JsonArray surfingOf(JsonObject item) {
        if (item.has("_surfing")) {
            return arr(item, "_surfing");
        }
        JsonObject plan = plans.get(str(item, "dataXPlanId"));
        return plan == null ? new JsonArray() : arr(plan, "_surfing");
    }

    /** A plan, extra plan or top-up as the library's PlansAndTopUps reads it, priced for userCurrency. */
    private JsonObject planJson(JsonObject item, String userCurrency, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("purchaseAllowed", true);
        o.addProperty("inactive", false);
        o.addProperty("subscribed", false);
        o.addProperty("serviceData", false);
        o.addProperty("unlimited", false);
        o.addProperty("midnightExpiration", false);
        o.addProperty("skipCentConvertion", false);
        o.addProperty("cap", 0);
        o.addProperty("throttlingVolume", 0);
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        if (!o.has("planType")) {
            o.addProperty("planType", bool(item, "unlimited", false) ? "UNLIMITED_PLAN" : "NORMAL");
        }
        JsonArray surfing = countriesJson(surfingOf(item));
        o.add("surfingCountries", surfing);
        JsonObject mapping = new JsonObject();
        mapping.addProperty("id", str(item, "id") + "-1");
        mapping.addProperty("networkGroupId", 1);
        mapping.add("surfingCountries", surfing);
        JsonArray mappings = new JsonArray();
        mappings.add(mapping);
        o.add("networkGroupMappings", mappings);
        o.add("dataXProvider", providerJson(str(item, "_providerId")));
        String cur = str(item, "currency");
        String uc = userCurrency != null ? userCurrency : cur;
        o.addProperty("userCurrency", uc);
        o.addProperty("userPrice", convert(num(item, "price"), cur, uc));
        o.addProperty("userVat", convert(num(item, "vat"), cur, uc));
        if (user != null) {
            boolean subscribed = false;
            for (Purchase p : purchases) {
                if (p.email.equals(user.email) && p.planId.equals(str(item, "id")) && !isExpired(p)) {
                    subscribed = true;
                }
            }
            o.addProperty("subscribed", subscribed);
        }
        return o;
    }

    private boolean isExpired(Purchase p) {
        Long exp = expirationOf(p);
        return exp == null || exp < now();
    }

    /** The end of an activated purchase; before activation, the date by which it must be activated. */
    private Long expirationOf(Purchase p) {
        if (p.primary != null) {
            Purchase primary = purchaseById(p.primary);
            return primary == null ? null : expirationOf(primary);
        }
        JsonObject item = item(p.planId);
        if (!p.activated || p.activationDate == null) {
            return p.purchaseDate + termMillis(item, "activationValidityTerm");
        }
        long exp = p.activationDate + termMillis(item, "validityTerm");
        if (bool(item, "midnightExpiration", false)) {
            long day = 86400000L;
            exp = ((exp + day - 1) / day) * day;
        }
        return exp;
    }

    private Purchase purchaseById(int id) {
        for (Purchase p : purchases) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Purchase ownPurchase(User u, String id) {
        int n;
        try {
            n = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new DxError(404, "Unknown purchase " + id);
        }
        Purchase p = purchaseById(n);
        if (p == null || !p.email.equals(u.email)) {
            throw new DxError(404, "Unknown purchase " + id);
        }
        return p;
    }

    private JsonObject purchaseJson(Purchase p, User u) {
        JsonObject item = item(p.planId);
        Purchase base = p.primary != null ? purchaseById(p.primary) : p;
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("typeEntryId", p.planId);
        o.addProperty("type", p.kind);
        o.addProperty("typeEntryName", str(item, "title"));
        o.addProperty("expirationDate", fmt(expirationOf(p)));
        o.addProperty("recurring", "false");
        o.add("paymentRefuseDate", JsonNull.INSTANCE);
        o.addProperty("paymentRetryCount", "0");
        long start = bytesOf(item);
        o.addProperty("startVolume", String.valueOf(start));
        o.addProperty("volume", String.valueOf(Math.max(0L, start - p.usedBytes)));
        o.addProperty("throttlingVolume", "0");
        o.addProperty("throttlingStartVolume", "0");
        o.addProperty("activationDate", base == null ? null : fmt(base.activationDate));
        o.addProperty("purchaseDate", fmt(p.purchaseDate));
        o.addProperty("activated", String.valueOf(base != null && base.activated));
        o.addProperty("enabled", String.valueOf(base != null && base.enabled));
        o.addProperty("primaryUserPurchaseId", p.primary == null ? null : String.valueOf(p.primary));
        o.addProperty("expired", isExpired(p));
        putPlan(o, p.kind, planJson(item, u.currency, null));
        o.add("dataXBonusPack", JsonNull.INSTANCE);
        return o;
    }

    /** The item under the key of its kind (dataXPlan, dataXExtraPlan, dataXTopup), the others null. */
    private static void putPlan(JsonObject o, String kind, JsonObject pj) {
        o.add("dataXPlan", "data_x_plan".equals(kind) ? pj : JsonNull.INSTANCE);
        o.add("dataXExtraPlan", "data_x_extra_plan".equals(kind) ? pj : JsonNull.INSTANCE);
        o.add("dataXTopup", "data_x_topup".equals(kind) ? pj : JsonNull.INSTANCE);
    }

    private JsonObject userJson(User u, String token, boolean tempLogin) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("birthday", u.birthday);
        o.addProperty("countryIsoCode", u.countryIsoCode);
        o.addProperty("accountType", "standard");
        o.add("imsi", JsonNull.INSTANCE);
        o.addProperty("msisdn", u.msisdn);
        o.addProperty("verificationStatus", u.msisdnVerified ? "verified" : "not_verified");
        o.addProperty("env", "stub");
        o.addProperty("notificationUuid", u.notificationUuid);
        o.addProperty("token", token);
        o.addProperty("activeNetworkMccMnc", activeMccMnc(u));
        o.addProperty("card", u.card);
        o.addProperty("number", u.cardNumber);
        o.addProperty("valid", u.cardValid);
        o.addProperty("address", u.address);
        o.addProperty("city", u.city);
        o.addProperty("country", u.country);
        o.addProperty("simStatus", "ok");
        o.addProperty("state", u.state);
        o.addProperty("streetNo", u.streetNo);
        o.addProperty("zip", u.zip);
        o.add("personalId", JsonNull.INSTANCE);
        o.addProperty("deviceToken", u.deviceToken);
        o.addProperty("device", u.device);
        o.addProperty("imei", u.imei);
        o.addProperty("currency", u.currency);
        o.addProperty("payAgreement", u.card != null);
        o.addProperty("needRegister", u.address == null);
        o.addProperty("tempPassword", tempLogin);
        o.addProperty("thresholdNotification", u.thresholdNotification);
        o.addProperty("outOfDataNotification", u.outOfDataNotification);
        o.addProperty("visitNetwork", false);
        o.addProperty("paymentRefused", false);
        o.addProperty("dataXDataExpirationNotificationEnabled", true);
        o.addProperty("dataXDataActivationNotificationEnabled", true);
        JsonObject ct = new JsonObject();
        ct.addProperty("advancedRegistration", false);
        ct.addProperty("selfiePicture", false);
        ct.addProperty("language", "en");
        ct.addProperty("minAgeForRegistration", 16);
        o.add("clientType", ct);
        return o;
    }

    private String activeMccMnc(User u) {
        for (Purchase p : purchases) {
            if (p.email.equals(u.email) && p.enabled && p.mccMnc != null && !isExpired(p)) {
                return p.mccMnc;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(Http.Req req) {
        String email = p(req, "email");
        String password = p(req, "password");
        User u = userByEmail(email);
        if (u == null && email == null) {
            u = userByMsisdn(p(req, "verifiedMsisdn"));
        }
        if (u == null || !passwordMatches(u, password)) {
            throw new DxError(401, "Wrong e-mail or password");
        }
        boolean temp = u.tempPasswordHash != null && asHash(password).equals(u.tempPasswordHash)
            && !asHash(password).equals(u.passwordHash);
        Session s = newSession(u, null);
        u.retailerIdentifier = p(req, "retailerIdentifier", u.retailerIdentifier);
        JsonObject o = ok(temp ? "Logged in with a temporary password" : "Logged in");
        o.add("user", userJson(u, s.token, temp));
        return o;
    }

    /** A session of the user under the token (null = a new one). */
    private Session newSession(User u, String token) {
        Session s = new Session();
        s.token = token != null ? token : UUID.randomUUID().toString().replace("-", "");
        s.email = u.email;
        s.created = now();
        sessions.put(s.token, s);
        return s;
    }

    private JsonObject logout(Http.Req req) {
        String token = p(req, "token");
        if (token != null) {
            sessions.remove(token);
        }
        return ok("Logged out");
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private JsonObject register(Http.Req req) {
        String email = need(req, "email");
        String password = need(req, "password");
        if (!EMAIL.matcher(email).matches()) {
            throw new DxError(400, "The e-mail address is not valid");
        }
        if (userByEmail(email) != null) {
            throw new DxError(409, "An account with this e-mail already exists");
        }
        String currency = p(req, "currency");
        if (currency != null && !currencies.containsKey(currency)) {
            throw new DxError(400, "Unsupported currency " + currency);
        }
        User u = new User();
        u.uid = "u-" + (2000 + users.size());
        u.email = email;
        u.passwordHash = asHash(password);
        u.firstName = p(req, "firstName");
        u.lastName = p(req, "lastName");
        u.msisdn = p(req, "msisdn");
        u.msisdnVerified = u.msisdn != null && smsVerified.contains(u.msisdn);
        u.birthday = p(req, "birthDate");
        u.countryIsoCode = p(req, "country");
        u.country = p(req, "country");
        u.currency = currency != null ? currency
            : u.countryIsoCode != null && countries.containsKey(u.countryIsoCode)
                ? str(countries.get(u.countryIsoCode), "currency") : "USD";
        u.imei = p(req, "imei");
        u.deviceToken = p(req, "deviceToken");
        u.device = p(req, "device");
        u.retailerIdentifier = p(req, "retailerIdentifier");
        u.notificationUuid = UUID.randomUUID().toString();
        users.put(email.toLowerCase(Locale.US), u);
        return ok("Account created");
    }

    private final java.util.Set<String> smsVerified = new java.util.HashSet<>();

    private JsonObject userExists(Http.Req req) {
        boolean exists = userByEmail(p(req, "email")) != null || userByMsisdn(p(req, "msisdn")) != null;
        JsonObject o = ok(exists ? "The user exists" : "No such user");
        o.addProperty("userExists", exists);
        return o;
    }

    private JsonObject forgotPassword(Http.Req req) {
        User u = userByEmail(need(req, "email"));
        if (u == null) {
            throw new DxError(404, "No account with this e-mail");
        }
        // The temporary password reaches no one by mail. It is only put in the outbox, and a test
        // reads it back through /__stub/datax/outbox.
        String temp = Long.toString(Math.abs(random.nextLong()), 36);
        temp = temp.substring(0, Math.min(8, temp.length()));
        u.tempPasswordHash = md5(temp);
        mail(u.email, "Your temporary password", "temporaryPassword", temp);
        return ok("A temporary password was sent to " + u.email);
    }

    private JsonObject mail(String to, String subject, String key, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty(key, value);
        m.addProperty("date", fmt(now()));
        // Nothing is sent. Mails are only kept in memory for the /outbox admin call, and load()
        // empties the list.
        outbox.add(m);
        return m;
    }

    private JsonObject updateDeviceConfig(Http.Req req) {
        User u = auth(req);
        u.imei = p(req, "imei", u.imei);
        u.deviceToken = p(req, "deviceToken", u.deviceToken);
        u.device = p(req, "device", u.device);
        return ok("Device configuration saved");
    }

    private JsonObject updateUserData(Http.Req req) {
        User u = auth(req);
        u.firstName = p(req, "firstName", u.firstName);
        u.lastName = p(req, "lastName", u.lastName);
        u.birthday = p(req, "birthDate", u.birthday);
        u.msisdn = p(req, "contactMsisdn", u.msisdn);
        return ok("User data updated");
    }

    private JsonObject updateUserAddress(Http.Req req) {
        User u = auth(req);
        u.address = need(req, "address");
        u.streetNo = p(req, "streetNo");
        u.city = p(req, "city");
        u.state = p(req, "state");
        u.country = p(req, "country");
        u.zip = p(req, "zipCode");
        return ok("Address updated");
    }

    private JsonObject updateUserCurrency(Http.Req req) {
        User u = auth(req);
        String c = need(req, "currency");
        if (!currencies.containsKey(c)) {
            throw new DxError(400, "Unsupported currency " + c);
        }
        u.currency = c;
        return ok("Currency updated");
    }

    private JsonObject changePassword(Http.Req req) {
        User u = auth(req);
        if (!passwordMatches(u, p(req, "currentPassword"))) {
            throw new DxError(401, "The current password is wrong");
        }
        String n = need(req, "newPassword");
        if (!n.equals(p(req, "repeatedNewPassword"))) {
            throw new DxError(400, "The new passwords differ");
        }
        u.passwordHash = asHash(n);
        u.tempPasswordHash = null;
        return ok("Password changed");
    }

    private JsonObject changeEmail(Http.Req req) {
        User u = auth(req);
        String email = need(req, "email");
        String repeated = p(req, "repeatedEmail");
        if (repeated != null && !repeated.equalsIgnoreCase(email)) {
            throw new DxError(400, "The e-mail addresses differ");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new DxError(400, "The e-mail address is not valid");
        }
        if (userByEmail(email) != null) {
            throw new DxError(409, "An account with this e-mail already exists");
        }
        u.pendingEmail = email;
        u.pendingEmailCode = String.format("%06d", random.nextInt(1000000));
        mail(email, "Confirm your new e-mail", "code", u.pendingEmailCode);
        return ok("A verification code was sent to " + email);
    }

    private JsonObject verifyChangeEmail(Http.Req req) {
        User u = auth(req);
        String code = need(req, "code");
        if (u.pendingEmail == null || !code.equals(u.pendingEmailCode)) {
            throw new DxError(400, "Wrong verification code");
        }
        users.remove(u.email.toLowerCase(Locale.US));
        for (Collection<? extends Owned> all : Arrays.asList(purchases, transactions, pendings, sessions.values())) {
            for (Owned x : all) {
                if (x.email.equals(u.email)) {
                    x.email = u.pendingEmail;
                }
            }
        }
        u.email = u.pendingEmail;
        u.pendingEmail = null;
        u.pendingEmailCode = null;
        users.put(u.email.toLowerCase(Locale.US), u);
        return ok("E-mail changed");
    }

    private JsonObject updateNotification(Http.Req req) {
        User u = auth(req);
        u.thresholdNotification = Boolean.parseBoolean(p(req, "lowData", String.valueOf(u.thresholdNotification)));
        u.outOfDataNotification = Boolean.parseBoolean(p(req, "noData", String.valueOf(u.outOfDataNotification)));
        return ok("Notification settings saved");
    }

    // ---------------------------------------------------------------- phone verification

    private static final Pattern MSISDN = Pattern.compile("\\+?\\d{6,15}");

    private JsonObject sendVerificationCode(Http.Req req) {
        String msisdn = need(req, "msisdn");
        if (!MSISDN.matcher(msisdn).matches()) {
            throw new DxError(400, "The phone number is not valid");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(msisdn, code);
        lastSmsCode = code;
        lastSmsMsisdn = msisdn;
        return ok("A verification code was sent to " + msisdn);
    }

    private JsonObject verifyCode(Http.Req req) {
        String msisdn = need(req, "msisdn");
        String code = need(req, "code");
        boolean verified = code.equals(smsCodes.get(msisdn));
        if (verified) {
            smsCodes.remove(msisdn);
            smsVerified.add(msisdn);
            String token = p(req, "token");
            Session s = token == null ? null : sessions.get(token);
            User u = s == null ? userByMsisdn(msisdn) : userByEmail(s.email);
            if (u != null) {
                u.msisdn = msisdn;
                u.msisdnVerified = true;
            }
        }
        JsonObject o = ok(verified ? "Verified" : "Wrong code");
        JsonObject d = new JsonObject();
        d.addProperty("verified", verified);
        o.add("data", d);
        return o;
    }

    // ---------------------------------------------------------------- countries and currencies

    /** A success reply with the items as {count, collection} under the key. */
    private static JsonObject collection(String key, JsonArray items) {
        JsonObject c = new JsonObject();
        c.addProperty("count", items.size());
        c.add("collection", items);
        JsonObject o = ok("");
        o.add(key, c);
        return o;
    }

    private JsonObject countryDetails(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.get("id").getAsInt()));
        o.add("country", countryJson(str(c, "isocode")));
        o.addProperty("currency", str(c, "currency"));
        o.addProperty("extendedCreditCardData", bool(c, "extendedCreditCardData", false));
        o.addProperty("externalVatCode", bool(c, "externalVatCode", false));
        o.addProperty("merchantAccount", str(c, "merchantAccount"));
        o.addProperty("multiStepVerification", bool(c, "multiStepVerification", false));
        o.addProperty("sendVerificationEmail", bool(c, "sendVerificationEmail", true));
        o.addProperty("skipMinAgeRestriction", bool(c, "skipMinAgeRestriction", false));
        o.addProperty("verificationLogic", bool(c, "verificationLogic", true));
        return o;
    }

    private JsonObject registrationCountries(Http.Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject c : countries.values()) {
            if (bool(c, "_registration", false)) {
                a.add(countryDetails(c));
            }
        }
        return collection("countries", a);
    }

    private boolean onSale(JsonObject plan) {
        if (bool(plan, "_voucherOnly", false) || !bool(plan, "purchaseAllowed", true)) {
            return false;
        }
        long now = now();
        String s = str(plan, "purchaseStartDate");
        String e = str(plan, "purchaseEndDate");
        return (s == null || parseDate(s) <= now) && (e == null || parseDate(e) >= now);
    }

    private boolean activatable(JsonObject plan) {
        long now = now();
        String s = str(plan, "activationStartDate");
        String e = str(plan, "activationEndDate");
        return (s == null || parseDate(s) <= now) && (e == null || parseDate(e) >= now);
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject countrySummaries(Http.Req req) {
        User u = optionalAuth(req);
        String uc = userCurrency(req, u);
        JsonArray a = new JsonArray();
        for (JsonObject c : countries.values()) {
            if (!bool(c, "enabled", false)) {
                continue;
            }
            String iso = str(c, "isocode");
            JsonObject cheapestPlan = null;
            JsonObject cheapestExtra = null;
            for (JsonObject plan : plans.values()) {
                if (!onSale(plan) || !contains(arr(plan, "_surfing"), iso)) {
                    continue;
                }
                if ("data_x_plan".equals(str(plan, "purchaseType"))) {
                    if (cheapestPlan == null || num(plan, "price") < num(cheapestPlan, "price")) {
                        cheapestPlan = plan;
                    }
                } else if (cheapestExtra == null || num(plan, "price") < num(cheapestExtra, "price")) {
                    cheapestExtra = plan;
                }
            }
            if (cheapestPlan == null && cheapestExtra == null) {
                continue;
            }
            JsonObject o = countryDetails(c);
            o.addProperty("dataXPlans", cheapestPlan != null);
            o.addProperty("dataXExtraPlans", cheapestExtra != null);
            o.add("plan", cheapestPlan == null ? JsonNull.INSTANCE : planJson(cheapestPlan, uc, u));
            o.add("extraPlan", cheapestExtra == null ? JsonNull.INSTANCE : planJson(cheapestExtra, uc, u));
            a.add(o);
        }
        return collection("summaries", a);
    }

    private JsonObject getCurrencies() {
        JsonArray a = new JsonArray();
        for (JsonObject c : currencies.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("isoCode", str(c, "isoCode"));
            o.addProperty("description", str(c, "description"));
            o.addProperty("symbol", str(c, "symbol"));
            a.add(o);
        }
        JsonObject o = ok("");
        o.add("currencies", a);
        return o;
    }

    private JsonObject currencyConfigs(Http.Req req) {
        optionalAuth(req);
        JsonArray a = new JsonArray();
        for (JsonObject c : countries.values()) {
            JsonObject cur = currencies.get(str(c, "currency"));
            JsonObject o = new JsonObject();
            o.addProperty("countryId", c.get("id").getAsInt());
            o.addProperty("countryIsoCode", str(c, "isocode"));
            o.addProperty("countryTitle", str(c, "name"));
            o.addProperty("currencyIsoCode", str(c, "currency"));
            o.addProperty("currencyDescription", cur == null ? null : str(cur, "description"));
            o.addProperty("currencySymbol", cur == null ? null : str(cur, "symbol"));
            a.add(o);
        }
        return collection("countriesCurrency", a);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject planList(Http.Req req, String type, String idParam, String key) {
        User u = optionalAuth(req);
        String uc = userCurrency(req, u);
        String surfing = p(req, "surfingIsoCode");
        String id = p(req, idParam);
        String providerId = p(req, "dataXProviderId");
        boolean purchaseAllowed = flag(req, "purchaseAllowed");
        boolean activationAllowed = flag(req, "activationAllowed");
        JsonArray a = new JsonArray();
        for (JsonObject plan : plans.values()) {
            if (!type.equals(str(plan, "purchaseType")) || bool(plan, "_voucherOnly", false)) {
                continue;
            }
            if (id != null && !id.equals(str(plan, "id"))) {
                continue;
            }
            if (surfing != null && !contains(arr(plan, "_surfing"), surfing.toUpperCase(Locale.US))) {
                continue;
            }
            if (providerId != null && !providerId.equals(str(plan, "_providerId"))) {
                continue;
            }
            if (purchaseAllowed && !onSale(plan)) {
                continue;
            }
            if (activationAllowed && !activatable(plan)) {
                continue;
            }
            JsonObject pj = planJson(plan, uc, u);
            pj.addProperty("purchaseAllowed", onSale(plan));
            a.add(pj);
        }
        return collection(key, a);
    }

    private JsonObject topupList(Http.Req req) {
        User u = optionalAuth(req);
        String uc = userCurrency(req, u);
        String planId = p(req, "dataXPlanId");
        String topupId = p(req, "dataXTopupId");
        String providerId = p(req, "dataXProviderId");
        String surfing = p(req, "surfingIsoCode");
        JsonArray a = new JsonArray();
        for (JsonObject t : topups.values()) {
            if (planId != null && !planId.equals(str(t, "dataXPlanId"))) {
                continue;
            }
            if (topupId != null && !topupId.equals(str(t, "id"))) {
                continue;
            }
            if (providerId != null && !providerId.equals(str(t, "_providerId"))) {
                continue;
            }
            if (surfing != null && !contains(surfingOf(t), surfing.toUpperCase(Locale.US))) {
                continue;
            }
            a.add(planJson(t, uc, u));
        }
        return collection("dataXTopups", a);
    }

    // ---------------------------------------------------------------- purchases

    /** The item to buy; checks kind and sale window, and for a top-up an active plan purchase it attaches to. */
    private JsonObject buyable(User u, String id, String kind, boolean voucher) {
        JsonObject item = item(id);
        if (item == null || !kind.equals(kindOf(id))) {
            throw new DxError(404, "Unknown " + kind.replace('_', ' ') + " " + id);
        }
        if (!"data_x_topup".equals(kind) && !voucher && !onSale(item)) {
            throw new DxError(410, "This plan is not on sale");
        }
        if (!"data_x_topup".equals(kind) && voucher && !activatable(item)) {
            throw new DxError(410, "This plan can no longer be activated");
        }
        if ("data_x_topup".equals(kind) && primaryFor(u, str(item, "dataXPlanId")) == null) {
            throw new DxError(409, "A top-up needs an active purchase of plan " + str(item, "dataXPlanId"));
        }
        return item;
    }

    private Purchase primaryFor(User u, String planId) {
        Purchase best = null;
        for (Purchase p : purchases) {
            if (p.email.equals(u.email) && p.primary == null && p.planId.equals(planId) && !isExpired(p)) {
                if (best == null || p.purchaseDate > best.purchaseDate) {
                    best = p;
                }
            }
        }
        return best;
    }

    private Purchase createPurchase(User u, String id, String kind, String payment, double chargedAmount) {
        Purchase p = new Purchase();
        p.id = nextPurchaseId++;
        p.email = u.email;
        p.planId = id;
        p.kind = kind;
        p.purchaseDate = now();
        p.payment = payment;
        if ("data_x_topup".equals(kind)) {
            Purchase primary = primaryFor(u, str(item(id), "dataXPlanId"));
            p.primary = primary == null ? null : primary.id;
        }
        purchases.add(p);
        addTransaction(u, p, chargedAmount);
        return p;
    }

    /** amount < 0 = the item's price in the user's currency. */
    private void addTransaction(User u, Purchase p, double amount) {
        JsonObject item = item(p.planId);
        Tx t = new Tx();
        t.id = nextTxId++;
        t.email = u.email;
        t.purchaseId = p.id;
        t.planId = p.planId;
        t.kind = p.kind;
        t.date = p.purchaseDate;
        String uc = u.currency != null ? u.currency : str(item, "currency");
        t.currency = uc;
        t.amount = amount < 0 ? convert(num(item, "price"), str(item, "currency"), uc) : amount;
        t.vat = amount < 0 ? convert(num(item, "vat"), str(item, "currency"), uc) : 0.0;
        if ("voucher".equals(p.payment)) {
            t.cardType = "VOUCHER";
        } else {
            t.cardType = u.card;
            t.cardNumber = u.cardNumber;
            t.cardExpiry = u.cardValid;
        }
        t.description = str(item, "title") + ("voucher".equals(p.payment) ? " (voucher)" : "");
        transactions.add(t);
    }

    private JsonObject purchased(Purchase p, String text) {
        JsonObject o = ok(text);
        JsonObject r = new JsonObject();
        r.addProperty("message", text);
        r.addProperty("userPurchaseId", String.valueOf(p.id));
        putResult(o, "data_x_topup".equals(p.kind), r);
        o.addProperty("userPurchaseId", String.valueOf(p.id));
        return o;
    }

    private void charge() {
        // No card or gateway is contacted. The outcome depends only on the admin paid flag, and
        // load() resets it to declined.
        if (!billingPaid) {
            throw new DxError(402, "Payment declined");
        }
    }

    private JsonObject buyWithCard(Http.Req req, String kind) {
        User u = auth(req);
        String id = need(req, "id");
        buyable(u, id, kind, false);
        String card = p(req, "card");
        if (card == null && u.card == null) {
            throw new DxError(400, "No card given and no saved payment agreement");
        }
        charge();
        if (card != null && flag(req, "saveCard")) {
            // The card the caller gives is not kept. A saved agreement is a fixed placeholder with
            // a fully masked number and an empty expiry.
            u.card = "CARD";
            u.cardNumber = "**** **** **** ****";
            u.cardValid = "";
        } else if (card != null && flag(req, "removePayAgreement")) {
            u.card = null;
            u.cardNumber = null;
            u.cardValid = null;
        }
        Purchase p = createPurchase(u, id, kind, "card", -1);
        return purchased(p, "Purchase successful");
    }

    private JsonObject buyOneClick(Http.Req req, String kind) {
        User u = auth(req);
        String id = need(req, "id");
        buyable(u, id, kind, false);
        if (!passwordMatches(u, p(req, "password"))) {
            throw new DxError(401, "Wrong password");
        }
        if (u.card == null) {
            throw new DxError(400, "No saved payment agreement");
        }
        charge();
        Purchase p = createPurchase(u, id, kind, "one_click", -1);
        return purchased(p, "Purchase successful");
    }

    /** A voucher of one of the kinds, usable for planId (null = the voucher's own plan). */
    private Voucher voucher(String code, String planId, String... kinds) {
        Voucher v = code == null ? null : vouchers.get(code.trim().toUpperCase(Locale.US));
        boolean kindOk = false;
        if (v != null) {
            for (String k : kinds) {
                kindOk |= k.equals(v.kind);
            }
        }
        if (v == null || !kindOk) {
            throw new DxError(404, "The voucher code is not valid");
        }
        if (v.validUntil != null && v.validUntil < now()) {
            throw new DxError(410, "The voucher has expired");
        }
        if (v.used >= v.maxUses) {
            throw new DxError(409, "The voucher has already been used");
        }
        if (planId != null && v.planId != null && !v.planId.equals(planId)) {
            throw new DxError(400, "The voucher is not valid for this plan");
        }
        return v;
    }

    private JsonObject buyWithVoucher(Http.Req req, String kind, String voucherKind) {
        User u = auth(req);
        String id = need(req, "id");
        Voucher v = voucher(need(req, "code"), id, voucherKind);
        buyable(u, id, kind, true);
        v.used++;
        Purchase p = createPurchase(u, id, kind, "voucher", 0.0);
        return purchased(p, "Voucher redeemed");
    }

    private JsonObject redeemVoucher(Http.Req req, String which) {
        User u = auth(req);
        String code = need(req, "code");
        Voucher v;
        if ("plan".equals(which)) {
            v = voucher(code, null, "plan");
        } else if ("promo".equals(which)) {
            v = voucher(code, null, "promo");
        } else {
            v = voucher(code, null, "datax", "plan", "extra_plan");
        }
        if (v.planId == null) {
            throw new DxError(400, "This voucher needs a plan to be chosen");
        }
        if ("promo".equals(which)) {
            for (Purchase p : purchases) {
                if (p.email.equals(u.email) && p.planId.equals(v.planId) && "voucher".equals(p.payment)) {
                    throw new DxError(409, "The promotion has already been redeemed on this account");
                }
            }
        }
        String kind = kindOf(v.planId);
        buyable(u, v.planId, kind, true);
        v.used++;
        Purchase p = createPurchase(u, v.planId, kind, "voucher", 0.0);
        JsonObject o = ok("Voucher redeemed: " + str(item(v.planId), "title"));
        o.addProperty("userPurchaseId", String.valueOf(p.id));
        return o;
    }

    private JsonObject validatePromo(Http.Req req) {
        Voucher v = voucher(need(req, "code"), null, "promo");
        return ok("The promotion code is valid: " + str(item(v.planId), "title"));
    }

    private JsonObject payAgreement(Http.Req req) {
        User u = auth(req);
        JsonObject a = new JsonObject();
        a.addProperty("card", u.card);
        a.addProperty("number", u.cardNumber);
        a.addProperty("valid", u.cardValid);
        a.addProperty("agreement", u.card != null);
        JsonObject o = ok("");
        o.add("paymentAgreement", a);
        return o;
    }

    private static String kindParam(String s) {
        if (s == null) {
            return null;
        }
        String k = s.toLowerCase(Locale.US).replace("-", "_");
        if (k.contains("extra")) {
            return "data_x_extra_plan";
        }
        if (k.contains("top")) {
            return "data_x_topup";
        }
        if (k.contains("plan")) {
            return "data_x_plan";
        }
        return null;
    }

    private JsonObject startGateway(Http.Req req) {
        User u = auth(req);
        String id = need(req, "purchaseId");
        String kind = kindParam(p(req, "purchaseType"));
        if (kind == null) {
            kind = kindOf(id);
        }
        if (kind == null) {
            throw new DxError(404, "Unknown item " + id);
        }
        buyable(u, id, kind, false);
        Pending pe = new Pending();
        pe.id = nextPendingId++;
        pe.email = u.email;
        pe.planId = id;
        pe.kind = kind;
        pe.paymentMethodType = p(req, "paymentMethodType");
        pe.reference = p(req, "reference") != null ? p(req, "reference")
            : "REF-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.US);
        for (Pending other : pendings) {
            if (other.reference.equals(pe.reference)) {
                throw new DxError(409, "The reference is already in use");
            }
        }
        pe.created = now();
        pendings.add(pe);
        JsonObject o = ok(pe.reference);
        o.addProperty("reference", pe.reference);
        return o;
    }

    private JsonObject confirmGateway(Http.Req req) {
        User u = auth(req);
        String ref = need(req, "reference");
        Pending pe = null;
        for (Pending x : pendings) {
            if (x.reference.equals(ref) && x.email.equals(u.email)) {
                pe = x;
            }
        }
        if (pe == null) {
            throw new DxError(404, "Unknown payment reference");
        }
        if (pe.paymentPerformed) {
            throw new DxError(409, "This payment was already confirmed");
        }
        charge();
        pe.paymentPerformed = true;
        Purchase p = createPurchase(u, pe.planId, pe.kind, "gateway", -1);
        pe.purchaseId = p.id;
        JsonObject o = ok("Payment confirmed");
        o.addProperty("userPurchaseId", String.valueOf(p.id));
        return o;
    }

    private JsonObject pendingList(Http.Req req) {
        User u = auth(req);
        String ref = p(req, "reference");
        JsonArray a = new JsonArray();
        for (Pending pe : pendings) {
            if (!pe.email.equals(u.email) || pe.paymentPerformed || (ref != null && !ref.equals(pe.reference))) {
                continue;
            }
            JsonObject item = item(pe.planId);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(pe.id));
            o.addProperty("typeEntryId", pe.planId);
            o.addProperty("type", "pending");
            o.addProperty("typeEntryName", str(item, "title"));
            o.addProperty("created", fmt(pe.created));
            o.addProperty("timeStamp", String.valueOf(pe.created));
            o.addProperty("userPurchaseType", pe.kind);
            o.addProperty("paymentMethodType", pe.paymentMethodType);
            o.addProperty("paymentPerformed", pe.paymentPerformed);
            o.addProperty("reference", pe.reference);
            putPlan(o, pe.kind, planJson(item, u.currency, null));
            a.add(o);
        }
        return collection("userPendingPurchases", a);
    }

    private JsonObject userPurchases(Http.Req req, boolean expired) {
        User u = auth(req);
        String type = expired ? null : p(req, "userPurchaseType");
        String id = expired ? null : p(req, "userPurchaseId");
        JsonArray a = new JsonArray();
        List<Purchase> list = new ArrayList<>(purchases);
        Collections.sort(list, (x, y) -> Long.compare(y.purchaseDate, x.purchaseDate));
        for (Purchase p : list) {
            if (!p.email.equals(u.email) || isExpired(p) != expired) {
                continue;
            }
            if (id != null && !id.equals(String.valueOf(p.id))) {
                continue;
            }
            if (type != null) {
                boolean topup = "data_x_topup".equals(p.kind);
                if (type.toLowerCase(Locale.US).contains("top") != topup) {
                    continue;
                }
            }
            a.add(purchaseJson(p, u));
        }
        return collection("userPurchases", a);
    }

    // ---------------------------------------------------------------- network

    private JsonObject ping(Http.Req req) {
        JsonObject o = ok("pong");
        o.addProperty("dataXNetwork", flag(req, "dataXNetwork"));
        return o;
    }

    private List<String> mccMncsOf(Purchase p) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : surfingOf(item(p.planId))) {
            JsonObject c = countries.get(e.getAsString());
            for (JsonElement m : arr(c, "_mccmncs")) {
                l.add(m.getAsString());
            }
        }
        return l;
    }

    /** The call's own plan purchase (not a top-up) that has not expired. */
    private Purchase livePlanPurchase(Http.Req req) {
        Purchase p = ownPurchase(auth(req), need(req, "userPurchaseId"));
        if (p.primary != null) {
            throw new DxError(400, "A top-up follows its plan");
        }
        if (isExpired(p)) {
            throw new DxError(410, "This purchase has expired");
        }
        return p;
    }

    /** The network is activated for the purchase, which becomes the one the user surfs on. */
    private JsonObject activateNetwork(Http.Req req) {
        Purchase p = livePlanPurchase(req);
        String mccMnc = need(req, "mccMnc");
        if (!mccMncsOf(p).contains(mccMnc)) {
            throw new DxError(403, "The network " + mccMnc + " is not covered by this plan");
        }
        if (!p.activated && !activatable(item(p.planId))) {
            throw new DxError(410, "This plan can no longer be activated");
        }
        if (!p.activated) {
            p.activated = true;
            p.activationDate = now();
        }
        enable(p, true);
        p.mccMnc = mccMnc;
        p.networkGroupId = p(req, "selectedNetworkGroupId");
        return ok("The network is activated");
    }

    private JsonObject setPurchaseEnabled(Http.Req req, boolean enable) {
        Purchase p = livePlanPurchase(req);
        if (enable && !p.activated) {
            throw new DxError(409, "The purchase is not activated yet");
        }
        enable(p, enable);
        return ok(enable ? "The purchase is enabled" : "The purchase is disabled");
    }

    /** One purchase of a user is enabled at a time. */
    private void enable(Purchase p, boolean enable) {
        for (Purchase other : purchases) {
            if (enable && other != p && other.email.equals(p.email)) {
                other.enabled = false;
            }
        }
        p.enabled = enable;
    }

    // ---------------------------------------------------------------- transactions, bills, usage

    private JsonObject purchaseDataJson(JsonObject item, User u) {
        JsonObject pj = planJson(item, u.currency, null);
        pj.addProperty("price", String.valueOf(num(item, "price")));
        return pj;
    }

    private JsonObject txJson(Tx t, User u) {
        JsonObject item = item(t.planId);
        Purchase p = purchaseById(t.purchaseId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("cardNumber", t.cardNumber);
        o.addProperty("cardType", t.cardType);
        o.addProperty("cardExpiry", t.cardExpiry);
        o.addProperty("date", fmt(t.date));
        o.addProperty("amount", t.amount);
        o.addProperty("vat", t.vat);
        o.addProperty("amountWithoutVat", round2(t.amount - t.vat));
        o.addProperty("currency", t.currency);
        o.addProperty("description", t.description);
        o.addProperty("purchaseTitle", str(item, "title"));
        o.addProperty("dataXProviderTitle", str(providerJson(str(item, "_providerId")), "description"));
        o.addProperty("userPurchaseId", String.valueOf(t.purchaseId));
        Purchase base = p == null ? null : p.primary != null ? purchaseById(p.primary) : p;
        o.addProperty("activationDate", base == null ? null : fmt(base.activationDate));
        o.addProperty("purchaseType", t.kind);
        o.addProperty("consumptionStartDate", base == null ? null : fmt(base.activationDate));
        o.addProperty("consumptionEndDate", base == null || base.activationDate == null ? null : fmt(expirationOf(p)));
        o.add("countryIsoCodes", surfingOf(item).deepCopy());
        JsonObject pd = purchaseDataJson(item, u);
        if ("data_x_topup".equals(t.kind)) {
            pd.add("dataXAccount", purchaseDataJson(item, u));
        }
        o.add("purchaseData", pd);
        return o;
    }

    private JsonObject transactionList(Http.Req req) {
        User u = auth(req);
        int limit = parseInt(p(req, "limit"), 100);
        int offset = parseInt(p(req, "offset"), 0);
        List<Tx> mine = new ArrayList<>();
        for (Tx t : transactions) {
            if (t.email.equals(u.email)) {
                mine.add(t);
            }
        }
        Collections.sort(mine, (x, y) -> x.date != y.date ? Long.compare(y.date, x.date) : Integer.compare(y.id, x.id));
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, offset); i < mine.size() && a.size() < Math.max(0, limit); i++) {
            a.add(txJson(mine.get(i), u));
        }
        JsonObject o = collection("transactions", a);
        o.getAsJsonObject("transactions").addProperty("count", mine.size());
        return o;
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new DxError(400, "Not a number: " + s);
        }
    }

    private JsonObject billToken(Http.Req req, boolean invoice) {
        User u = auth(req);
        String txId = p(req, "transactionId");
        String purchaseId = p(req, "userPurchaseId");
        if (txId != null) {
            boolean found = false;
            for (Tx t : transactions) {
                found |= t.email.equals(u.email) && String.valueOf(t.id).equals(txId);
            }
            if (!found) {
                throw new DxError(404, "Unknown transaction " + txId);
            }
        } else if (purchaseId != null) {
            ownPurchase(u, purchaseId);
        } else if (invoice || p(req, "period") == null) {
            throw new DxError(400, invoice ? "The parameter 'transactionId' is required"
                : "The parameter 'userPurchaseId' or 'period' is required");
        }
        String token = UUID.randomUUID().toString();
        JsonObject m = mail(u.email, invoice ? "Your receipt" : "Your itemised bill", "generationToken", token);
        m.addProperty("transactionId", txId);
        m.addProperty("userPurchaseId", purchaseId);
        m.addProperty("period", p(req, "period"));
        m.addProperty("outputType", p(req, "outputType"));
        JsonObject o = ok(invoice ? "The receipt was sent to " + u.email : "The itemised bill was sent to " + u.email);
        o.addProperty("generationToken", token);
        return o;
    }

    private JsonObject appUsage(Http.Req req) {
        User u = auth(req);
        String data = need(req, "data");
        JsonArray a;
        try {
            a = JsonParser.parseString(data).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new DxError(400, "data must be a JSON array");
        }
        for (JsonElement e : a) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("type")) {
                throw new DxError(400, "Every usage record needs a type");
            }
        }
        for (JsonElement e : a) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("_email", u.email);
            appUsage.add(r);
        }
        return ok(a.size() + " usage records received");
    }

    private JsonObject invitation(Http.Req req) {
        String email = p(req, "email");
        String msisdn = p(req, "msisdn");
        if (email == null && msisdn == null) {
            throw new DxError(400, "An e-mail or a phone number is required");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[] {"firstName", "lastName", "msisdn", "email", "mccMnc", "countryIsoCodes", "retailerIdentifier"}) {
            r.addProperty(k, p(req, k));
        }
        r.addProperty("date", fmt(now()));
        invitations.add(r);
        return ok("Invitation request received");
    }

    /** get-image?imageHash=...: a small PNG whose colour follows the hash; unknown hash = 404. */
    private void image(Http.Req req) throws IOException {
        String hash = p(req, "imageHash");
        if (hash == null) {
            hash = p(req, "hash");
        }
        boolean known = false;
        synchronized (this) {
            if (hash != null) {
                for (JsonObject c : countries.values()) {
                    known |= hash.equals(str(c, "imageHash")) || hash.equals(str(c, "listImageHash"))
                        || hash.equals(str(c, "backgroundImageHash"));
                }
                for (JsonObject pr : providers.values()) {
                    known |= hash.equals(str(pr, "imageHash"));
                }
                for (JsonObject pl : plans.values()) {
                    known |= hash.equals(str(pl, "imageHash"));
                }
            }
        }
        if (!known) {
            Http.sendJson(req.exchange, 404, envelope("error", "Unknown image", 404));
            return;
        }
        // A known hash gets a 16x16 square in one colour, taken from the low 24 bits of the hash's
        // hashCode, and not the real picture.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(hash.hashCode() & 0xffffff).getRGB();
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Http.send(req.exchange, 200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- support tickets (plain http, via StubServers)

    /** POST http://support.example/api/?e=/Tickets/Ticket (form-urlencoded), dispatched here by StubServers. */
    public static void handleSupport(Http.Req req) throws IOException {
        DataXServer d = dx;
        if (d == null) {
            sendText(req.exchange, 503, "DataX stand-in not running");
            return;
        }
        if (d.shouldDrop()) {
            req.exchange.close();
            return;
        }
        String e = req.q("e");
        if (!req.path.startsWith("/api") || e == null || !e.replaceAll("/+$", "").equalsIgnoreCase("/Tickets/Ticket")) {
            sendText(req.exchange, 404, "Not found");
            return;
        }
        if (!"POST".equals(req.method)) {
            sendText(req.exchange, 405, "POST only");
            return;
        }
        Map<String, List<String>> form = req.form.isEmpty() ? Http.parsePairs(req.body) : req.form;
        if (form.isEmpty()) {
            sendText(req.exchange, 400, "Empty ticket");
            return;
        }
        JsonObject t = new JsonObject();
        int id;
        synchronized (d) {
            id = d.nextTicketId++;
            t.addProperty("id", id);
            t.addProperty("date", fmt(now()));
            for (Map.Entry<String, List<String>> en : form.entrySet()) {
                t.addProperty(en.getKey(), en.getValue().isEmpty() ? "" : en.getValue().get(en.getValue().size() - 1));
            }
            d.tickets.add(t);
        }
        String subject = str(t, "subject");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tickets>\n<ticket id=\"" + id + "\">\n"
            + "<displayid>TKT-" + String.format("%06d", id) + "</displayid>\n"
            + "<subject>" + xmlEscape(subject == null ? "" : subject) + "</subject>\n"
            + "<status>Open</status>\n</ticket>\n</tickets>\n";
        Http.send(req.exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    static String xmlEscape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- admin

    /** Restores the seed (also done by StubServers' /__stub/reset). */
    public static void reset() {
        DataXServer d = dx;
        if (d != null) {
            d.load();
        }
    }

    /** /__stub/datax/... from StubServers' loopback admin (http://127.0.0.1:18080). */
    public static void adminFromProxy(Http.Req req) throws IOException {
        admin(req);
    }

    private static void admin(Http.Req req) throws IOException {
        DataXServer d = dx;
        if (d == null) {
            sendText(req.exchange, 503, "DataX stand-in not running");
            return;
        }
        JsonObject o;
        synchronized (d) {
            o = d.adminCall(req);
        }
        if (o == null) {
            sendText(req.exchange, 404, "Unknown admin call");
        } else {
            Http.sendJson(req.exchange, 200, o);
        }
    }

    private static String arg(Http.Req req, String name) {
        String v = req.q(name);
        return v != null ? v : req.f(name);
    }

    private JsonObject adminCall(Http.Req req) {
        String cmd = req.path.substring("/__stub/datax".length());
        JsonObject o = new JsonObject();
        switch (cmd) {
            case "/health":
                o.addProperty("ok", true);
                return o;
            case "/reset":
                load();
                o.addProperty("reset", true);
                return o;
            case "/expire": {
                String email = arg(req, "email");
                int n = 0;
                for (Session s : sessions.values()) {
                    if (!s.expired && (email == null || s.email.equalsIgnoreCase(email))) {
                        s.expired = true;
                        n++;
                    }
                }
                o.addProperty("expired", n);
                return o;
            }
            case "/session": {
                // registers a token for a user (the app's own backend hands DataX tokens over)
                User u = userByEmail(arg(req, "email"));
                if (u == null) {
                    return null;
                }
                Session s = newSession(u, arg(req, "token"));
                o.addProperty("token", s.token);
                o.addProperty("email", u.email);
                return o;
            }
            case "/ttl":
                if (arg(req, "seconds") != null) {
                    ttlMillis = Long.parseLong(arg(req, "seconds")) * 1000L;
                }
                o.addProperty("seconds", ttlMillis / 1000L);
                return o;
            case "/billing":
                if (arg(req, "paid") != null) {
                    billingPaid = "true".equalsIgnoreCase(arg(req, "paid"));
                }
                o.addProperty("paid", billingPaid);
                return o;
            case "/network":
                if (arg(req, "down") != null) {
                    networkDown = "true".equalsIgnoreCase(arg(req, "down"));
                }
                if (arg(req, "fail") != null) {
                    failNext = Math.max(0, Integer.parseInt(arg(req, "fail")));
                }
                o.addProperty("down", networkDown);
                o.addProperty("fail", failNext);
                return o;
            case "/code": {
                String msisdn = arg(req, "msisdn");
                o.addProperty("msisdn", msisdn != null ? msisdn : lastSmsMsisdn);
                o.addProperty("code", msisdn != null ? smsCodes.get(msisdn) : lastSmsCode);
                return o;
            }
            case "/consume": {
                Purchase p = purchaseById(Integer.parseInt(arg(req, "purchaseId")));
                if (p == null) {
                    return null;
                }
                p.usedBytes += Long.parseLong(arg(req, "bytes"));
                o.addProperty("purchaseId", p.id);
                o.addProperty("usedBytes", p.usedBytes);
                return o;
            }
            case "/outbox": {
                String email = arg(req, "email");
                JsonArray a = new JsonArray();
                for (JsonObject m : outbox) {
                    if (email == null || email.equalsIgnoreCase(str(m, "to"))) {
                        a.add(m);
                    }
                }
                o.add("mails", a);
                return o;
            }
            case "/tickets":
                o.add("tickets", array(tickets));
                return o;
            case "/state":
                return state();
            default:
                return null;
        }
    }

    private JsonObject state() {
        JsonObject o = new JsonObject();
        o.addProperty("paid", billingPaid);
        o.addProperty("ttlSeconds", ttlMillis / 1000L);
        JsonArray us = new JsonArray();
        for (User u : users.values()) {
            JsonObject j = userJson(u, null, false);
            j.addProperty("msisdnVerified", u.msisdnVerified);
            j.addProperty("hasTempPassword", u.tempPasswordHash != null);
            j.addProperty("retailerIdentifier", u.retailerIdentifier);
            us.add(j);
        }
        o.add("users", us);
        JsonArray ss = new JsonArray();
        for (Session s : sessions.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("token", s.token);
            j.addProperty("email", s.email);
            j.addProperty("created", fmt(s.created));
            j.addProperty("expired", s.expired || now() - s.created > ttlMillis);
            ss.add(j);
        }
        o.add("sessions", ss);
        JsonArray ps = new JsonArray();
        for (Purchase p : purchases) {
            JsonObject j = purchaseJson(p, userByEmail(p.email));
            j.addProperty("email", p.email);
            j.addProperty("payment", p.payment);
            j.addProperty("mccMnc", p.mccMnc);
            ps.add(j);
        }
        o.add("purchases", ps);
        JsonArray pe = new JsonArray();
        for (Pending x : pendings) {
            JsonObject j = new JsonObject();
            j.addProperty("id", x.id);
            j.addProperty("email", x.email);
            j.addProperty("reference", x.reference);
            j.addProperty("planId", x.planId);
            j.addProperty("kind", x.kind);
            j.addProperty("paymentPerformed", x.paymentPerformed);
            j.addProperty("purchaseId", x.purchaseId);
            pe.add(j);
        }
        o.add("pending", pe);
        JsonArray ts = new JsonArray();
        for (Tx t : transactions) {
            JsonObject j = txJson(t, userByEmail(t.email));
            j.addProperty("email", t.email);
            ts.add(j);
        }
        o.add("transactions", ts);
        JsonArray vs = new JsonArray();
        for (Voucher v : vouchers.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("code", v.code);
            j.addProperty("kind", v.kind);
            j.addProperty("planId", v.planId);
            j.addProperty("used", v.used);
            j.addProperty("maxUses", v.maxUses);
            vs.add(j);
        }
        o.add("vouchers", vs);
        o.add("appUsage", array(appUsage));
        o.add("invitations", array(invitations));
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject j : items) {
            a.add(j);
        }
        return a;
    }

    public static void main(String[] args) throws Exception {
        start();
        if (server == null) {
            System.err.println("[stubserver] DataX stand-in not started here");
            return;
        }
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }
}
