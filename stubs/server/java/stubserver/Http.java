/*
 * Stand-in for the app's server (test/dev only): request and response helpers shared by the local
 * replacements of the app's API and of OpenWeatherMap. Not part of the app.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /**
     * Wall-clock time. Read through java.time rather than System.currentTimeMillis(), which
     * Robolectric rewrites to its fake clock in classes it loads.
     */
    static long nowMillis() {
        return java.time.Instant.now().toEpochMilli();
    }

    /** One parsed request: method, path, query and form parameters, headers, raw body. */
    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String host;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final String body;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            URI uri = exchange.getRequestURI();
            String h = uri.getHost();
            if (h == null) {
                h = exchange.getRequestHeaders().getFirst("Host");
            }
            if (h == null) {
                h = "";
            }
            int colon = h.lastIndexOf(':');
            if (colon > 0 && h.indexOf(']') < colon) {
                h = h.substring(0, colon);
            }
            this.host = h.toLowerCase();
            String p = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());
            while (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = p.isEmpty() ? "/" : p;
            this.query = parsePairs(uri.getRawQuery());
            this.body = readAll(exchange.getRequestBody());
            String ct = exchange.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                this.form = parsePairs(body);
            } else {
                this.form = new LinkedHashMap<>();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        JsonObject jsonBody() {
            try {
                JsonElement e = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException ex) {
                throw new ApiError(400, 1, "The request body is not valid JSON");
            }
        }

        boolean fromLoopback() {
            return exchange.getRemoteAddress() != null
                && exchange.getRemoteAddress().getAddress() != null
                && exchange.getRemoteAddress().getAddress().isLoopbackAddress();
        }
    }

    /** An error answered in the envelope the app's CustomErrorHandler reads (GoruError). */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;
        final JsonElement data;

        ApiError(int status, int code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, int code, String message, JsonElement data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("error_code", code);
            o.addProperty("message", getMessage());
            o.addProperty("status", false);
            if (data != null) {
                o.add("data", data);
            }
            return o;
        }
    }

    static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> list = map.get(k);
            if (list == null) {
                list = new ArrayList<>();
                map.put(k, list);
            }
            list.add(v);
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
        ex.close();
    }
}
