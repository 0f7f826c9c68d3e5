// Replacement for the app's backend (not available): Stock endpoints (stock by branch for products, stock
// discrepancy reports).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class StockArea {
    private StockArea() {}

    static void register(NzsServer s) {
        s.on("POST", "api/Stock/GetStockDetailsNew", StockArea::details);
        s.on("POST", "api/Stock/StockDiscrepancy", StockArea::discrepancy);
    }

    /** One StockCustomerDetail per requested code; BranchCode narrows the rows to that branch. */
    private static J.Reply details(Req q) {
        String branch = q.b("BranchCode");
        JsonArray out = new JsonArray();
        for (JsonElement c : J.arr(q.b(), "ItemCode")) {
            JsonObject p = q.st.product(c.getAsString());
            if (p == null) continue;
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement r : CatalogArea.stockDetails(q.st, p)) {
                JsonObject row = r.getAsJsonObject();
                if (!branch.isEmpty() && !J.eq(J.s(row, "BranchCode"), branch)) continue;
                rows.add(row);
                total += J.d(row, "StockCount");
            }
            out.add(J.o("ProductCode", c.getAsString(), "CustomerNumber", q.b("CustomerNumber"), "CustomerBranch", branch,
                    "StockDetails", rows, "StockTotal", J.n(total), "TotalBranches", String.valueOf(rows.size())));
        }
        return J.reply(200, out);
    }

    private static J.Reply discrepancy(Req q) {
        JsonObject p = q.st.product(q.b("ItemCode"));
        if (p == null) return J.bad("Product " + q.b("ItemCode") + " was not found.");
        if (q.b("StockCount").isEmpty()) return J.bad("Please enter the stock count.");
        JsonObject rec = q.b().deepCopy();
        rec.addProperty("ReportedAt", LocalDateTime.now().withNano(0).toString());
        rec.addProperty("ReportedBy", q.email());
        q.st.list("stockDiscrepancies").add(rec);
        return J.ok("Message", "Thank you. The stock discrepancy for " + J.s(p, "code") + " has been reported.");
    }
}
