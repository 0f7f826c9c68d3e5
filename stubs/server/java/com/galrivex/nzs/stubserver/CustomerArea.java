// Replacement for the app's backend (not available): Customer endpoints (set customer by number + sequence,
// standard and smart search, cash sales customer of a stock room).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CustomerArea {
    private CustomerArea() {}

    static final int PAGE = 10;

    static void register(NzsServer s) {
        s.on("GET", "api/Customer/SingleSearch", CustomerArea::single);
        s.on("GET", "api/Customer/cashsalesuserinfo", CustomerArea::cashSales);
        s.on("GET", "api/Customer/StandardCustomerSearch", q -> search(q, false));
        s.on("GET", "api/Customer/Search", q -> search(q, true));
    }

    /** SingleSearchResponse view of a seed customer. */
    static JsonObject view(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("Region");
        o.remove("CashSalesFor");
        o.addProperty("PGroup", J.s(c, "DeliverySequence"));
        return o;
    }

    static JsonObject find(State st, String number, String sequence) {
        for (JsonElement e : st.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (J.eq(J.s(c, "MerchantID"), number)
                    && (sequence == null || sequence.isEmpty() || J.eq(J.s(c, "DeliverySequence"), sequence))) return c;
        }
        return null;
    }

    /** The app sends the customer number in CustomerName. */
    private static J.Reply single(Req q) {
        JsonObject c = find(q.st, q.q("CustomerName"), q.q("sequence"));
        if (c == null) return J.bad("Customer not found.");
        return J.ok(view(c));
    }

    private static J.Reply cashSales(Req q) {
        for (JsonElement e : q.st.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (J.eq(J.s(c, "CashSalesFor"), q.q("stkrCode"))) return J.ok(view(c));
        }
        return J.bad("No cash sales customer is set up for stock room '" + q.q("stkrCode") + "'.");
    }

    private static boolean has(JsonObject c, String field, String want) {
        return want.isEmpty() || J.s(c, field).toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
    }

    /** Filters by name, region, merchant id, price group and a keyword over name/number/address; smart search pages by NextIndex. */
    private static J.Reply search(Req q, boolean paged) {
        String kw = q.q("Keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : q.st.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            String all = J.s(c, "CustomerName") + " " + J.s(c, "MerchantID") + " " + J.s(c, "CustomerAddress")
                    + " " + J.s(c, "CityName");
            if (has(c, "CustomerName", q.q("CustomerName")) && has(c, "Region", q.q("Region"))
                    && has(c, "MerchantID", q.q("MerchantID")) && has(c, "PGroup", q.q("PGroup"))
                    && (kw.isEmpty() || all.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)))) {
                found.add(c);
            }
        }
        int start = paged ? Math.max(0, q.qi("NextIndex", 0)) : 0;
        int end = paged ? Math.min(found.size(), start + PAGE) : found.size();
        JsonArray out = new JsonArray();
        for (int i = start; i < end; i++) out.add(view(found.get(i)));
        return J.ok("Customer", out, "Keyword", kw, "NextIndex", String.valueOf(Math.max(end, start)),
                "LastMerchant", end > start ? J.s(found.get(end - 1), "MerchantID") : "",
                "Sequence", end > start ? J.s(found.get(end - 1), "DeliverySequence") : "");
    }
}
