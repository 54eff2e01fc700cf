/*
 * Stand-in for Branch's link server (test/dev only; not part of the app). The Branch SDK
 * (io.branch.sdk.android:library 2.19.5) posts JSON to https://api.branch.io/v1/<call>, with the
 * app's branch_key in every body. This server answers the calls it makes for the app:
 * v1/install and v1/open open a session (ids for the device, the user and the session; the
 * install's user link is the SDK's long-link form), v1/url makes a short link from the request's
 * link data (tags, channel, feature, stage, campaign, type, duration, data) for the user of an
 * open session, and v1/close ends the session. Devices, users and sessions are kept in
 * memory; the same link data of the same user gives the same link.
 * The JVM reaches it through its https proxy (-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=18443),
 * which this class runs too: each CONNECT to Branch's host is tunnelled to this server's HTTPS
 * port (on 127.0.0.1), any other CONNECT to the address the hosts file gives (the DataX hosts),
 * so TLS stays end to end. The certificate in stub-tls.p12 also names api.branch.io.
 * Started by StubServers.start().
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public final class BranchServer {

    /** System property that marks the servers as started in this JVM (shared by all class loaders). */
    public static final String STARTED_PROPERTY = "stubserver.branch.started";
    static final String HOST = "api.branch.io";
    /** Where the SDK's own links live (its long links are https://bnc.lt/a/<key>?...). */
    static final String LINK_BASE = "https://bnc.lt/";

    private static HttpsServer server;
    private static ExecutorService pool;

    /**
     * Devices, users and sessions live only in this object and are gone when the JVM exits, unlike
     * Branch's service, which keeps them.
     */
    private final Map<String, String> identityByDevice = new HashMap<>();
    private final Map<String, String> deviceByIdentity = new HashMap<>();
    private final Map<String, String> identityBySession = new HashMap<>();

    private BranchServer() {
    }

    public static synchronized void start() {
        if (System.getProperty(STARTED_PROPERTY) != null) {
            return;
        }
        System.setProperty(STARTED_PROPERTY, "starting");
        int proxyPort = Integer.getInteger("https.proxyPort", 18443);
        ServerSocket proxy;
        try {
            proxy = new ServerSocket(proxyPort, 64, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            System.err.println("[stubserver] https proxy port " + proxyPort + " is taken (" + e.getMessage()
                + "); assuming the Branch stand-in is already running there");
            System.setProperty(STARTED_PROPERTY, "external");
            return;
        }
        BranchServer branch = new BranchServer();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-branch");
            t.setDaemon(true);
            return t;
        });
        try {
            SSLContext ssl = DataXServer.sslContext(new File(DataXServer.stubsDir(), "stub-tls.p12"));
            DataXServer.warmUp(ssl);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (Exception e) {
            System.setProperty(STARTED_PROPERTY, "failed");
            throw new IllegalStateException("Branch stand-in: TLS setup failed: " + e, e);
        }
        server.createContext("/", branch::handle);
        server.setExecutor(pool);
        server.start();
        pool.execute(() -> accept(proxy));
        System.setProperty(STARTED_PROPERTY, String.valueOf(proxyPort));
        System.err.println("[stubserver] Branch stand-in on https://127.0.0.1:" + server.getAddress().getPort()
            + ", https proxy on 127.0.0.1:" + proxyPort);
    }

    // ---------------------------------------------------------------- Branch's API

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Http.Req req = new Http.Req(exchange);
            JsonObject body = req.jsonBody();
            String key = str(body, "branch_key");
            // Any key that starts with key_ is accepted here. Branch's API checks that the key
            // belongs to an app.
            if (!"POST".equals(req.method) || !key.startsWith("key_")) {
                error(exchange, 400, "Invalid or missing app id, Branch key, or secret");
                return;
            }
            JsonObject answer;
            switch (req.path) {
                case "/v1/install":
                    answer = openSession(key, str(body, "hardware_id"), null);
                    break;
                case "/v1/open":
                    answer = openSession(key, null, body);
                    break;
                case "/v1/url":
                    answer = makeLink(body);
                    break;
                case "/v1/close":
                    synchronized (this) {
                        identityBySession.remove(str(body, "session_id"));
                    }
                    answer = new JsonObject();
                    break;
                default:
                    error(exchange, 404, "No Branch call " + req.path);
                    return;
            }
            if (answer == null) {
                error(exchange, 400, "No open session for this user");
            } else {
                Http.sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, e.getMessage());
        }
    }

    /** An install names the device (a new user for a new device); an open names the user it had. */
    private synchronized JsonObject openSession(String key, String hardwareId, JsonObject open) {
        String identity;
        String device;
        if (open == null) {
            identity = identityByDevice.get(hardwareId);
            device = identity == null ? newId() : deviceByIdentity.get(identity);
            if (identity == null) {
                identity = newId();
                identityByDevice.put(hardwareId, identity);
            }
        } else {
            device = str(open, "device_fingerprint_id");
            identity = str(open, "identity_id");
            if (device.isEmpty() || identity.isEmpty()) {
                throw new IllegalArgumentException("An open needs the device and the user of the install");
            }
        }
        deviceByIdentity.put(identity, device);
        String session = newId();
        identityBySession.put(session, identity);
        JsonObject data = new JsonObject();
        data.addProperty("+clicked_branch_link", false);
        data.addProperty("+is_first_session", open == null);
        JsonObject o = new JsonObject();
        o.addProperty("session_id", session);
        o.addProperty("identity_id", identity);
        o.addProperty("device_fingerprint_id", device);
        o.addProperty("link", LINK_BASE + "a/" + key + "?%24identity_id=" + identity);
        o.addProperty("data", data.toString());
        return o;
    }

    /** The short link for the link data of the request, made for the user of its open session. */
    private synchronized JsonObject makeLink(JsonObject body) {
        String identity = identityBySession.get(str(body, "session_id"));
        // A link is made only for the user of a session opened on this server. Branch's v1/url
        // makes one from the branch_key alone.
        if (identity == null || !identity.equals(str(body, "identity_id"))) {
            return null;
        }
        JsonObject link = new JsonObject();
        for (String name : new String[] {"tags", "channel", "feature", "stage", "campaign", "type", "duration", "data"}) {
            if (body.has(name)) {
                link.add(name, body.get(name));
            }
        }
        // The code is taken from the user and the link data only, so repeating a request gives the
        // same link.
        String code = code(identity + Http.GSON.toJson(link));
        JsonObject o = new JsonObject();
        o.addProperty("url", LINK_BASE + code);
        return o;
    }

    private static String code(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newId() {
        return Long.toString(UUID.randomUUID().getMostSignificantBits() >>> 1);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        Http.sendJson(exchange, status, o);
    }

    // ---------------------------------------------------------------- the JVM's https proxy

    private static void accept(ServerSocket proxy) {
        while (true) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT host:port: Branch's host goes to this server, other hosts where the hosts file sends them. */
    private static void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // the proxy's request headers are not needed
            }
            OutputStream out = client.getOutputStream();
            int colon = request.length < 2 ? -1 : request[1].lastIndexOf(':');
            if (!"CONNECT".equals(request[0]) || colon < 0) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            String host = request[1].substring(0, colon);
            Socket upstream;
            try {
                upstream = HOST.equals(host)
                    ? new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())
                    : new Socket(host, Integer.parseInt(request[1].substring(colon + 1)));
            } catch (IOException | NumberFormatException e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            pool.execute(() -> copy(upstream, client));
            copy(client, upstream);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed: the tunnel ends
        }
        close(from);
        close(to);
    }

    /** One header line, read byte by byte so that nothing of the tunnelled stream is taken. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c < 0 && b.size() == 0) {
            throw new IOException("closed");
        }
        return new String(b.toByteArray(), StandardCharsets.US_ASCII);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
