/*
 * Stand-in for the app's server (test/dev only): a small working replacement of the app's API
 * (the debug host http://dev.travelapp.example) for the endpoints of data/api/*Service.java and
 * data/TipService.java. Content is seeded from stubs/server/data/goru-seed.json; users, tokens,
 * bookmarks, redemptions, contest joins and bookings are kept in memory. Payment in a booking is
 * billing: it is declined unless a test's own call set it paid (POST /__stub/billing?paid=true on
 * 127.0.0.1). Not part of the app.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GoruApiServer {

    static final int E_VALIDATION = 1;
    static final int E_EMAIL_TAKEN = 2;
    static final int E_BAD_CREDENTIALS = 3;
    static final int E_WRONG_PASSWORD = 4;
    static final int E_BAD_RESET_CODE = 5;
    static final int E_PASSWORD_MISMATCH = 6;
    static final int E_FACEBOOK = 7;
    static final int E_NOT_FOUND = 20;
    static final int E_LIMIT = 30;
    static final int E_ALREADY_REDEEMED = 31;
    static final int E_CLAIM_PERIOD = 32;
    static final int E_NOT_VERIFIED = 51;
    static final int E_WRONG_PASSCODE = 52;
    static final int E_PAYMENT_DECLINED = 60;
    static final int E_NOT_AVAILABLE = 61;
    static final int E_UNKNOWN_SEARCH = 62;
    static final int E_CONTEST = 70;
    static final int E_UNAUTHORIZED = 401;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final File seedFile;

    // ---- state (guarded by this) ----
    private JsonObject seed;
    private int pageSize;
    private final Map<String, JsonObject> entities = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, LinkedHashSet<String>> bookmarks = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final JsonArray outbox = new JsonArray();
    private final JsonArray feedback = new JsonArray();
    private final JsonArray figoTracking = new JsonArray();
    private final Map<Integer, JsonObject> redemptions = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> contestJoins = new HashMap<>();
    private final JsonArray contestEvents = new JsonArray();
    private final JsonArray bookings = new JsonArray();
    /** The last app requests with the headers CustomRequestInterceptor sets (newest last). */
    private final JsonArray requests = new JsonArray();
    private final Map<String, JsonObject> agodaSearches = new HashMap<>();
    private final Map<String, Integer> agodaBooked = new HashMap<>();
    private final Map<String, Integer> chopeBooked = new HashMap<>();
    private final Map<String, Integer> cityTourBooked = new HashMap<>();
    private boolean billingPaid;
    private int nextUserId;
    private int nextRedemptionId;
    private int nextBookingId;

    GoruApiServer(File seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    // =====================================================================================
    // seed and admin
    // =====================================================================================

    synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedFile, e);
        }
        JsonObject raw = JsonParser.parseString(text).getAsJsonObject();
        String imageBase = raw.get("image_base").getAsString();
        seed = resolve(raw, imageBase, Http.nowMillis()).getAsJsonObject();
        pageSize = seed.get("page_size").getAsInt();
        entities.clear();
        for (JsonElement e : seed.getAsJsonArray("entities")) {
            JsonObject o = e.getAsJsonObject();
            entities.put(key(o.get("entity_type").getAsString(), o.get("entity_id").getAsInt()), o);
        }
        users.clear();
        tokens.clear();
        bookmarks.clear();
        nextUserId = 1;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            int id = u.get("id").getAsInt();
            users.put(id, u);
            nextUserId = Math.max(nextUserId, id + 1);
            LinkedHashSet<String> b = new LinkedHashSet<>();
            if (u.has("_bookmarks")) {
                for (JsonElement k : u.getAsJsonArray("_bookmarks")) {
                    b.add(k.getAsString());
                }
            }
            bookmarks.put(id, b);
        }
        resetCodes.clear();
        clear(outbox);
        clear(feedback);
        clear(figoTracking);
        redemptions.clear();
        contestJoins.clear();
        clear(contestEvents);
        clear(bookings);
        clear(requests);
        agodaSearches.clear();
        agodaBooked.clear();
        chopeBooked.clear();
        cityTourBooked.clear();
        billingPaid = false;
        nextRedemptionId = 1;
        nextBookingId = 1;
    }

    synchronized void setBillingPaid(boolean paid) {
        billingPaid = paid;
    }

    synchronized boolean isBillingPaid() {
        return billingPaid;
    }

    synchronized JsonArray bookingsJson() {
        return bookings.deepCopy();
    }

    synchronized JsonArray outboxJson(String to) {
        JsonArray a = new JsonArray();
        for (JsonElement e : outbox) {
            if (to == null || to.equalsIgnoreCase(e.getAsJsonObject().get("to").getAsString())) {
                a.add(e.deepCopy());
            }
        }
        return a;
    }

    synchronized JsonObject stateJson() {
        JsonObject o = new JsonObject();
        o.add("bookings", bookings.deepCopy());
        o.add("outbox", outbox.deepCopy());
        o.add("feedback", feedback.deepCopy());
        o.add("figo_tracking", figoTracking.deepCopy());
        o.add("contest_events", contestEvents.deepCopy());
        o.add("requests", requests.deepCopy());
        JsonArray r = new JsonArray();
        for (JsonObject x : redemptions.values()) {
            r.add(x.deepCopy());
        }
        o.add("redemptions", r);
        JsonArray us = new JsonArray();
        for (JsonObject u : users.values()) {
            JsonObject c = strip(u);
            c.add("bookmarks", toArray(bookmarks.get(u.get("id").getAsInt())));
            us.add(c);
        }
        o.add("users", us);
        o.addProperty("billing_paid", billingPaid);
        return o;
    }

    synchronized JsonObject seedWeather() {
        return seed.getAsJsonObject("weather");
    }

    private static void clear(JsonArray a) {
        while (a.size() > 0) {
            a.remove(a.size() - 1);
        }
    }

    private static final Pattern NOW = Pattern.compile("^@now([+-]\\d+)([dhm])$");

    /** Turns '@now+3d' into a UTC date string and a bare 'x.png' into an image URL. */
    private static JsonElement resolve(JsonElement e, String imageBase, long now) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolve(en.getValue(), imageBase, now));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x, imageBase, now));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = NOW.matcher(s);
            if (m.matches()) {
                long n = Long.parseLong(m.group(1));
                long unit = "d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L;
                return new JsonPrimitive(iso(now + n * unit));
            }
            if (s.endsWith(".png") && !s.contains("/")) {
                return new JsonPrimitive(imageBase + s);
            }
        }
        return e;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseIso(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String key(String type, int id) {
        return type + ":" + id;
    }

    /** Copy without the server-only keys (those starting with '_'). */
    static JsonObject strip(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (en.getKey().startsWith("_")) {
                continue;
            }
            JsonElement v = en.getValue();
            c.add(en.getKey(), v.isJsonObject() ? strip(v.getAsJsonObject()) : v.deepCopy());
        }
        return c;
    }

    private static JsonArray toArray(Set<String> set) {
        JsonArray a = new JsonArray();
        if (set != null) {
            for (String s : set) {
                a.add(s);
            }
        }
        return a;
    }

    // =====================================================================================
    // dispatch
    // =====================================================================================

    void handle(Http.Req req) throws IOException {
        if (req.method.equals("GET") && req.path.startsWith("/static/img/")) {
            Http.send(req.exchange, 200, "image/png", png(req.path));
            return;
        }
        JsonElement answer;
        int status = 200;
        try {
            synchronized (this) {
                record(req);
                answer = route(req);
            }
        } catch (Http.ApiError e) {
            status = e.status;
            answer = e.toJson();
        } catch (RuntimeException e) {
            status = 500;
            answer = new Http.ApiError(500, 500, "Server error: " + e).toJson();
            e.printStackTrace();
        }
        Http.sendJson(req.exchange, status, answer);
    }

    private static final String[] RECORDED_HEADERS = {"Accept", "GORUTOKEN", "Accept-language",
        "content-language-code", "city-id", "request-id"};

    private void record(Http.Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("method", req.method);
        r.addProperty("path", req.path);
        JsonObject h = new JsonObject();
        for (String name : RECORDED_HEADERS) {
            h.addProperty(name, req.header(name));
        }
        r.add("headers", h);
        requests.add(r);
        if (requests.size() > 50) {
            requests.remove(0);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final String name;

        Route(String method, String regex, String name) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.name = name;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        r("GET", "/user/me", "me");
        r("POST", "/user/me", "updateProfile");
        r("POST", "/user/register", "register");
        r("POST", "/user/login", "login");
        r("POST", "/user/sociallogin/facebook", "facebookLogin");
        r("POST", "/user/me/createaccount", "createAccount");
        r("POST", "/user/me/changepassword", "changePassword");
        r("GET", "/user/resetpassword", "sendResetCode");
        r("POST", "/user/resetpassword", "resetPassword");
        r("POST", "/feedback", "feedback");
        r("POST", "/user/service_account", "serviceAccount");
        r("POST", "/user/figo/plan", "figoPlan");
        r("POST", "/user/figo/redemption", "figoRedemption");
        r("GET", "/user/token/figo", "figoToken");
        r("POST", "/user/token/firebase", "firebaseToken");
        r("POST", "/user/atime", "activityTime");
        r("GET", "/content/topslider", "slider");
        r("GET", "/content/entity", "mashupEntities");
        r("GET", "/content/meshup/([^/]+)", "mashups");
        r("GET", "/content/everythingnearme/(-?\\d+)", "nearMe");
        r("GET", "/content/languages/city/([^/]+)", "city");
        r("GET", "/content/countries", "countries");
        r("GET", "/content/cuisine", "cuisines");
        r("GET", "/content/detail/(-?\\d+)/(-?\\d+)", "detail");
        r("GET", "/content/detail/(-?\\d+)/(-?\\d+)/reviews", "reviews");
        r("POST", "/favourite/remove/(-?\\d+)/(-?\\d+)", "unbookmark");
        r("POST", "/favourite/(-?\\d+)/(-?\\d+)", "bookmark");
        r("GET", "/favourite/list", "bookmarks");
        r("POST", "/book/chope/get_times", "chopeTimes");
        r("POST", "/book/chope", "chopeBook");
        r("GET", "/citytour/hotel", "cityTourHotels");
        r("POST", "/citytour/tour/checkavailable", "cityTourAvailable");
        r("POST", "/citytour/tour/book", "cityTourBook");
        r("GET", "/contest/upcoming", "contestUpcoming");
        r("GET", "/contest/joined", "contestJoined");
        r("GET", "/contest/(-?\\d+)", "contest");
        r("POST", "/contest/join/(-?\\d+)", "contestJoin");
        r("POST", "/contest/tourist/event", "contestEvent");
        r("GET", "/coupon", "coupons");
        r("GET", "/coupon/(-?\\d+)", "coupon");
        r("POST", "/coupon/redeem", "redeem");
        r("POST", "/redemption/verify_passcode", "verifyPasscode");
        r("GET", "/gps-notification", "gpsNotifications");
        r("GET", "/journey-notification", "journeyNotifications");
        r("GET", "/banner/dismissablebar", "banner");
        r("POST", "/book/agoda/availability", "agodaAvailability");
        r("POST", "/book/agoda", "agodaBook");
    }

    private static void r(String method, String regex, String name) {
        ROUTES.add(new Route(method, regex, name));
    }

    private JsonElement route(Http.Req req) {
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            String[] g = new String[m.groupCount()];
            for (int i = 0; i < g.length; i++) {
                g[i] = m.group(i + 1);
            }
            return call(route.name, req, g);
        }
        if (pathKnown) {
            throw new Http.ApiError(405, 405, "Method " + req.method + " not allowed on " + req.path);
        }
        throw new Http.ApiError(404, E_NOT_FOUND, "No such endpoint: " + req.path);
    }

    private JsonElement call(String name, Http.Req q, String[] g) {
        switch (name) {
            case "me": return ok(userJson(requireUser(q), tokenOf(q)), null);
            case "updateProfile": return updateProfile(q);
            case "register": return register(q);
            case "login": return login(q);
            case "facebookLogin": return facebookLogin(q);
            case "createAccount": return createAccount(q);
            case "changePassword": return changePassword(q);
            case "sendResetCode": return sendResetCode(q);
            case "resetPassword": return resetPassword(q);
            case "feedback": return feedback(q);
            case "serviceAccount": return serviceAccount(q);
            case "figoPlan": return figoTrack(q, "plan", "plan_id", "title", "desc", "bought_time", "price");
            case "figoRedemption": return figoTrack(q, "redemption", "redeem_code", "redeem_time");
            case "figoToken": return figoToken(q);
            case "firebaseToken": return firebaseToken(q);
            case "activityTime": return activityTime(q);
            case "slider": return slider(q);
            case "mashupEntities": return mashupEntities(q);
            case "mashups": return mashups(g[0]);
            case "nearMe": return nearMe(q, Integer.parseInt(g[0]));
            case "city": return city(g[0]);
            case "countries": return countries();
            case "cuisines": return listOk(seed.getAsJsonArray("cuisines").deepCopy());
            case "detail": return detail(q, Integer.parseInt(g[0]), g[1]);
            case "reviews": return reviews(q, Integer.parseInt(g[0]), g[1]);
            case "bookmark": return bookmark(q, g[0], Integer.parseInt(g[1]), true);
            case "unbookmark": return bookmark(q, g[0], Integer.parseInt(g[1]), false);
            case "bookmarks": return bookmarkList(q);
            case "chopeTimes": return chopeTimes(q);
            case "chopeBook": return chopeBook(q);
            case "cityTourHotels": return cityTourHotels(q);
            case "cityTourAvailable": return cityTourAvailable(q);
            case "cityTourBook": return cityTourBook(q);
            case "contestUpcoming": return contestUpcoming(q);
            case "contestJoined": return contestJoined(q);
            case "contest": return ok(contestJson(findContest(Integer.parseInt(g[0])), userOrNull(q)), null);
            case "contestJoin": return contestJoin(q, Integer.parseInt(g[0]));
            case "contestEvent": return contestEvent(q);
            case "coupons": return coupons(q);
            case "coupon": return coupon(q, Integer.parseInt(g[0]));
            case "redeem": return redeem(q);
            case "verifyPasscode": return verifyPasscode(q);
            case "gpsNotifications": return gpsNotifications(q);
            case "journeyNotifications": return journeyNotifications();
            case "banner": return seed.getAsJsonObject("banner").deepCopy();
            case "agodaAvailability": return agodaAvailability(q);
            case "agodaBook": return agodaBook(q);
            default: throw new Http.ApiError(404, E_NOT_FOUND, "No such endpoint");
        }
    }

    // =====================================================================================
    // envelopes
    // =====================================================================================

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("data", data == null ? new JsonObject() : data);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject listOk(JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("items", items);
        o.addProperty("count", items.size());
        o.add("message", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        JsonArray items = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(all.get(i));
        }
        JsonObject o = listOk(items);
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        o.addProperty("total", all.size());
        o.addProperty("has_next", from + size < all.size());
        return o;
    }

    private static Http.ApiError missing(String field) {
        return new Http.ApiError(400, E_VALIDATION, "The field '" + field + "' is required");
    }

    private static String required(Http.Req q, String field) {
        String v = q.f(field);
        if (v == null || v.trim().isEmpty()) {
            throw missing(field);
        }
        return v.trim();
    }

    private static int intField(Http.Req q, String field) {
        String v = required(q, field);
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Http.ApiError(400, E_VALIDATION, "The field '" + field + "' must be a number");
        }
    }

    private static int intOr(String v, int dflt) {
        if (v == null || v.trim().isEmpty()) {
            return dflt;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Double dbl(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // =====================================================================================
    // users
    // =====================================================================================

    private static String tokenOf(Http.Req q) {
        String t = q.header("GORUTOKEN");
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    private JsonObject userOrNull(Http.Req q) {
        String t = tokenOf(q);
        if (t == null) {
            return null;
        }
        Integer id = tokens.get(t);
        return id == null ? null : users.get(id);
    }

    private JsonObject requireUser(Http.Req q) {
        JsonObject u = userOrNull(q);
        if (u == null) {
            throw new Http.ApiError(401, E_UNAUTHORIZED,
                tokenOf(q) == null ? "Please log in first" : "Your session has expired, please log in again");
        }
        return u;
    }

    private String issueToken(JsonObject u) {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String t = sb.toString();
        tokens.put(t, u.get("id").getAsInt());
        return t;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject userJson(JsonObject u, String token) {
        JsonObject o = strip(u);
        o.addProperty("token", token);
        o.addProperty("has_password", str(u, "_password") != null);
        if (!o.has("figo_token")) {
            o.add("figo_token", JsonNull.INSTANCE);
        }
        if (!o.has("figo_user")) {
            o.add("figo_user", JsonNull.INSTANCE);
        }
        return o;
    }

    private JsonObject findUserByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (email.equalsIgnoreCase(str(u, "email")) || email.equalsIgnoreCase(str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findUserByEmailOrPhone(String v) {
        JsonObject u = findUserByEmail(v);
        if (u != null || v == null) {
            return u;
        }
        String digits = v.replaceAll("[^0-9]", "");
        for (JsonObject x : users.values()) {
            String p = str(x, "phone");
            if (p != null && !digits.isEmpty() && digits.endsWith(p.replaceAll("[^0-9]", ""))) {
                return x;
            }
        }
        return null;
    }

    private static void checkPassword(String p) {
        if (p.length() < 6) {
            throw new Http.ApiError(400, E_VALIDATION, "The password must have at least 6 characters");
        }
    }

    private static void checkEmail(String e) {
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Http.ApiError(400, E_VALIDATION, "Please enter a valid email address");
        }
    }

    private JsonObject newUser(String username, String email) {
        JsonObject u = new JsonObject();
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("username", username);
        u.addProperty("email", email);
        u.add("first_name", JsonNull.INSTANCE);
        u.add("last_name", JsonNull.INSTANCE);
        u.add("phone", JsonNull.INSTANCE);
        u.add("country_code", JsonNull.INSTANCE);
        u.add("_password", JsonNull.INSTANCE);
        users.put(id, u);
        bookmarks.put(id, new LinkedHashSet<String>());
        return u;
    }

    private JsonElement register(Http.Req q) {
        String email = required(q, "email");
        String password = required(q, "password");
        checkEmail(email);
        checkPassword(password);
        if (findUserByEmail(email) != null) {
            throw new Http.ApiError(400, E_EMAIL_TAKEN, "This email is already registered");
        }
        String username = q.f("username") == null ? email : q.f("username");
        JsonObject u = newUser(username, email);
        u.addProperty("_password", password);
        u.addProperty("_device_token", q.f("device_token"));
        u.addProperty("_device_type", q.f("device_type"));
        return ok(userJson(u, issueToken(u)), "Your account has been created");
    }

    private JsonElement login(Http.Req q) {
        String email = required(q, "username");
        String password = required(q, "password");
        JsonObject u = findUserByEmail(email);
        if (u == null || str(u, "_password") == null || !password.equals(str(u, "_password"))) {
            throw new Http.ApiError(400, E_BAD_CREDENTIALS, "Invalid email or password");
        }
        if (q.f("device_token") != null) {
            u.addProperty("_device_token", q.f("device_token"));
        }
        if (q.f("device_type") != null) {
            u.addProperty("_device_type", q.f("device_type"));
        }
        return ok(userJson(u, issueToken(u)), "Welcome back");
    }

    private JsonElement facebookLogin(Http.Req q) {
        String token = required(q, "access_token");
        JsonObject fb = seed.getAsJsonObject("facebook_tokens").getAsJsonObject(token);
        if (fb == null) {
            throw new Http.ApiError(400, E_FACEBOOK, "The Facebook session is not valid");
        }
        String fbId = str(fb, "facebook_id");
        JsonObject u = null;
        for (JsonObject x : users.values()) {
            if (fbId.equals(str(x, "facebook_id"))) {
                u = x;
            }
        }
        String message = "Welcome back";
        if (u == null) {
            u = findUserByEmail(str(fb, "email"));
            if (u == null) {
                u = newUser(str(fb, "email"), str(fb, "email"));
                u.addProperty("first_name", str(fb, "first_name"));
                u.addProperty("last_name", str(fb, "last_name"));
                message = "Your account has been created";
            }
            u.addProperty("facebook_id", fbId);
        }
        return ok(userJson(u, issueToken(u)), message);
    }

    private JsonElement createAccount(Http.Req q) {
        JsonObject u = requireUser(q);
        String email = required(q, "email");
        String password = required(q, "password");
        checkEmail(email);
        checkPassword(password);
        JsonObject other = findUserByEmail(email);
        if (other != null && other != u) {
            throw new Http.ApiError(400, E_EMAIL_TAKEN, "This email is already registered");
        }
        u.addProperty("email", email);
        u.addProperty("_password", password);
        return ok(userJson(u, tokenOf(q)), "Your account has been created");
    }

    private JsonElement updateProfile(Http.Req q) {
        JsonObject u = requireUser(q);
        boolean any = false;
        for (String f : new String[] {"first_name", "last_name", "country_code", "phone"}) {
            String v = q.f(f);
            if (v != null) {
                u.addProperty(f, v.trim());
                any = true;
            }
        }
        if (!any) {
            throw new Http.ApiError(400, E_VALIDATION, "Nothing to update");
        }
        return ok(userJson(u, tokenOf(q)), "Your profile has been updated");
    }

    private JsonElement changePassword(Http.Req q) {
        JsonObject u = requireUser(q);
        String old = q.f("old_password");
        String neu = required(q, "new_password");
        String current = str(u, "_password");
        if (current != null && !current.equals(old)) {
            throw new Http.ApiError(400, E_WRONG_PASSWORD, "The current password is not correct");
        }
        checkPassword(neu);
        u.addProperty("_password", neu);
        return ok(userJson(u, tokenOf(q)), "Your password has been changed");
    }

    private JsonElement sendResetCode(Http.Req q) {
        String email = q.q("email");
        if (email == null || email.trim().isEmpty()) {
            throw new Http.ApiError(400, E_VALIDATION, "The field 'email' is required");
        }
        JsonObject u = findUserByEmailOrPhone(email.trim());
        if (u == null) {
            throw new Http.ApiError(400, E_NOT_FOUND, "No account uses this email or phone number");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        resetCodes.put(String.valueOf(u.get("id").getAsInt()), code);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", str(u, "email"));
        mail.addProperty("asked_as", email.trim());
        mail.addProperty("code", code);
        mail.addProperty("sent_at", iso(Http.nowMillis()));
        outbox.add(mail);
        JsonObject s = new JsonObject();
        s.addProperty("status", true);
        return ok(s, "A verification code has been sent");
    }

    private JsonElement resetPassword(Http.Req q) {
        String email = required(q, "email");
        String code = required(q, "code");
        String p1 = required(q, "password_1");
        String p2 = required(q, "password_2");
        JsonObject u = findUserByEmailOrPhone(email);
        String key = u == null ? null : String.valueOf(u.get("id").getAsInt());
        if (u == null || !code.equals(resetCodes.get(key))) {
            throw new Http.ApiError(400, E_BAD_RESET_CODE, "The verification code is not valid");
        }
        if (!p1.equals(p2)) {
            throw new Http.ApiError(400, E_PASSWORD_MISMATCH, "The passwords do not match");
        }
        checkPassword(p1);
        resetCodes.remove(key);
        u.addProperty("_password", p1);
        return ok(userJson(u, issueToken(u)), "Your password has been reset");
    }

    private JsonElement feedback(Http.Req q) {
        String content = required(q, "content");
        JsonObject f = new JsonObject();
        JsonObject u = userOrNull(q);
        f.addProperty("user_id", u == null ? null : u.get("id").getAsInt());
        f.addProperty("email", q.f("email"));
        f.addProperty("content", content);
        f.addProperty("at", iso(Http.nowMillis()));
        feedback.add(f);
        return ok(new JsonObject(), "Thank you for your feedback");
    }

    private JsonElement serviceAccount(Http.Req q) {
        String service = required(q, "service");
        String email = q.f("email");
        JsonObject u = userOrNull(q);
        String message = "Your account has been updated";
        if (u == null) {
            if (email == null || email.trim().isEmpty()) {
                throw missing("email");
            }
            u = findUserByEmail(email);
            if (u == null) {
                u = newUser(email, email);
                message = "Your account has been created";
            }
        }
        if (str(u, "first_name") == null && q.f("first_name") != null) {
            u.addProperty("first_name", q.f("first_name"));
        }
        if (str(u, "last_name") == null && q.f("last_name") != null) {
            u.addProperty("last_name", q.f("last_name"));
        }
        if (str(u, "phone") == null && q.f("phone") != null) {
            u.addProperty("phone", q.f("phone"));
        }
        JsonObject figo = new JsonObject();
        figo.addProperty("service", service);
        figo.addProperty("email", email);
        figo.addProperty("first_name", q.f("first_name"));
        figo.addProperty("last_name", q.f("last_name"));
        figo.addProperty("uuid", q.f("uuid"));
        figo.addProperty("phone", q.f("phone"));
        u.add("figo_user", figo);
        String token = tokenOf(q) != null && userOrNull(q) == u ? tokenOf(q) : issueToken(u);
        return ok(userJson(u, token), message);
    }

    private JsonElement figoTrack(Http.Req q, String kind, String... fields) {
        JsonObject u = requireUser(q);
        JsonObject t = new JsonObject();
        t.addProperty("kind", kind);
        t.addProperty("user_id", u.get("id").getAsInt());
        for (String f : fields) {
            t.addProperty(f, required(q, f));
        }
        figoTracking.add(t);
        return new JsonObject();
    }

    private JsonElement figoToken(Http.Req q) {
        JsonObject u = requireUser(q);
        if (str(u, "figo_token") == null) {
            byte[] b = new byte[16];
            RANDOM.nextBytes(b);
            StringBuilder sb = new StringBuilder("figo-");
            for (byte x : b) {
                sb.append(String.format("%02x", x));
            }
            u.addProperty("figo_token", sb.toString());
        }
        JsonObject o = ok(new JsonObject(), null);
        o.addProperty("token", str(u, "figo_token"));
        return o;
    }

    private JsonElement firebaseToken(Http.Req q) {
        JsonObject u = requireUser(q);
        u.addProperty("_firebase_token", required(q, "firebase_token"));
        return ok(new JsonObject(), null);
    }

    private JsonElement activityTime(Http.Req q) {
        JsonObject u = requireUser(q);
        u.addProperty("_device_type", q.f("device_type"));
        u.addProperty("_last_active", iso(Http.nowMillis()));
        return new JsonObject();
    }

    // =====================================================================================
    // content
    // =====================================================================================

    private boolean isBookmarked(JsonObject user, JsonObject entity) {
        if (user == null) {
            return false;
        }
        Set<String> b = bookmarks.get(user.get("id").getAsInt());
        return b != null && b.contains(key(entity.get("entity_type").getAsString(), entity.get("entity_id").getAsInt()));
    }

    private JsonObject entityJson(JsonObject e, JsonObject user) {
        JsonObject o = strip(e);
        o.addProperty("isBookmarked", isBookmarked(user, e));
        if (e.get("entity_type").getAsString().equals("6")) {
            o.addProperty("coupon_total_redemption", redemptionCount(e.get("entity_id").getAsInt(), null));
        }
        return o;
    }

    private List<JsonObject> toJson(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list) {
            out.add(entityJson(e, user));
        }
        return out;
    }

    private JsonObject entity(String type, int id) {
        JsonObject e = entities.get(key(type, id));
        if (e == null) {
            throw new Http.ApiError(404, E_NOT_FOUND, "Content not found");
        }
        return e;
    }

    private JsonElement slider(Http.Req q) {
        JsonObject user = userOrNull(q);
        JsonArray items = new JsonArray();
        for (JsonElement k : seed.getAsJsonArray("slider")) {
            JsonObject e = entities.get(k.getAsString());
            if (e != null) {
                items.add(entityJson(e, user));
            }
        }
        return listOk(items);
    }

    private JsonElement mashups(String section) {
        JsonArray items = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("mashups")) {
            JsonObject mo = m.getAsJsonObject();
            for (JsonElement s : mo.getAsJsonArray("_sections")) {
                if (s.getAsString().equalsIgnoreCase(section)) {
                    items.add(strip(mo));
                }
            }
        }
        return listOk(items);
    }

    private static String entityTypeForMashupType(String mashupType) {
        switch (mashupType) {
            case "1": return "0";
            case "2": return "1";
            case "3": return "2";
            case "4": return "3";
            case "5": return "5";
            case "6": return "6";
            case "9": return "9";
            case "10": return "10";
            default: return null;
        }
    }

    private JsonElement mashupEntities(Http.Req q) {
        String mid = q.q("mashup_id");
        if (mid == null && q.q("entity_type") != null) {
            // Section search (the app's search screens): every entity of the type, narrowed by `search`.
            return pageOf(toJson(filter(new ArrayList<>(entities.values()), q), userOrNull(q)),
                intOr(q.q("page"), 1), pageSize);
        }
        if (mid == null) {
            throw new Http.ApiError(400, E_VALIDATION, "The parameter 'mashup_id' is required");
        }
        JsonObject mashup = null;
        for (JsonElement m : seed.getAsJsonArray("mashups")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(mid)) {
                mashup = m.getAsJsonObject();
            }
        }
        if (mashup == null) {
            throw new Http.ApiError(404, E_NOT_FOUND, "Collection not found");
        }
        String mtype = mashup.get("mashup_type").getAsString();
        List<JsonObject> list = new ArrayList<>();
        if (mashup.has("_entities")) {
            for (JsonElement k : mashup.getAsJsonArray("_entities")) {
                JsonObject e = entities.get(k.getAsString());
                if (e != null) {
                    list.add(e);
                }
            }
        } else if ("8".equals(mtype)) {
            list.addAll(entities.values());
        } else {
            String et = entityTypeForMashupType(mtype);
            for (JsonObject e : entities.values()) {
                if (e.get("entity_type").getAsString().equals(et)) {
                    list.add(e);
                }
            }
        }
        list = filter(list, q);
        if ("8".equals(mtype) && q.q("order_by") == null) {
            double[] c = center(q);
            list = withinKm(list, c[0], c[1], Double.MAX_VALUE);
        } else {
            sort(list, q);
        }
        return pageOf(toJson(list, userOrNull(q)), intOr(q.q("page"), 1), pageSize);
    }

    private double[] center(Http.Req q) {
        Double lat = dbl(q.q("lat"));
        if (lat == null) {
            lat = dbl(q.q("latitude"));
        }
        Double lng = dbl(q.q("lng"));
        if (lng == null) {
            lng = dbl(q.q("lon"));
        }
        if (lng == null) {
            lng = dbl(q.q("longitude"));
        }
        if (lat == null || lng == null) {
            JsonObject c = seed.getAsJsonObject("city_center");
            return new double[] {c.get("lat").getAsDouble(), c.get("lng").getAsDouble()};
        }
        return new double[] {lat, lng};
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<JsonObject> withinKm(List<JsonObject> list, final double lat, final double lng, double km) {
        final Map<JsonObject, Double> d = new HashMap<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list) {
            if (!e.has("gps_latitude") || !e.has("gps_longitude")) {
                continue;
            }
            double x = distanceKm(lat, lng, e.get("gps_latitude").getAsDouble(), e.get("gps_longitude").getAsDouble());
            if (x <= km) {
                d.put(e, x);
                out.add(e);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(d.get(a), d.get(b));
            }
        });
        return out;
    }

    private JsonElement nearMe(Http.Req q, int page) {
        Double km = dbl(q.q("distance"));
        if (km == null) {
            km = 5.0;
        }
        double[] c = center(q);
        List<JsonObject> list = filter(new ArrayList<>(entities.values()), q);
        list = withinKm(list, c[0], c[1], km);
        if (q.q("order_by") != null) {
            sort(list, q);
        }
        return pageOf(toJson(list, userOrNull(q)), page, pageSize);
    }

    private static double num(JsonObject e, String k) {
        JsonElement v = e.get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static double price(JsonObject e) {
        for (String k : new String[] {"hotel_price", "tour_price", "base_price", "restaurant_price_range"}) {
            if (num(e, k) > 0) {
                return num(e, k);
            }
        }
        return 0;
    }

    private static int stars(JsonObject e) {
        if (e.has("hotel_star_rating") && num(e, "hotel_star_rating") > 0) {
            return (int) num(e, "hotel_star_rating");
        }
        return (int) Math.round(num(e, "user_rating") / 2.0);
    }

    private static Set<String> values(Http.Req q, String name) {
        Set<String> s = new HashSet<>();
        for (String v : q.qAll(name)) {
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) {
                    s.add(part.trim().toLowerCase());
                }
            }
        }
        return s;
    }

    private List<JsonObject> filter(List<JsonObject> in, Http.Req q) {
        String type = q.q("entity_type");
        Double minRating = dbl(q.q("user_rating"));
        Set<String> starSet = values(q, "hotel_star[]");
        Double priceBegin = dbl(q.q("price_begin"));
        Double priceEnd = dbl(q.q("price_end"));
        Set<String> restPrice = values(q, "restaurant_price[]");
        Set<String> cuisines = values(q, "filter_cuisine[]");
        Set<String> tourTypes = values(q, "type_name");
        String text = q.q("query") != null ? q.q("query") : q.q("search");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : in) {
            if (type != null && !type.isEmpty() && !type.equals("null")
                && !e.get("entity_type").getAsString().equals(type)) {
                continue;
            }
            if (minRating != null && num(e, "user_rating") < minRating) {
                continue;
            }
            if (!starSet.isEmpty() && !starSet.contains(String.valueOf(stars(e)))) {
                continue;
            }
            if ((priceBegin != null || priceEnd != null)) {
                double p = price(e);
                if (p <= 0 || (priceBegin != null && p < priceBegin) || (priceEnd != null && p > priceEnd)) {
                    continue;
                }
            }
            if (!restPrice.isEmpty() && !restPrice.contains(String.valueOf((int) num(e, "restaurant_price_range")))) {
                continue;
            }
            if (!cuisines.isEmpty()) {
                boolean hit = false;
                if (e.has("_cuisines")) {
                    for (JsonElement c : e.getAsJsonArray("_cuisines")) {
                        hit |= cuisines.contains(c.getAsString());
                    }
                }
                if (!hit) {
                    continue;
                }
            }
            if (!tourTypes.isEmpty()) {
                JsonObject d = e.getAsJsonObject("_detail");
                String tn = d == null ? null : str(d, "type_name");
                if (tn == null || !tourTypes.contains(tn.toLowerCase())) {
                    continue;
                }
            }
            if (text != null && !text.trim().isEmpty()) {
                String t = text.trim().toLowerCase();
                String hay = (str(e, "name") + " " + str(e, "description") + " " + str(e, "address_name")).toLowerCase();
                if (!hay.contains(t)) {
                    continue;
                }
            }
            out.add(e);
        }
        return out;
    }

    private static void sort(List<JsonObject> list, Http.Req q) {
        final String by = q.q("order_by");
        if (by == null || by.isEmpty()) {
            return;
        }
        final boolean desc = "desc".equalsIgnoreCase(q.q("order_type"));
        Comparator<JsonObject> c;
        switch (by) {
            case "name":
                c = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return String.valueOf(str(a, "name")).compareToIgnoreCase(String.valueOf(str(b, "name")));
                    }
                };
                break;
            case "price":
                c = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(price(a), price(b));
                    }
                };
                break;
            case "user_rating":
            case "hotel_star_rating":
            case "base_price":
            case "tour_price":
                c = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(num(a, by), num(b, by));
                    }
                };
                break;
            default:
                throw new Http.ApiError(400, E_VALIDATION, "Unknown sort key '" + by + "'");
        }
        Collections.sort(list, desc ? Collections.reverseOrder(c) : c);
    }

    private JsonElement city(String id) {
        for (JsonElement co : seed.getAsJsonArray("countries")) {
            for (JsonElement ci : co.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject c = ci.getAsJsonObject();
                if (id.equalsIgnoreCase(str(c, "id")) || id.equalsIgnoreCase(str(c, "name"))) {
                    return ok(cityJson(c), null);
                }
            }
        }
        throw new Http.ApiError(404, E_NOT_FOUND, "City not found");
    }

    private JsonObject cityJson(JsonObject c) {
        JsonObject o = strip(c);
        JsonArray langs = new JsonArray();
        for (JsonElement code : c.getAsJsonArray("languages")) {
            for (JsonElement l : seed.getAsJsonArray("languages")) {
                if (l.getAsJsonObject().get("code").getAsString().equals(code.getAsString())) {
                    langs.add(l.deepCopy());
                }
            }
        }
        o.add("languages", langs);
        return o;
    }

    private JsonElement countries() {
        JsonArray out = new JsonArray();
        for (JsonElement co : seed.getAsJsonArray("countries")) {
            JsonObject o = strip(co.getAsJsonObject());
            JsonArray cities = new JsonArray();
            for (JsonElement ci : co.getAsJsonObject().getAsJsonArray("cities")) {
                cities.add(cityJson(ci.getAsJsonObject()));
            }
            o.add("cities", cities);
            out.add(o);
        }
        return ok(out, null);
    }

    private JsonElement detail(Http.Req q, int id, String type) {
        JsonObject e = entity(type, id);
        JsonObject user = userOrNull(q);
        if (type.equals("6")) {
            return ok(dealJson(e, user, user == null ? null : user.get("id").getAsInt()), null);
        }
        JsonObject d = strip(e.getAsJsonObject("_detail"));
        d.addProperty("id", id);
        d.addProperty("is_favourited", isBookmarked(user, e));
        if (type.equals("1")) {
            JsonArray cs = new JsonArray();
            if (e.has("_cuisines")) {
                for (JsonElement cid : e.getAsJsonArray("_cuisines")) {
                    for (JsonElement c : seed.getAsJsonArray("cuisines")) {
                        if (c.getAsJsonObject().get("id").getAsInt() == cid.getAsInt()) {
                            cs.add(c.deepCopy());
                        }
                    }
                }
            }
            d.add("cuisines", cs);
            List<JsonObject> reviews = reviewList(type, id);
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(3, reviews.size()); i++) {
                first.add(reviews.get(i));
            }
            d.add("reviews", first);
            d.addProperty("num_reviews", reviews.size());
        }
        return ok(d, null);
    }

    private List<JsonObject> reviewList(String type, int id) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonObject("reviews").getAsJsonArray(key(type, id));
        if (a != null) {
            for (JsonElement r : a) {
                out.add(r.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private JsonElement reviews(Http.Req q, int id, String type) {
        entity(type, id);
        List<JsonObject> all = reviewList(type, id);
        JsonObject page = pageOf(all, intOr(q.q("page"), 1), pageSize);
        return ok(page.get("items"), null);
    }

    // =====================================================================================
    // bookmarks
    // =====================================================================================

    private JsonElement bookmark(Http.Req q, String type, int id, boolean add) {
        JsonObject u = requireUser(q);
        JsonObject e = entity(type, id);
        Set<String> b = bookmarks.get(u.get("id").getAsInt());
        String k = key(type, id);
        if (add) {
            b.remove(k);
            b.add(k);
            return ok(new JsonObject(), "\"" + str(e, "name") + "\" was added to your bookmarks");
        }
        if (!b.remove(k)) {
            throw new Http.ApiError(400, E_NOT_FOUND, "This item is not in your bookmarks");
        }
        return ok(new JsonObject(), "\"" + str(e, "name") + "\" was removed from your bookmarks");
    }

    private JsonElement bookmarkList(Http.Req q) {
        JsonObject u = requireUser(q);
        List<String> keys = new ArrayList<>(bookmarks.get(u.get("id").getAsInt()));
        Collections.reverse(keys);
        List<JsonObject> list = new ArrayList<>();
        for (String k : keys) {
            JsonObject e = entities.get(k);
            if (e != null) {
                list.add(e);
            }
        }
        list = filter(list, q);
        sort(list, q);
        List<JsonObject> json = toJson(list, u);
        if ("true".equalsIgnoreCase(q.q("all"))) {
            JsonArray a = new JsonArray();
            for (JsonObject o : json) {
                a.add(o);
            }
            return listOk(a);
        }
        return pageOf(json, intOr(q.q("page"), 1), pageSize);
    }

    // =====================================================================================
    // deals and redemptions
    // =====================================================================================

    private int redemptionCount(int couponId, Integer userId) {
        int n = 0;
        for (JsonObject r : redemptions.values()) {
            if (r.get("coupon_id").getAsInt() == couponId && "1".equals(str(r, "state"))
                && (userId == null || r.get("tourist_id").getAsInt() == userId)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject dealJson(JsonObject e, JsonObject user, Integer touristId) {
        JsonObject d = strip(e.getAsJsonObject("_detail"));
        int id = e.get("entity_id").getAsInt();
        d.addProperty("id", id);
        d.addProperty("is_favourited", isBookmarked(user, e));
        d.addProperty("total_redemption", redemptionCount(id, null));
        d.addProperty("no_of_redemption", touristId == null ? 0 : redemptionCount(id, touristId));
        long now = Http.nowMillis();
        boolean open = parseIso(str(d, "claim_start_time")) <= now && now <= parseIso(str(d, "claim_end_time"));
        d.addProperty("state", open ? 1 : 0);
        return d;
    }

    private JsonElement coupons(Http.Req q) {
        List<JsonObject> list = new ArrayList<>();
        boolean notExpired = "true".equalsIgnoreCase(q.q("not_expired"));
        long now = Http.nowMillis();
        for (JsonObject e : entities.values()) {
            if (!e.get("entity_type").getAsString().equals("6")) {
                continue;
            }
            if (notExpired && parseIso(str(e, "coupon_claim_end_at")) < now) {
                continue;
            }
            list.add(e);
        }
        list = filter(list, q);
        sort(list, q);
        return pageOf(toJson(list, userOrNull(q)), intOr(q.q("page"), 1), pageSize);
    }

    private JsonElement coupon(Http.Req q, int id) {
        JsonObject e = entity("6", id);
        JsonObject user = userOrNull(q);
        Integer tourist = null;
        String t = q.q("tourist_id");
        if (t != null && !t.isEmpty()) {
            tourist = intOr(t, -1);
        } else if (user != null) {
            tourist = user.get("id").getAsInt();
        }
        return ok(dealJson(e, user, tourist), null);
    }

    private JsonObject redemptionJson(JsonObject r) {
        return strip(r);
    }

    private JsonElement redeem(Http.Req q) {
        JsonObject u = requireUser(q);
        int couponId = intField(q, "coupon_id");
        JsonObject e = entity("6", couponId);
        JsonObject d = e.getAsJsonObject("_detail");
        int userId = u.get("id").getAsInt();
        String touristField = q.f("tourist_id");
        if (touristField != null && intOr(touristField, -1) != userId) {
            throw new Http.ApiError(400, E_VALIDATION, "The tourist does not match the logged-in user");
        }
        long now = Http.nowMillis();
        if (now < parseIso(str(d, "claim_start_time")) || now > parseIso(str(d, "claim_end_time"))) {
            throw new Http.ApiError(400, E_CLAIM_PERIOD, "This offer can't be redeemed now");
        }
        boolean unlimited = d.get("unlimited_redemption").getAsBoolean();
        int limit = d.get("limit_redemption").getAsInt();
        if (!unlimited && limit > 0 && redemptionCount(couponId, null) >= limit) {
            throw new Http.ApiError(400, E_LIMIT, "This offer has been fully redeemed");
        }
        int perUser = d.get("no_of_redemption_per_user").getAsInt();
        if (!unlimited && perUser > 0 && redemptionCount(couponId, userId) >= perUser) {
            throw new Http.ApiError(400, E_ALREADY_REDEEMED, "You have already redeemed this offer");
        }
        boolean needsPasscode = !d.get("no_verify_pass_code").getAsBoolean();
        JsonObject r = null;
        if (needsPasscode) {
            // an earlier unverified redemption of the same user is reused
            for (JsonObject x : redemptions.values()) {
                if (x.get("coupon_id").getAsInt() == couponId && x.get("tourist_id").getAsInt() == userId
                    && "0".equals(str(x, "state"))) {
                    r = x;
                }
            }
        }
        if (r == null) {
            r = new JsonObject();
            int rid = nextRedemptionId++;
            r.addProperty("id", rid);
            r.addProperty("redemption_id", rid);
            r.addProperty("coupon_id", couponId);
            r.addProperty("tourist_id", userId);
            byte[] b = new byte[12];
            RANDOM.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x));
            }
            r.addProperty("token", sb.toString());
            r.addProperty("code", str(d, "code"));
            r.addProperty("created_at", iso(now));
            r.addProperty("state", needsPasscode ? "0" : "1");
            r.addProperty("message", needsPasscode ? "Ask the outlet staff to enter the passcode" : str(d, "redeem_success_message"));
            redemptions.put(rid, r);
        }
        if (needsPasscode) {
            throw new Http.ApiError(400, E_NOT_VERIFIED, "Please ask the outlet staff to verify this redemption",
                redemptionJson(r));
        }
        return ok(redemptionJson(r), str(d, "redeem_success_message"));
    }

    private JsonElement verifyPasscode(Http.Req q) {
        String token = required(q, "token");
        int rid = intField(q, "redemption_id");
        String pass = required(q, "pass_code");
        JsonObject r = redemptions.get(rid);
        if (r == null || !token.equals(str(r, "token"))) {
            throw new Http.ApiError(404, E_NOT_FOUND, "Redemption not found");
        }
        JsonObject u = userOrNull(q);
        if (u != null && u.get("id").getAsInt() != r.get("tourist_id").getAsInt()) {
            throw new Http.ApiError(404, E_NOT_FOUND, "Redemption not found");
        }
        JsonObject d = entity("6", r.get("coupon_id").getAsInt()).getAsJsonObject("_detail");
        if ("1".equals(str(r, "state"))) {
            return ok(redemptionJson(r), "Already verified");
        }
        if (!pass.equals(str(d, "pass_code"))) {
            throw new Http.ApiError(400, E_WRONG_PASSCODE, "The passcode is not correct");
        }
        r.addProperty("state", "1");
        r.addProperty("verified_at", iso(Http.nowMillis()));
        r.addProperty("message", str(d, "redeem_success_message"));
        return ok(redemptionJson(r), str(d, "redeem_success_message"));
    }

    // =====================================================================================
    // contests and notifications
    // =====================================================================================

    private JsonObject findContest(int id) {
        for (JsonElement c : seed.getAsJsonArray("contests")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new Http.ApiError(404, E_NOT_FOUND, "Contest not found");
    }

    private JsonObject contestJson(JsonObject c, JsonObject user) {
        JsonObject o = strip(c);
        int id = c.get("id").getAsInt();
        int participants = 0;
        for (Set<Integer> s : contestJoins.values()) {
            if (s.contains(id)) {
                participants++;
            }
        }
        o.addProperty("participants", participants);
        boolean joined = false;
        int points = 0;
        if (user != null) {
            int uid = user.get("id").getAsInt();
            Set<Integer> s = contestJoins.get(uid);
            joined = s != null && s.contains(id);
            JsonObject table = seed.getAsJsonObject("contest_points");
            for (JsonElement ev : contestEvents) {
                JsonObject x = ev.getAsJsonObject();
                if (x.get("user_id").getAsInt() == uid && x.get("contest_id").getAsInt() == id) {
                    JsonElement p = table.get(str(x, "name"));
                    points += p == null ? 0 : p.getAsInt();
                }
            }
        }
        o.addProperty("joined", joined);
        o.addProperty("points", points);
        return o;
    }

    private JsonElement contestUpcoming(Http.Req q) {
        long now = Http.nowMillis();
        JsonObject best = null;
        for (JsonElement c : seed.getAsJsonArray("contests")) {
            JsonObject o = c.getAsJsonObject();
            if (parseIso(str(o, "end_date")) < now) {
                continue;
            }
            if (best == null || parseIso(str(o, "start_date")) < parseIso(str(best, "start_date"))) {
                best = o;
            }
        }
        if (best == null) {
            throw new Http.ApiError(404, E_NOT_FOUND, "No upcoming contest");
        }
        return ok(contestJson(best, userOrNull(q)), null);
    }

    private JsonElement contestJoined(Http.Req q) {
        JsonObject u = requireUser(q);
        Set<Integer> s = contestJoins.get(u.get("id").getAsInt());
        JsonArray items = new JsonArray();
        long now = Http.nowMillis();
        for (JsonElement c : seed.getAsJsonArray("contests")) {
            JsonObject o = c.getAsJsonObject();
            if (s != null && s.contains(o.get("id").getAsInt()) && parseIso(str(o, "end_date")) >= now) {
                items.add(contestJson(o, u));
            }
        }
        return listOk(items);
    }

    private JsonElement contestJoin(Http.Req q, int id) {
        JsonObject u = requireUser(q);
        String fieldId = q.f("id");
        if (fieldId != null && intOr(fieldId, -1) != id) {
            throw new Http.ApiError(400, E_VALIDATION, "The contest ids do not match");
        }
        JsonObject c = findContest(id);
        if (parseIso(str(c, "end_date")) < Http.nowMillis()) {
            throw new Http.ApiError(400, E_CONTEST, "This contest has ended");
        }
        int uid = u.get("id").getAsInt();
        Set<Integer> s = contestJoins.get(uid);
        if (s == null) {
            s = new HashSet<>();
            contestJoins.put(uid, s);
        }
        boolean added = s.add(id);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("contest", contestJson(c, u));
        o.addProperty("message", added ? "You have joined the contest" : "You have already joined this contest");
        return o;
    }

    private JsonElement contestEvent(Http.Req q) {
        JsonObject u = requireUser(q);
        String data = required(q, "event_data");
        JsonArray events;
        try {
            JsonElement e = JsonParser.parseString(data);
            if (e.isJsonArray()) {
                events = e.getAsJsonArray();
            } else if (e.isJsonObject()) {
                events = new JsonArray();
                events.add(e);
            } else {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException ex) {
            throw new Http.ApiError(400, E_VALIDATION, "event_data must be a JSON list of events");
        }
        int uid = u.get("id").getAsInt();
        Set<Integer> joined = contestJoins.get(uid);
        long now = Http.nowMillis();
        int recorded = 0;
        for (JsonElement c : seed.getAsJsonArray("contests")) {
            JsonObject co = c.getAsJsonObject();
            int cid = co.get("id").getAsInt();
            if (joined == null || !joined.contains(cid)
                || now < parseIso(str(co, "start_date")) || now > parseIso(str(co, "end_date"))) {
                continue;
            }
            for (JsonElement ev : events) {
                if (!ev.isJsonObject()) {
                    continue;
                }
                JsonObject eo = ev.getAsJsonObject();
                String name = null;
                for (String k : new String[] {"name", "event_name", "eventName", "event"}) {
                    if (name == null && eo.has(k) && eo.get(k).isJsonPrimitive()) {
                        name = eo.get(k).getAsString();
                    }
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("user_id", uid);
                rec.addProperty("contest_id", cid);
                rec.addProperty("name", name);
                rec.add("event", eo.deepCopy());
                rec.addProperty("at", iso(now));
                contestEvents.add(rec);
                recorded++;
            }
        }
        return ok(new JsonObject(), recorded + " event(s) recorded");
    }

    private JsonElement gpsNotifications(Http.Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("gps_notifications")) {
            all.add(strip(e.getAsJsonObject()));
        }
        return pageOf(all, intOr(q.q("page"), 1), pageSize);
    }

    private JsonElement journeyNotifications() {
        JsonArray items = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("journey_notifications")) {
            JsonObject o = strip(e.getAsJsonObject());
            // the app reads deeplink_info as a JSON string
            o.addProperty("deeplink_info", Http.GSON.toJson(o.get("deeplink_info")));
            items.add(o);
        }
        return listOk(items);
    }

    // =====================================================================================
    // bookings
    // =====================================================================================

    private static String last4(String card) {
        String d = card == null ? "" : card.replaceAll("[^0-9]", "");
        return d.length() < 4 ? d : d.substring(d.length() - 4);
    }

    /** Billing: the card is charged only when a test's own call set billing paid. */
    private void charge(String what, double amount, String currency, String card) {
        if (!billingPaid) {
            JsonObject declined = new JsonObject();
            declined.addProperty("what", what);
            declined.addProperty("amount", amount);
            declined.addProperty("currency", currency);
            declined.addProperty("card_last4", last4(card));
            declined.addProperty("status", "declined");
            throw new Http.ApiError(402, E_PAYMENT_DECLINED, "The payment was declined", declined);
        }
    }

    private JsonObject newBooking(String kind, JsonObject user) {
        JsonObject b = new JsonObject();
        int id = nextBookingId++;
        b.addProperty("booking_id", id);
        b.addProperty("kind", kind);
        b.addProperty("user_id", user == null ? null : user.get("id").getAsInt());
        b.addProperty("created_at", iso(Http.nowMillis()));
        return b;
    }

    private static String dateOnly(String s, String field) {
        if (s == null) {
            throw missing(field);
        }
        String t = s.trim();
        for (String fmt : new String[] {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(fmt, Locale.US);
            f.setLenient(false);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date d = f.parse(t.length() > 10 ? t.substring(0, 10) : t);
                SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                out.setTimeZone(TimeZone.getTimeZone("UTC"));
                return out.format(d);
            } catch (ParseException ignore) {
                // next format
            }
        }
        throw new Http.ApiError(400, E_VALIDATION, "The field '" + field + "' is not a date");
    }

    private static String today() {
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        out.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        return out.format(new Date(Http.nowMillis()));
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.format(new Date(f.parse(date).getTime() + days * 86400000L));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Chope ----

    private JsonObject restaurant(String id, String field) {
        if (id == null || id.trim().isEmpty()) {
            throw missing(field);
        }
        JsonObject e = entities.get(key("1", intOr(id, -1)));
        if (e == null || !e.has("_chope")) {
            throw new Http.ApiError(404, E_NOT_FOUND, "This restaurant does not take bookings");
        }
        return e;
    }

    private int chopeFree(JsonObject e, String date, String slot) {
        int cap = e.getAsJsonObject("_chope").get("seats_per_slot").getAsInt();
        Integer used = chopeBooked.get(e.get("entity_id").getAsInt() + "|" + date + "|" + slot);
        return cap - (used == null ? 0 : used);
    }

    private static long slotEpoch(String date, String slot) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        try {
            return f.parse(date + " " + slot).getTime() / 1000L;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement chopeTimes(Http.Req q) {
        String date = dateOnly(q.f("date"), "date");
        int adults = intField(q, "adults");
        int children = intOr(q.f("children"), 0);
        JsonObject e = restaurant(q.f("restaurant_id"), "restaurant_id");
        if (adults < 1) {
            throw new Http.ApiError(400, E_VALIDATION, "At least one adult is needed");
        }
        if (date.compareTo(today()) < 0) {
            throw new Http.ApiError(400, E_VALIDATION, "The date is in the past");
        }
        long now = Http.nowMillis() / 1000L;
        JsonArray out = new JsonArray();
        for (JsonElement s : e.getAsJsonObject("_chope").getAsJsonArray("slots")) {
            String slot = s.getAsString();
            long epoch = slotEpoch(date, slot);
            int free = chopeFree(e, date, slot);
            JsonObject t = new JsonObject();
            t.addProperty("time", slot);
            t.addProperty("datetime", epoch);
            t.addProperty("date", date);
            t.addProperty("seats_left", Math.max(0, free));
            t.addProperty("available", epoch > now && free >= adults + children);
            out.add(t);
        }
        return ok(out, null);
    }

    private JsonElement chopeBook(Http.Req q) {
        JsonObject user = userOrNull(q);
        String dtRaw = required(q, "datetime");
        long dt = (long) Double.parseDouble(dtRaw);
        if (dt > 100000000000L) {
            dt /= 1000L;
        }
        int adults = intField(q, "adults");
        int children = intOr(q.f("children"), 0);
        JsonObject e = restaurant(q.f("restaurant_id"), "restaurant_id");
        String first = required(q, "first_name");
        String last = required(q, "last_name");
        String email = required(q, "email");
        checkEmail(email);
        String mobile = required(q, "mobile");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm", Locale.US);
        tf.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        String date = df.format(new Date(dt * 1000L));
        String slot = tf.format(new Date(dt * 1000L));
        boolean known = false;
        for (JsonElement s : e.getAsJsonObject("_chope").getAsJsonArray("slots")) {
            known |= s.getAsString().equals(slot);
        }
        if (!known) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "The restaurant has no table at " + slot);
        }
        if (dt < Http.nowMillis() / 1000L) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "This time has already passed");
        }
        if (adults < 1) {
            throw new Http.ApiError(400, E_VALIDATION, "At least one adult is needed");
        }
        int pax = adults + children;
        if (chopeFree(e, date, slot) < pax) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "No table for " + pax + " is left at " + slot);
        }
        String k = e.get("entity_id").getAsInt() + "|" + date + "|" + slot;
        Integer used = chopeBooked.get(k);
        chopeBooked.put(k, (used == null ? 0 : used) + pax);
        JsonObject b = newBooking("chope", user);
        String ref = "CH" + (100000 + b.get("booking_id").getAsInt());
        b.addProperty("reference", ref);
        b.addProperty("restaurant_id", e.get("entity_id").getAsInt());
        b.addProperty("restaurant_name", str(e, "name"));
        b.addProperty("date", date);
        b.addProperty("time", slot);
        b.addProperty("datetime", dt);
        b.addProperty("adults", adults);
        b.addProperty("children", children);
        b.addProperty("seating", intOr(q.f("seating"), 0));
        b.addProperty("title", q.f("title"));
        b.addProperty("first_name", first);
        b.addProperty("last_name", last);
        b.addProperty("email", email);
        b.addProperty("country_code", q.f("country_code"));
        b.addProperty("mobile", mobile);
        b.addProperty("notes", q.f("notes"));
        b.addProperty("status", "confirmed");
        bookings.add(b);
        JsonArray data = new JsonArray();
        data.add(b.deepCopy());
        return ok(data, "Your table at " + str(e, "name") + " is booked for " + date + " " + slot + " (" + ref + ")");
    }

    // ---- City tours ----

    private JsonElement cityTourHotels(Http.Req q) {
        int dest = intOr(q.q("destination_id"), -1);
        String text = q.q("query") == null ? "" : q.q("query").trim().toLowerCase();
        int limit = intOr(q.q("limit"), 20);
        int offset = Math.max(0, intOr(q.q("offset"), 0));
        JsonArray out = new JsonArray();
        int seen = 0;
        for (JsonElement h : seed.getAsJsonArray("city_tour_hotels")) {
            JsonObject o = h.getAsJsonObject();
            if (dest >= 0 && o.get("destination_id").getAsInt() != dest) {
                continue;
            }
            if (!text.isEmpty() && !(str(o, "name") + " " + str(o, "address")).toLowerCase().contains(text)) {
                continue;
            }
            if (seen++ < offset) {
                continue;
            }
            if (limit > 0 && out.size() >= limit) {
                break;
            }
            out.add(strip(o));
        }
        return ok(out, null);
    }

    private JsonObject cityTourByCode(String code) {
        for (JsonObject e : entities.values()) {
            if (e.get("entity_type").getAsString().equals("10") && code.equals(str(e.getAsJsonObject("_detail"), "tour_code"))) {
                return e;
            }
        }
        throw new Http.ApiError(404, E_NOT_FOUND, "Unknown tour " + code);
    }

    private int cityTourFree(JsonObject tour, String date, int timeId) {
        JsonObject d = tour.getAsJsonObject("_detail");
        boolean timeKnown = false;
        for (JsonElement t : d.getAsJsonArray("tour_time")) {
            timeKnown |= t.getAsJsonObject().get("id").getAsInt() == timeId;
        }
        if (!timeKnown) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "Unknown departure time");
        }
        Integer used = cityTourBooked.get(str(d, "tour_code") + "|" + date + "|" + timeId);
        return d.get("seats_available").getAsInt() - (used == null ? 0 : used);
    }

    private JsonElement cityTourAvailable(Http.Req q) {
        String date = dateOnly(q.f("tour_date"), "tour_date");
        JsonObject tour = cityTourByCode(required(q, "tour_code"));
        int timeId = intField(q, "tour_time_id");
        int seats = intField(q, "n_seats");
        boolean ok = seats > 0 && date.compareTo(today()) >= 0 && cityTourFree(tour, date, timeId) >= seats;
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("seats_left", Math.max(0, cityTourFree(tour, date, timeId)));
        return o;
    }

    private JsonElement cityTourBook(Http.Req q) {
        JsonObject user = userOrNull(q);
        String date = dateOnly(q.f("tour_date"), "tour_date");
        JsonObject tour = cityTourByCode(required(q, "tour_code"));
        JsonObject d = tour.getAsJsonObject("_detail");
        int timeId = intField(q, "tour_time_id");
        int adults = intOr(q.f("adults"), intOr(q.f("n_adults"), -1));
        int children = intOr(q.f("children"), intOr(q.f("n_children"), 0));
        int seats = intOr(q.f("n_seats"), -1);
        if (adults < 0) {
            adults = seats > 0 ? seats - children : -1;
        }
        if (seats < 0) {
            seats = adults + children;
        }
        if (adults < 1) {
            throw missing("n_seats");
        }
        if (date.compareTo(today()) < 0) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "The date is in the past");
        }
        if (cityTourFree(tour, date, timeId) < seats) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "Not enough seats left on this departure");
        }
        JsonObject price = d.getAsJsonArray("pricing").get(0).getAsJsonObject();
        double amount = adults * price.get("adult_price").getAsDouble() + children * price.get("child_price").getAsDouble();
        String card = q.f("card_number");
        charge("city tour " + str(d, "tour_code"), amount, str(d, "currency"), card);
        String k = str(d, "tour_code") + "|" + date + "|" + timeId;
        Integer used = cityTourBooked.get(k);
        cityTourBooked.put(k, (used == null ? 0 : used) + seats);
        JsonObject b = newBooking("citytour", user);
        String ref = "CT" + (100000 + b.get("booking_id").getAsInt());
        b.addProperty("reference", ref);
        b.addProperty("tour_code", str(d, "tour_code"));
        b.addProperty("tour_date", date);
        b.addProperty("tour_time_id", timeId);
        b.addProperty("adults", adults);
        b.addProperty("children", children);
        b.addProperty("seats", seats);
        b.addProperty("amount", amount);
        b.addProperty("currency", str(d, "currency"));
        b.addProperty("card_last4", last4(card));
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, List<String>> en : q.form.entrySet()) {
            if (!en.getKey().startsWith("card")) {
                fields.addProperty(en.getKey(), en.getValue().get(en.getValue().size() - 1));
            }
        }
        b.add("fields", fields);
        b.addProperty("status", "paid");
        bookings.add(b);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("booking_reference", ref);
        o.addProperty("message", "Your tour is booked. Reference " + ref);
        return o;
    }

    // ---- Agoda ----

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    /** The hotel whose detail gives this Agoda hotel_id (what the app sends), else the hotel with this entity id. */
    private JsonObject agodaHotel(int hotelId) {
        for (JsonObject e : entities.values()) {
            if ("0".equals(str(e, "entity_type")) && e.has("_detail")
                && hotelId == intOr(str(e.getAsJsonObject("_detail"), "hotel_id"), -1)) {
                return e;
            }
        }
        return entity("0", hotelId);
    }

    private JsonElement agodaAvailability(Http.Req q) {
        JsonObject form = q.jsonBody();
        String hotelId = firstOf(form, "hotel_id", "hotelId", "hotel");
        if (hotelId == null) {
            throw missing("hotel_id");
        }
        String checkIn = dateOnly(firstOf(form, "check_in", "checkin", "check_in_string", "checkInString", "checkIn",
            "check_in_date"), "check_in");
        int nights = intOr(firstOf(form, "nights", "night"), 1);
        int rooms = intOr(firstOf(form, "rooms", "room"), 1);
        int adults = intOr(firstOf(form, "adults", "adult"), 1);
        int children = intOr(firstOf(form, "children", "child"), 0);
        String currency = firstOf(form, "currency");
        if (currency == null) {
            currency = "SGD";
        }
        if (nights < 1 || rooms < 1 || adults < 1) {
            throw new Http.ApiError(400, E_VALIDATION, "Nights, rooms and adults must be at least 1");
        }
        if (checkIn.compareTo(today()) < 0) {
            throw new Http.ApiError(400, E_VALIDATION, "The check-in date is in the past");
        }
        JsonObject hotel = agodaHotel(intOr(hotelId, -1));
        JsonArray seeded = seed.getAsJsonObject("agoda_rooms").getAsJsonArray(String.valueOf(hotel.get("entity_id").getAsInt()));
        double tax = seed.get("agoda_tax_rate").getAsDouble();
        double fee = seed.get("agoda_fee_rate").getAsDouble();
        String searchId = "S" + Long.toString(Http.nowMillis(), 36) + Integer.toString(RANDOM.nextInt(1 << 20), 36);
        JsonArray out = new JsonArray();
        JsonObject lines = new JsonObject();
        if (seeded != null) {
            for (JsonElement re : seeded) {
                JsonObject r = re.getAsJsonObject();
                JsonObject room = r.getAsJsonObject("room");
                int occupancy = room.get("max_occupancy_per_room").getAsInt();
                int maxChildren = room.get("max_children_in_room").getAsInt();
                if (adults > occupancy * rooms || children > maxChildren * rooms) {
                    continue;
                }
                int remaining = r.get("inventory").getAsInt() - maxBooked(r.get("id").getAsInt(), checkIn, nights);
                if (remaining < rooms) {
                    continue;
                }
                double exclusive = r.get("nightly").getAsDouble() * nights * rooms;
                double taxAmount = exclusive * tax;
                double fees = exclusive * fee;
                JsonObject rate = new JsonObject();
                rate.addProperty("exclusive", money(exclusive));
                rate.addProperty("tax", money(taxAmount));
                rate.addProperty("fees", money(fees));
                rate.addProperty("inclusive", money(exclusive + taxAmount + fees));
                JsonObject a = new JsonObject();
                a.addProperty("id", r.get("id").getAsInt());
                a.addProperty("name", str(r, "name"));
                a.addProperty("remaining_rooms", remaining);
                a.addProperty("rate_plan", str(r, "rate_plan"));
                a.addProperty("policytext", str(r, "policytext"));
                a.addProperty("currency", str(r, "currency"));
                String line = searchId + "-" + r.get("id").getAsInt();
                a.addProperty("line_item_id", line);
                a.add("rate", rate);
                a.add("room", room.deepCopy());
                out.add(a);
                lines.add(line, a.deepCopy());
            }
        }
        JsonObject search = new JsonObject();
        search.addProperty("search_id", searchId);
        search.addProperty("hotel_id", hotel.get("entity_id").getAsInt());
        search.addProperty("check_in", checkIn);
        search.addProperty("nights", nights);
        search.addProperty("rooms", rooms);
        search.addProperty("adults", adults);
        search.addProperty("children", children);
        search.addProperty("currency", currency);
        search.add("lines", lines);
        agodaSearches.put(searchId, search);
        JsonObject data = new JsonObject();
        data.addProperty("search_id", searchId);
        data.add("rooms", out);
        return ok(data, out.size() == 0 ? "No rooms are available for these dates" : null);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private int maxBooked(int roomId, String checkIn, int nights) {
        int max = 0;
        for (int i = 0; i < nights; i++) {
            Integer n = agodaBooked.get(roomId + "|" + plusDays(checkIn, i));
            max = Math.max(max, n == null ? 0 : n);
        }
        return max;
    }

    private JsonElement agodaBook(Http.Req q) {
        JsonObject user = userOrNull(q);
        String searchId = required(q, "search_id");
        JsonObject search = agodaSearches.get(searchId);
        if (search == null) {
            throw new Http.ApiError(400, E_UNKNOWN_SEARCH, "This search has expired, please check availability again");
        }
        String line = required(q, "room_line_item_id");
        JsonObject offer = search.getAsJsonObject("lines").getAsJsonObject(line);
        if (offer == null) {
            throw new Http.ApiError(400, E_UNKNOWN_SEARCH, "This room is not part of the search");
        }
        for (String f : new String[] {"customer_first_name", "customer_last_name", "customer_email", "card_number",
            "card_cvc", "card_holder_name", "card_expiry_date"}) {
            required(q, f);
        }
        checkEmail(q.f("customer_email"));
        int rooms = intOr(q.f("room_count"), search.get("rooms").getAsInt());
        int roomId = offer.get("id").getAsInt();
        String checkIn = search.get("check_in").getAsString();
        int nights = search.get("nights").getAsInt();
        int inventory = 0;
        for (JsonElement re : seed.getAsJsonObject("agoda_rooms").getAsJsonArray(search.get("hotel_id").getAsString())) {
            if (re.getAsJsonObject().get("id").getAsInt() == roomId) {
                inventory = re.getAsJsonObject().get("inventory").getAsInt();
            }
        }
        if (inventory - maxBooked(roomId, checkIn, nights) < rooms) {
            throw new Http.ApiError(400, E_NOT_AVAILABLE, "This room is no longer available");
        }
        String inclusive = offer.getAsJsonObject("rate").get("inclusive").getAsString();
        charge("hotel " + search.get("hotel_id").getAsInt(), Double.parseDouble(inclusive), str(offer, "currency"),
            q.f("card_number"));
        for (int i = 0; i < nights; i++) {
            String k = roomId + "|" + plusDays(checkIn, i);
            Integer n = agodaBooked.get(k);
            agodaBooked.put(k, (n == null ? 0 : n) + rooms);
        }
        JsonObject b = newBooking("agoda", user);
        String ref = "AG" + (100000 + b.get("booking_id").getAsInt());
        b.addProperty("reference", ref);
        b.addProperty("search_id", searchId);
        b.addProperty("hotel_id", search.get("hotel_id").getAsInt());
        b.addProperty("room_id", roomId);
        b.addProperty("room_name", str(offer, "name"));
        b.addProperty("check_in", checkIn);
        b.addProperty("nights", nights);
        b.addProperty("rooms", rooms);
        b.addProperty("amount", inclusive);
        b.addProperty("currency", str(offer, "currency"));
        b.addProperty("customer_email", q.f("customer_email"));
        b.addProperty("customer_name", q.f("customer_first_name") + " " + q.f("customer_last_name"));
        b.addProperty("card_last4", last4(q.f("card_number")));
        b.addProperty("status", "paid");
        bookings.add(b);
        JsonObject data = new JsonObject();
        data.addProperty("booking_id", b.get("booking_id").getAsInt());
        data.addProperty("reference", ref);
        data.addProperty("status", "confirmed");
        return ok(data, "Your room is booked. Reference " + ref);
    }

    // =====================================================================================
    // images: a small solid PNG whose colour comes from the file name
    // =====================================================================================

    static byte[] png(String name) throws IOException {
        CRC32 h = new CRC32();
        h.update(name.getBytes(StandardCharsets.UTF_8));
        long v = h.getValue();
        int w = 16;
        int hgt = 16;
        byte[] raw = new byte[hgt * (1 + w * 3)];
        for (int y = 0; y < hgt; y++) {
            int row = y * (1 + w * 3);
            raw[row] = 0;
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (v >> 16);
                raw[row + 2 + x * 3] = (byte) (v >> 8);
                raw[row + 3 + x * 3] = (byte) v;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) {
            int n = def.deflate(buf);
            z.write(buf, 0, n);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) hgt, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int len = data.length;
        out.write(new byte[] {(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        long v = c.getValue();
        out.write(new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
