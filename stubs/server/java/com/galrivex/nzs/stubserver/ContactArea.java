// Replacement for the app's backend (not available): Contact endpoints (trade areas, branch lists north/south,
// nearest branches by coordinates).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ContactArea {
    private ContactArea() {}

    static void register(NzsServer s) {
        s.open("GET", "api/contact/tradeareas", ContactArea::tradeAreas);
        s.on("GET", "api/contact/nearest", ContactArea::nearest);
        s.on("GET", "api/Contact/ContactBranchList", ContactArea::byIsland);
        s.on("GET", "api/Contact/BranchList", q -> J.reply(200, branches(q.st)));
    }

    /** Branch rows as the app's BranchList (the seed's "Island" marker left out). */
    static JsonArray branches(State st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("branches")) out.add(branch(e.getAsJsonObject()));
        return out;
    }

    static JsonObject branch(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("Island");
        return o;
    }

    /** code "" gives the LEVEL1 areas, a LEVEL1 code gives its LEVEL2 children. */
    private static J.Reply tradeAreas(Req q) {
        String code = q.q("code");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.st.list("tradeAreas")) {
            JsonObject t = e.getAsJsonObject();
            boolean match = code.isEmpty() ? "LEVEL1".equals(J.s(t, "Level")) : J.eq(J.s(t, "Parent"), code);
            if (match) out.add(J.o("Level", J.s(t, "Level"), "Code", J.s(t, "Code"), "Description", J.s(t, "Description")));
        }
        return J.reply(200, out);
    }

    private static J.Reply byIsland(Req q) {
        Map<String, JsonArray> north = new LinkedHashMap<>(), south = new LinkedHashMap<>();
        for (JsonElement e : q.st.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, JsonArray> side = J.eq(J.s(b, "Island"), "South") ? south : north;
            side.computeIfAbsent(J.s(J.obj(b, "Address"), "City"), k -> new JsonArray()).add(branch(b));
        }
        return J.ok("NorthIsland", cities(north), "SouthIsland", cities(south));
    }

    private static JsonArray cities(Map<String, JsonArray> m) {
        JsonArray a = new JsonArray();
        m.forEach((city, list) -> a.add(J.o("City", city, "ContactList", list)));
        return a;
    }

    /** All branches sorted by great-circle distance from the given point; ModifiedName carries the distance. */
    private static J.Reply nearest(Req q) {
        if (q.q("latitude").isEmpty() || q.q("longitude").isEmpty()) {
            return J.bad("latitude and longitude are required.");
        }
        double lat = J.d(q.q("latitude")), lon = J.d(q.q("longitude"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : q.st.list("branches")) {
            JsonObject b = branch(e.getAsJsonObject());
            double km = km(lat, lon, J.d(b, "Latitude"), J.d(b, "Longitude"));
            b.addProperty("Distance", String.format(Locale.ROOT, "%.1f", km));
            b.addProperty("ModifiedName", J.s(b, "Name") + String.format(Locale.ROOT, " (%.1f km)", km));
            list.add(b);
        }
        list.sort(Comparator.comparingDouble(b -> J.d(b, "Distance")));
        return J.reply(200, J.el(list));
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
