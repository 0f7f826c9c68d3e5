// Replacement for the app's backend (not available): Contractor endpoints (find by barcode or name, add, update).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class ContractorArea {
    private ContractorArea() {}

    /** The exact text the app matches to open its "new contractor" screen. */
    static final String NOT_FOUND = "Contractor not found";

    static void register(NzsServer s) {
        s.on("GET", "api/Contractor/GetContractor", q -> found(byBarcode(q.st, q.q("BarCode"), q.q("StockRoomCode"))));
        s.on("POST", "api/Contractor/GetContractorByName", ContractorArea::byName);
        s.on("POST", "api/Contractor/AddContractor", ContractorArea::add);
        s.on("POST", "api/Contractor/UpdateContractor", ContractorArea::update);
    }

    static JsonObject byBarcode(State st, String barcode, String stockRoom) {
        for (JsonElement e : st.list("contractors")) {
            JsonObject c = e.getAsJsonObject();
            if (J.eq(J.s(c, "Barcode"), barcode) && roomMatches(st, J.s(c, "StockRoomCode"), stockRoom)) return c;
        }
        return null;
    }

    /** A contractor of a consignment room also belongs to the main room above it. */
    static boolean roomMatches(State st, String own, String wanted) {
        if (wanted.isEmpty() || own.isEmpty() || J.eq(own, wanted)) return true;
        JsonObject r = StkArea.room(st, own);
        return r != null && J.eq(J.s(r, "Parent"), wanted);
    }

    private static J.Reply found(JsonObject c) {
        if (c == null) return J.bad(NOT_FOUND);
        JsonObject o = c.deepCopy();
        o.addProperty("isContractorNameScan", false);
        return J.ok(o);
    }

    private static J.Reply byName(Req q) {
        String name = q.b("ContractorName").toLowerCase(Locale.ROOT), room = q.b("StockRoomCode");
        if (name.isBlank()) return J.bad(NOT_FOUND);
        for (JsonElement e : q.st.list("contractors")) {
            JsonObject c = e.getAsJsonObject();
            String full = (J.s(c, "FirstName") + " " + J.s(c, "LastName")).toLowerCase(Locale.ROOT);
            if ((full.contains(name) || J.s(c, "CompanyName").toLowerCase(Locale.ROOT).contains(name) || J.eq(J.s(c, "Barcode"), name))
                    && roomMatches(q.st, J.s(c, "StockRoomCode"), room)) {
                return found(c);
            }
        }
        return J.bad(NOT_FOUND);
    }

    private static J.Reply add(Req q) {
        String barcode = q.b("BarCode");
        if (barcode.isEmpty()) return J.bad("The contractor barcode is required.");
        if (q.b("FirstName").isEmpty() && q.b("CompanyName").isEmpty()) return J.bad("A name or company name is required.");
        if (byBarcode(q.st, barcode, "") != null) return J.bad("A contractor with barcode " + barcode + " already exists.");
        JsonObject c = J.o("StockRoomCode", q.b("StockRoomCode"), "CompanyName", q.b("CompanyName"), "Barcode", barcode,
                "FirstName", q.b("FirstName"), "LastName", q.b("LastName"));
        q.st.list("contractors").add(c);
        return found(c);
    }

    private static J.Reply update(Req q) {
        JsonObject c = byBarcode(q.st, q.b("BarCode"), "");
        if (c == null) return J.bad(NOT_FOUND);
        for (String f : new String[]{"CompanyName", "FirstName", "LastName", "StockRoomCode"}) {
            if (!q.b(f).isEmpty()) c.addProperty(f, q.b(f));
        }
        return found(c);
    }
}
