/*
 * Stand-in for the app's servers (test/dev only): starts, once per JVM, one local HTTP server on
 * 127.0.0.1:18080 that the JVM reaches as its plain-http proxy (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=18080). It sees the absolute URL and the Host header and dispatches on the
 * host: the app's API (GoruApiServer), OpenWeatherMap (WeatherServer), the support ticket API
 * (support.example, answered by DataXServer), anything else 404.
 * Admin calls for tests go straight to http://127.0.0.1:18080/__stub/... (loopback bypasses the
 * proxy). The DataX stand-in, when present (stubserver.DataXServer with a static start()), is
 * started from here too, and so is Branch's (BranchServer, behind the JVM's https proxy). Not part of the app.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServers {

    /** System property that marks the servers as started in this JVM (shared by all class loaders). */
    public static final String STARTED_PROPERTY = "stubserver.started";

    private static HttpServer server;
    private static GoruApiServer goru;
    private static WeatherServer weather;
    private static volatile boolean networkDown;
    private static int failNext;

    private StubServers() {
    }

    public static synchronized void start() {
        if (System.getProperty(STARTED_PROPERTY) != null) {
            return;
        }
        System.setProperty(STARTED_PROPERTY, "starting");
        int port = Integer.getInteger("stubs.port", Integer.getInteger("http.proxyPort", 18080));
        File seed = seedFile();
        goru = new GoruApiServer(seed);
        weather = new WeatherServer(goru);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        } catch (IOException e) {
            System.err.println("[stubserver] port " + port + " is taken (" + e.getMessage()
                + "); assuming a stub server is already running there");
            System.setProperty(STARTED_PROPERTY, "external");
            startDataX();
            BranchServer.start();
            return;
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
            private int n;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.start();
        System.setProperty(STARTED_PROPERTY, String.valueOf(port));
        System.err.println("[stubserver] app API + OpenWeatherMap stand-in on 127.0.0.1:" + port + " (seed " + seed + ")");
        startDataX();
        BranchServer.start();
    }

    /** Starts the DataX stand-in if it has been written (kept loose so this compiles without it). */
    private static void startDataX() {
        try {
            Class<?> c = Class.forName("stubserver.DataXServer");
            Method m = c.getMethod("start");
            m.invoke(null);
        } catch (ClassNotFoundException e) {
            // not there (yet)
        } catch (ReflectiveOperationException e) {
            System.err.println("[stubserver] DataX stand-in failed to start: " + e);
        }
    }

    static File seedFile() {
        String dir = System.getProperty("stubs.dir");
        if (dir != null) {
            File f = new File(dir, "data/goru-seed.json");
            if (f.isFile()) {
                return f;
            }
        }
        for (String p : new String[] {"stubs/server/data/goru-seed.json", "../stubs/server/data/goru-seed.json",
            "data/goru-seed.json"}) {
            File f = new File(p);
            if (f.isFile()) {
                return f.getAbsoluteFile();
            }
        }
        throw new IllegalStateException("goru-seed.json not found: set -Dstubs.dir=<project>/stubs/server");
    }

    private static boolean isApiHost(String host) {
        return host.equals("dev.travelapp.example") || host.equals("staging.travelapp.example")
            || host.equals("api.travelapp.example");
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            Http.Req req = new Http.Req(exchange);
            String host = req.host;
            if (req.path.startsWith("/__stub/")) {
                if ((host.equals("127.0.0.1") || host.equals("localhost")) && req.fromLoopback()) {
                    admin(req);
                } else {
                    Http.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            boolean api = isApiHost(host);
            boolean owm = host.equals("api.openweathermap.org");
            // Unlike the real hosts, the API and weather hosts can be told to fail: while the
            // network is marked down every such call is dropped, otherwise failNext counts down,
            // so fail=2 drops the next two calls and then answers resume; support.example is never
            // dropped.
            if ((api || owm) && shouldDrop()) {
                // simulated network failure: the connection closes without an answer
                exchange.close();
                return;
            }
            if (api) {
                goru.handle(req);
            } else if (host.equals("support.example")) {
                DataXServer.handleSupport(req);
            } else if (owm) {
                weather.handle(req);
            } else {
                Http.send(exchange, 404, "text/plain",
                    ("No stand-in for host '" + host + "'").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static synchronized boolean shouldDrop() {
        if (networkDown) {
            return true;
        }
        if (failNext > 0) {
            failNext--;
            return true;
        }
        return false;
    }

    private static void admin(Http.Req req) throws IOException {
        String p = req.path;
        if (p.startsWith("/__stub/datax/")) {
            DataXServer.adminFromProxy(req);
            return;
        }
        JsonObject o = new JsonObject();
        switch (p) {
            case "/__stub/health":
                o.addProperty("ok", true);
                break;
            case "/__stub/reset":
                if (!requirePost(req)) {
                    return;
                }
                goru.reset();
                DataXServer.reset();
                synchronized (StubServers.class) {
                    networkDown = false;
                    failNext = 0;
                }
                o.addProperty("reset", true);
                break;
            case "/__stub/billing":
                if ("POST".equals(req.method)) {
                    String paid = req.q("paid");
                    if (paid == null) {
                        paid = req.f("paid");
                    }
                    goru.setBillingPaid("true".equalsIgnoreCase(paid));
                }
                o.addProperty("paid", goru.isBillingPaid());
                break;
            case "/__stub/network":
                if (!requirePost(req)) {
                    return;
                }
                synchronized (StubServers.class) {
                    if (req.q("down") != null) {
                        networkDown = "true".equalsIgnoreCase(req.q("down"));
                    }
                    if (req.q("fail") != null) {
                        failNext = Math.max(0, Integer.parseInt(req.q("fail")));
                    }
                    o.addProperty("down", networkDown);
                    o.addProperty("fail", failNext);
                }
                break;
            case "/__stub/bookings":
                Http.sendJson(req.exchange, 200, goru.bookingsJson());
                return;
            case "/__stub/outbox":
                Http.sendJson(req.exchange, 200, goru.outboxJson(req.q("email")));
                return;
            case "/__stub/state":
                Http.sendJson(req.exchange, 200, goru.stateJson());
                return;
            default:
                Http.send(req.exchange, 404, "text/plain", "Unknown admin call".getBytes(StandardCharsets.UTF_8));
                return;
        }
        Http.sendJson(req.exchange, 200, o);
    }

    private static boolean requirePost(Http.Req req) throws IOException {
        if (!"POST".equals(req.method)) {
            Http.send(req.exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return false;
        }
        return true;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (server == null) {
            System.err.println("[stubserver] not started here");
            return;
        }
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }
}
