// Replacement for the app's backend (not available): SIG proof-of-delivery signatures (order header by number,
// submit, list and delete the stored signature of an order).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class SigArea {
    private SigArea() {}

    static final String API = "api/v2.0.6/SIG/";
    /** The exact text the app treats as "no signature". */
    static final String NONE = "Sorry, no signature found.";

    static void register(NzsServer s) {
        s.on("GET", API + "getorderheaderdetailbyorderno", SigArea::header);
        s.on("POST", API + "submitsignature", SigArea::submit);
        s.on("GET", API + "getsignatureslist", SigArea::list);
        s.on("GET", API + "deletesignature", SigArea::delete);
    }

    static JsonObject find(State st, String orderNo, String type) {
        for (JsonElement e : st.list("signatures")) {
            JsonObject s = e.getAsJsonObject();
            if (J.eq(J.s(s, "orderNo"), orderNo) && (type.isEmpty() || J.eq(J.s(s, "signatureType"), type))) return s;
        }
        return null;
    }

    /** data holds the order (empty when unknown or of another customer). */
    private static J.Reply header(Req q) {
        JsonObject o = OrderArea.order(q.st, q.q("orderNo"));
        JsonArray data = new JsonArray();
        if (o != null && (q.q("customerNo").isEmpty() || J.eq(J.s(o, "Customer"), q.q("customerNo")))) data.add(OrderArea.header(q.st, o));
        return J.ok("Message", data.size() == 0 ? "Order " + q.q("orderNo") + " was not found." : "Success", "data", data);
    }

    private static J.Reply submit(Req q) {
        String orderNo = q.b("orderNo"), type = q.b("signatureType").isEmpty() ? "SG" : q.b("signatureType");
        if (OrderArea.order(q.st, orderNo) == null) return J.bad("Order " + orderNo + " was not found.");
        if (q.b("signature").isEmpty()) return J.bad("The signature is empty.");
        if (q.b("customerName").isBlank()) return J.bad("Please enter the name of the person signing.");
        JsonObject old = find(q.st, orderNo, type);
        if (old != null) q.st.list("signatures").remove(old);
        q.st.list("signatures").add(J.o("orderNo", orderNo, "signatureType", type, "isOrderNo", q.b("isOrderNo"),
                "Name", q.b("customerName"), "userEmail", q.b("userEmail"), "Signature", q.b("signature"),
                "at", LocalDateTime.now().withNano(0).toString()));
        return J.ok("Message", "Signature saved for order " + orderNo + ".", "signatureStatus", J.o("Status", "true"));
    }

    private static J.Reply list(Req q) {
        JsonObject s = find(q.st, q.q("orderNo"), q.q("signatureType"));
        if (s == null) return J.ok("Message", NONE);
        return J.ok("Customer", J.o("Name", J.s(s, "Name"), "SignType", J.s(s, "signatureType"), "Signature", J.s(s, "Signature")));
    }

    private static J.Reply delete(Req q) {
        JsonObject s = find(q.st, q.q("orderNo"), q.q("signatureType"));
        if (s == null) return J.ok("Message", NONE, "Response", J.o("Status", "false"));
        q.st.list("signatures").remove(s);
        return J.ok("Message", "Signature of order " + q.q("orderNo") + " deleted.", "Response", J.o("Status", "true"));
    }
}
