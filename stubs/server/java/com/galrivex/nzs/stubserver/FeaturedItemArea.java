// Replacement for the app's backend (not available): FeaturedItem list (home screen products and slides).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FeaturedItemArea {
    private FeaturedItemArea() {}

    static void register(NzsServer s) {
        s.on("GET", "api/FeaturedItem/List", FeaturedItemArea::list);
    }

    private static J.Reply list(Req q) {
        JsonObject f = q.st.section("featured");
        JsonArray codes = J.arr(f, "items");
        int start = Math.max(0, q.qi("start", 1) - 1), limit = q.qi("limit", 10);
        if (limit <= 0) limit = 10;
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(codes.size(), start + limit); i++) {
            JsonObject p = q.st.product(codes.get(i).getAsString());
            if (p == null) continue;
            items.add(J.o("ItemCode", J.s(p, "code"), "Name", J.s(p, "description"), "Description", J.s(p, "extDesc"),
                    "Price", J.s(p, "price"), "ImageUrl", J.s(p, "image")));
        }
        JsonArray slides = new JsonArray();
        if (start == 0) {
            for (JsonElement e : J.arr(f, "slides")) slides.add(e.deepCopy());
        }
        return J.ok("FeaturedProducts", items, "Slides", slides,
                "NextIndex", String.valueOf(start + items.size()));
    }
}
