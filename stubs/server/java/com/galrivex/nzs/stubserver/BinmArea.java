// Replacement for the app's backend (not available): BinM bin maintenance (set bin 1, bin 2 or both of an item;
// an empty name clears the bin).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;

final class BinmArea {
    private BinmArea() {}

    static void register(NzsServer s) {
        s.on("POST", "api/v2.0.6/BinM/getbinmaintenance", BinmArea::update);
    }

    /** bin "1" sets bin1, "2" sets bin2, "3" sets both; the app reads Response.Status "true"/"false". */
    private static J.Reply update(Req q) {
        JsonObject p = q.st.product(q.b("webId"));
        String which = q.b("bin");
        if (p == null) return J.ok("Response", J.st("false", "Item " + q.b("webId") + " was not found."));
        if (!"1".equals(which) && !"2".equals(which) && !"3".equals(which)) {
            return J.ok("Response", J.st("false", "Unknown bin selection '" + which + "'."));
        }
        String b1 = q.b("bin1").toUpperCase(), b2 = q.b("bin2").toUpperCase();
        if ("3".equals(which) && !b1.isEmpty() && b1.equals(b2)) return J.ok("Response", J.st("false", "Bin 1 and bin 2 must differ."));
        if (!"2".equals(which)) p.addProperty("bin1", b1);
        if (!"1".equals(which)) p.addProperty("bin2", b2);
        return J.ok("Response", J.st("true", "Bins of " + J.s(p, "code") + " updated (bin 1: "
                + (J.s(p, "bin1").isEmpty() ? "-" : J.s(p, "bin1")) + ", bin 2: " + (J.s(p, "bin2").isEmpty() ? "-" : J.s(p, "bin2")) + ")."));
    }
}
