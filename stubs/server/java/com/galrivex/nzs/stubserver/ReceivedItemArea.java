// Replacement for the app's backend (not available): ReceivedItem/GetReceivedProductByCode (product view of a
// received item; the app never sends it, its request class has no known fields, so any code-like field is read).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;

final class ReceivedItemArea {
    private ReceivedItemArea() {}

    static void register(NzsServer s) {
        s.on("POST", "api/ReceivedItem/GetReceivedProductByCode", q -> {
            String code = q.any("code", "itemCode", "ItmCode", "barcode", "webId", "sku");
            JsonObject p = q.st.product(code);
            if (p == null) return J.bad("Product not found.");
            return J.ok("receivedProductItem", CatalogArea.item(q.st, p, ""));
        });
    }
}
