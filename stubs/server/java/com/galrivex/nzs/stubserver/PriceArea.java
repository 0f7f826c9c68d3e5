// Replacement for the app's backend (not available): Price/CourierCharges (courier cost for a customer's
// delivery address: the city's rate from the seed, free from the seed's threshold on).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;

final class PriceArea {
    private PriceArea() {}

    static void register(NzsServer s) {
        s.on("GET", "api/Price/CourierCharges", PriceArea::courier);
    }

    private static J.Reply courier(Req q) {
        JsonObject c = CustomerArea.find(q.st, q.q("MerchantID"), q.q("DeliverySequence"));
        if (c == null) return J.bad("Customer not found.");
        JsonObject rates = q.st.section("courier");
        double total = J.d(q.q("TotalValue"));
        String city = J.s(c, "CityName");
        double rate = J.get(J.obj(rates, "cities"), city) != null ? J.d(J.obj(rates, "cities"), city) : J.d(rates, "default");
        double cost = total >= J.d(rates, "freeFrom") ? 0 : rate;
        return J.ok("Customer", J.s(c, "MerchantID"), "Merchant", J.s(c, "MerchantID"), "Merchctgy", "",
                "Pgroup", J.s(c, "PGroup"), "Totprds", "", "Totkgs", "", "Totval", J.n2(total), "Totspl", "",
                "Units", "", "Method", "Courier", "Shipments", "1", "Divcode", "", "City", city,
                "PostCode", J.s(c, "PostCode"), "Country", "NZ", "Cost", J.n2(cost));
    }
}
