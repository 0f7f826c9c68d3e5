// Replacement for the app's backend (not available): stadjust stock adjustment (reason codes and reference
// types; submit a signed movement with lots, which changes the stock room's quantity).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class StadjustArea {
    private StadjustArea() {}

    static void register(NzsServer s) {
        s.on("GET", "api/v2.0.6/stadjust/getstockdata", StadjustArea::config);
        s.on("POST", "api/v2.0.6/stadjust/submitstockadjustment", StadjustArea::submit);
    }

    /** The response class is not in the sources, so the data is sent under "data" and "Data". */
    private static J.Reply config(Req q) {
        JsonObject d = q.st.section("stkAdjust").deepCopy();
        return J.ok("data", d, "Data", d.deepCopy());
    }

    private static String valueOf(State st, String list, String id) {
        for (JsonElement e : J.arr(st.section("stkAdjust"), list)) {
            if (J.eq(J.s(e.getAsJsonObject(), "Id"), id)) return J.s(e.getAsJsonObject(), "Value");
        }
        return null;
    }

    private static J.Reply submit(Req q) {
        JsonObject p = q.st.product(q.b("webId"));
        String room = q.b("stkrCode");
        if (p == null) return J.bad("Item " + q.b("webId") + " was not found.");
        if (StkArea.room(q.st, room) == null) return J.bad("Stock room " + room + " was not found.");
        String reason = valueOf(q.st, "reasonCode", q.b("reasonCodeId"));
        String refType = valueOf(q.st, "referenceTypes", q.b("referenceTypeId"));
        if (reason == null) return J.bad("Please select a reason code.");
        if (refType == null) return J.bad("Please select a reference type.");
        double qty = J.d(q.b("movementQty"));
        if (qty <= 0) return J.bad("The movement quantity must be more than zero.");
        double sign = "-".equals(q.b("signQty")) ? -1 : 1;
        double before = J.d(CatalogArea.stockAt(p, room));
        if (before + sign * qty < 0) return J.bad("Not enough stock: " + J.n(before) + " on hand in " + room + ".");
        boolean lotItem = p.has("lot") && p.get("lot").getAsBoolean();
        JsonArray lots = J.arr(q.b(), "lotData");
        JsonArray lotOut = new JsonArray();
        if (lotItem && lots.size() > 0) {
            double t = 0;
            for (JsonElement e : lots) {
                JsonObject l = e.getAsJsonObject();
                t += J.d(l, "lotQty");
                lotOut.add(J.o("lotNumber", J.s(l, "lotNumber"), "lotStatus", "true", "message", "Lot " + J.s(l, "lotNumber") + " adjusted by "
                        + (sign < 0 ? "-" : "+") + J.n(J.d(l, "lotQty")) + "."));
            }
            if (t != qty) return J.bad("Lot quantities must add up to " + J.n(qty) + ".");
        }
        JsonObject stock = J.obj(p, "stock");
        stock.addProperty(room, before + sign * qty);
        p.add("stock", stock);
        String ref = "ADJ" + q.st.next();
        q.st.list("stockAdjustments").add(J.o("ref", ref, "item", J.s(p, "code"), "room", room, "qty", sign * qty,
                "reason", reason, "reference", q.b("reference"), "by", q.b("email"), "at", LocalDateTime.now().withNano(0).toString()));
        double price = J.d(p, "price");
        return J.ok("status", "Success", "Message", "Stock adjustment " + ref + " posted.",
                "itemSummary", J.o("itemCode", J.s(p, "code"), "transectionReference", q.b("reference").isEmpty() ? ref : q.b("reference"),
                        "narrative", q.b("narrative"), "transectionReason", reason),
                "isLotAvailable", lotItem, "lotdetails", lotOut,
                "stockSummary", J.o("quantity", J.n(sign * qty), "costUnit", J.n2(price), "stock", J.n(before + sign * qty),
                        "purchase", sign > 0 ? J.n(qty) : "0", "issue", sign < 0 ? J.n(qty) : "0"));
    }
}
