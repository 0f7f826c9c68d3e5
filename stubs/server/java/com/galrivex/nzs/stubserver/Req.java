// Replacement for the app's backend (not available): one incoming request with lenient accessors for query
// parameters and JSON body fields (names matched case-insensitively) and the token's user.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Request view: method, query (multi-valued), JSON body, NzApiKey token and the user it belongs to. */
public final class Req {
    final String method;
    final Map<String, List<String>> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final JsonElement body;
    final String token;
    final String guid;
    /** This server's address as the app reached it, e.g. http://127.0.0.1:58480/. */
    final String base;
    /** The user of a known NzApiKey token, or null. */
    final JsonObject user;
    final State st;

    Req(HttpExchange ex, State st) throws IOException {
        this.st = st;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String k = dec(eq < 0 ? part : part.substring(0, eq));
                String v = eq < 0 ? "" : dec(part.substring(eq + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        JsonElement b = null;
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                b = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                b = null;
            }
        }
        body = b;
        token = ex.getRequestHeaders().getFirst("NzApiKey");
        guid = ex.getRequestHeaders().getFirst("GUID");
        base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        user = st.userForToken(token);
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Query parameter (first value), "" when absent. */
    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
    }

    /** All values of a repeated query parameter. */
    List<String> qs(String name) {
        List<String> v = query.get(name);
        return v == null ? List.of() : v;
    }

    int qi(String name, int dflt) {
        try {
            return Integer.parseInt(q(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The JSON body as an object (empty object if none). */
    JsonObject b() { return NzsServer.asObj(body); }

    /** Body field as string, "" when absent. */
    String b(String name) { return J.s(b(), name); }

    /** First non-empty of the query parameters / body fields given. */
    String any(String... names) {
        for (String n : names) {
            String v = q(n);
            if (v.isEmpty()) v = b(n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    /** Email of the token's user ("" if none). */
    String email() { return user == null ? "" : J.s(user, "Email"); }
}
