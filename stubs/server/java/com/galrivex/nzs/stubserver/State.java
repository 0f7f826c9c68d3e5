// Replacement for the app's backend (not available): the in-memory state, loaded from seed.json at start
// (stubs/server/seed.json under the working directory, else the class path resource /seed.json), plus tokens.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** All server data: the seed's sections (mutated in place) and the issued tokens. Guarded by its own monitor. */
public final class State {
    /** The seed document; each area reads and changes its own sections. */
    final JsonObject db;
    /** token -> email */
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int serial = 1000;

    private State(JsonObject db) { this.db = db; }

    static State load() {
        Path p = Path.of("stubs", "server", "seed.json");
        try (Reader r = Files.exists(p) ? Files.newBufferedReader(p, StandardCharsets.UTF_8) : resource()) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static Reader resource() throws IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json found neither at stubs/server/seed.json nor on the class path");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- generic access ----

    /** A seed section that is a list (created empty if missing). */
    public synchronized JsonArray list(String section) {
        JsonElement e = db.get(section);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(section, e);
        }
        return e.getAsJsonArray();
    }

    /** A seed section that is an object (created empty if missing). */
    public synchronized JsonObject section(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            db.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** First row of a list section whose field equals value (case-insensitive), or null. */
    synchronized JsonObject find(String section, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : list(section)) {
            JsonObject o = e.getAsJsonObject();
            if (J.eq(J.s(o, field), value)) return o;
        }
        return null;
    }

    /** A fresh number for created things (orders, runs, references). */
    synchronized int next() { return ++serial; }

    // ---- users and tokens ----

    synchronized JsonObject user(String email) { return find("users", "Email", email); }

    synchronized String issueToken(String email) {
        byte[] b = new byte[24];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String t = sb.toString();
        tokens.put(t, email.toLowerCase());
        return t;
    }

    synchronized void dropToken(String token) { if (token != null) tokens.remove(token); }

    synchronized void dropTokensOf(String email) { tokens.values().removeIf(e -> J.eq(e, email)); }

    synchronized JsonObject userForToken(String token) {
        if (token == null) return null;
        String email = tokens.get(token.trim());
        return email == null ? null : user(email);
    }

    synchronized String randomKey(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    // ---- products ----

    /** Product by item code, web id, barcode or variant code / variant web id. */
    synchronized JsonObject product(String any) {
        if (any == null || any.isBlank()) return null;
        String k = any.trim();
        for (JsonElement e : list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (J.eq(J.s(p, "code"), k) || J.eq(J.s(p, "webId"), k)) return p;
            for (JsonElement b : J.arr(p, "barcodes")) if (J.eq(b.getAsString(), k)) return p;
            for (JsonElement v : J.arr(p, "variants")) {
                JsonObject vo = v.getAsJsonObject();
                if (J.eq(J.s(vo, "CodeOvr"), k) || J.eq(J.s(vo, "VariantWebId"), k)) return p;
            }
        }
        return null;
    }

    /** Canonical code of anything that names a product: a variant's CodeOvr, else the product code ("" if unknown). */
    synchronized String codeOf(String any) {
        JsonObject p = product(any);
        if (p == null) return "";
        for (JsonElement v : J.arr(p, "variants")) {
            JsonObject vo = v.getAsJsonObject();
            if (J.eq(J.s(vo, "CodeOvr"), any) || J.eq(J.s(vo, "VariantWebId"), any)) return J.s(vo, "CodeOvr");
        }
        return J.s(p, "code");
    }

    /** Does the scanned/typed code name the item of a line (line code = product or variant code)? */
    synchronized boolean sameItem(String lineCode, String any) {
        String c = codeOf(any);
        if (c.isEmpty()) return false;
        if (J.eq(c, lineCode)) return true;
        JsonObject p = product(lineCode);
        return p != null && J.eq(c, J.s(p, "code")); // product barcode / code also names its variant lines
    }

    /** Web id of a product or variant code. */
    synchronized String webIdOf(String code) {
        JsonObject p = product(code);
        if (p == null) return "";
        for (JsonElement v : J.arr(p, "variants")) {
            JsonObject vo = v.getAsJsonObject();
            if (J.eq(J.s(vo, "CodeOvr"), code)) return J.s(vo, "VariantWebId");
        }
        return J.s(p, "webId");
    }

    /** Display name of a user code (or the code itself). */
    synchronized String userName(String code) {
        JsonObject c = userCode(code);
        return c == null ? code : J.s(c, "name");
    }

    /** Records something sent to a printer; returns the job number. */
    synchronized int print(String what, String by) {
        int n = next();
        list("printJobs").add(J.o("job", n, "what", what, "by", by));
        return n;
    }

    /** User code row (code -> name, stockroom) or null. */
    synchronized JsonObject userCode(String code) { return find("userCodes", "code", code); }
}
