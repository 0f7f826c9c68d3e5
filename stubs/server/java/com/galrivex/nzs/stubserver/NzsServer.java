// Replacement for the app's backend (not available): a loopback HTTP server (JDK com.sun.net.httpserver + Gson)
// that serves every endpoint of NZSAPI.java / NZSAPI_V2.kt from in-memory state seeded from seed.json.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Server, routing and dispatch. Start with {@link #start(int)}; {@link #main} starts it by hand. */
public final class NzsServer {
    public static final int DEFAULT_PORT = 58480;

    /** One handler per method + path; the reply is computed from state and request. */
    public interface Handler { J.Reply handle(Req q); }

    private record Route(boolean auth, Handler h) {}

    private final Map<String, Route> routes = new HashMap<>();
    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;

    private NzsServer(int port) throws IOException {
        state = State.load();
        AccountArea.register(this);
        SettingArea.register(this);
        ContactArea.register(this);
        CatalogArea.register(this);
        FeaturedItemArea.register(this);
        CustomerArea.register(this);
        ContractorArea.register(this);
        OrderArea.register(this);
        PaymentArea.register(this);
        PriceArea.register(this);
        StockArea.register(this);
        ReceivedItemArea.register(this);
        StkArea.register(this);
        GrnArea.register(this);
        PorArea.register(this);
        BinmArea.register(this);
        StadjustArea.register(this);
        ReportsArea.register(this);
        VsolArea.register(this);
        OrderConfirmationArea.register(this);
        SigArea.register(this);
        ApppickingArea.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static NzsServer start(int port) {
        try {
            return new NzsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the replacement server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The live in-memory state (tests may read it or change it, e.g. the app status). */
    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        NzsServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---- routing ----

    /** Route that needs a known NzApiKey token (HTTP 403 otherwise). */
    void on(String method, String path, Handler h) { routes.put(key(method, path), new Route(true, h)); }

    /** Route the app calls without NzApiKey. */
    void open(String method, String path, Handler h) { routes.put(key(method, path), new Route(false, h)); }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + normalise(path);
    }

    /** URL-decode, drop leading spaces/slashes, collapse duplicate slashes, drop a trailing slash, lower case. */
    static String normalise(String raw) {
        String p = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        int i = 0;
        while (i < p.length() && (p.charAt(i) == ' ' || p.charAt(i) == '/')) i++;
        p = p.substring(i).replaceAll("/{2,}", "/");
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        J.Reply reply;
        try {
            Req q = new Req(ex, state);
            // The raw request target (a path starting "//" would otherwise be read as an authority).
            String target = ex.getRequestURI().toString();
            int qm = target.indexOf('?');
            Route r = routes.get(key(ex.getRequestMethod(), qm < 0 ? target : target.substring(0, qm)));
            if (r == null) {
                reply = J.reply(404, J.o("Message", "No HTTP resource was found that matches the request URI '"
                        + ex.getRequestURI() + "'."));
            } else {
                synchronized (state) {
                    if (r.auth() && q.user == null) {
                        reply = J.reply(403, J.o("Message", "Authorization has been denied for this request."));
                    } else {
                        reply = r.h().handle(q);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = J.reply(500, J.o("Message", "An error has occurred.", "ExceptionMessage", String.valueOf(e)));
        }
        if (reply.status() == 302) ex.getResponseHeaders().set("Location", reply.body().getAsString());
        byte[] out = reply.status() == 302 ? new byte[0] : J.GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject asObj(JsonElement e) { return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
}
