// Replacement for the app's backend (not available): JSON helpers and the app's reply shapes
// (BaseServerResponse with status_code/Message/ModelState/success, the `sucess` responses, v2 Success/Message).
package com.galrivex.nzs.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/** Tiny JSON toolkit plus the reply shapes the app's presenters read. */
final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {}

    record Reply(int status, JsonElement body) {}

    static Reply reply(int status, JsonElement body) { return new Reply(status, body); }

    // ---- building ----

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    /** Copies all members of src into dst (overwriting) and returns dst. */
    static JsonObject put(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue());
        return dst;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    // ---- reading ----

    /** Member by name, case-insensitively. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            if (m.getKey().equalsIgnoreCase(key)) return m.getValue();
        }
        return null;
    }

    /** String member ("" when absent or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString().trim();
        return e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static boolean eq(String a, String b) { return a != null && b != null && a.trim().equalsIgnoreCase(b.trim()); }

    static double d(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) { return d(s(o, key)); }

    /** Quantity the way this backend writes it: three decimals ("5.000"). */
    static String n3(double v) { return String.format(Locale.ROOT, "%.3f", v); }

    /** Money with two decimals. */
    static String n2(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** Whole number if integral, else plain. */
    static String n(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    // ---- BaseServerResponse shapes ----

    /** HTTP 200 BaseServerResponse with extra members from kv. */
    static Reply ok(Object... kv) { return ok(o(kv)); }

    static Reply ok(JsonObject extra) {
        JsonObject o = o("status_code", "200", "Message", "Success", "success", true);
        return reply(200, put(o, extra));
    }

    /** HTTP 400 BaseServerResponse: the message in Message and in ModelState.info[0]. */
    static Reply bad(String msg, Object... kv) { return fail(400, msg, kv); }

    static Reply fail(int status, String msg, Object... kv) {
        JsonObject o = o("status_code", String.valueOf(status), "Message", msg, "success", false,
                "ModelState", o("info", a(msg)));
        return reply(status, put(o, o(kv)));
    }

    /** Inner {Status, StatusTxt} object many warehouse replies carry as "Response". */
    static JsonObject st(String status, String txt) { return o("Status", status, "StatusTxt", txt); }

    // ---- own-field shapes ----

    /** The three responses with "sucess":"1" (OC picking list / confirm / counted quantity). */
    static Reply sucess(String msg, Object... kv) {
        return reply(200, put(o("status_code", "200", "sucess", "1", "message", msg), o(kv)));
    }

    /** Their refusal: "sucess":"0" with the reason in message (HTTP 200: the app reads the flag first). */
    static Reply sucessFail(String msg, Object... kv) {
        return reply(200, put(o("status_code", "200", "sucess", "0", "message", msg,
                "ModelState", o("info", a(msg))), o(kv)));
    }

    /** v2 picking success: "Success":"1". */
    static Reply v2(String msg, Object... kv) { return reply(200, put(o("Success", "1", "Message", msg), o(kv))); }

    /** v2 picking refusal: "Success":"0" with the reason in Message (HTTP 200, the app reads the flag). */
    static Reply v2no(String msg, Object... kv) { return reply(200, put(o("Success", "0", "Message", msg), o(kv))); }
}
