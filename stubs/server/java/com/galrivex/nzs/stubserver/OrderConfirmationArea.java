// Replacement for the app's backend (not available): orderConfirmation of dispatch orders (picking slip list,
// load an order by order or picking slip number, product on the order, count a line, print, confirm with charge
// code and dispatch method, DG details, who picked, unlock).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrderConfirmationArea {
    private OrderConfirmationArea() {}

    static final String API = "api/v2.0.6/orderConfirmation/";
    static final int PAGE = 10;

    static void register(NzsServer s) {
        s.on("GET", API + "getpickinglist", OrderConfirmationArea::pickingList);
        s.on("GET", API + "scanpickingslipordernumber", OrderConfirmationArea::load);
        s.on("GET", API + "getproductdetailsconfirmdrpforbarcode", q -> VsolArea.product(q, q.q("barCode"), ""));
        s.on("GET", API + "getproductdetailsconfirmdsforwebid", q -> VsolArea.product(q, q.q("webid"), q.q("lineNo")));
        s.on("POST", API + "updatecountedquantity", OrderConfirmationArea::count);
        s.on("POST", API + "printdrporderproducts", OrderConfirmationArea::print);
        s.on("POST", API + "confirmorderlines", OrderConfirmationArea::confirm);
        s.on("POST", API + "unlockpickingslipnumber", OrderConfirmationArea::unlock);
        s.on("GET", API + "getdgdetails", VsolArea::dg);
        s.on("GET", API + "getwhopickupinformation", VsolArea::whoPicked);
    }

    static boolean open(JsonObject o) { return "open".equals(J.s(o, "Status")); }

    private static boolean isCounted(JsonObject l) { return l.has("isCounted") && l.get("isCounted").getAsBoolean(); }

    /** Open picking slips filtered by location, customer, sequence, national contract and corporate code; 10 a page after lastRow. */
    private static J.Reply pickingList(Req q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : q.st.list("dispatchOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!open(o)) continue;
            if (!q.q("location").isEmpty() && !J.eq(J.s(o, "Location"), q.q("location"))) continue;
            if (!q.q("customerNo").isEmpty() && !J.eq(J.s(o, "CustomerCode"), q.q("customerNo"))) continue;
            if (!q.q("sequence").isEmpty() && !q.q("customerNo").isEmpty() && !J.eq(J.s(o, "Sequence"), q.q("sequence"))) continue;
            if (!q.q("nationalContract").isEmpty() && !J.eq(J.s(o, "NationalContract"), q.q("nationalContract"))) continue;
            if (!q.q("coperateCode").isEmpty() && !J.eq(J.s(o, "CorporateCode"), q.q("coperateCode"))) continue;
            found.add(o);
        }
        int start = Math.max(0, q.qi("lastRow", 0));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + PAGE); i++) {
            JsonObject o = found.get(i);
            page.add(J.o("PickingSlipNumber", J.s(o, "PickingSlipNumber"), "CustomerCode", J.s(o, "CustomerCode"),
                    "CustomerName", J.s(o, "CustomerName"), "PickingSlipPrintDate", J.s(o, "PickingSlipPrintDate")));
        }
        return J.sucess(page.size() == 0 ? "No picking slips found." : "Success", "pickingSlips", page,
                "LastRow", String.valueOf(start + page.size()));
    }

    private static JsonObject row(State st, JsonObject l) {
        JsonObject p = st.product(J.s(l, "code"));
        boolean dg = p != null && p.has("dg") && p.get("dg").getAsBoolean();
        return J.o("lineNumber", J.s(l, "lineNumber"), "ItmCode", J.s(l, "code"), "WebId", st.webIdOf(J.s(l, "code")),
                "ItmDescription", p == null ? "" : J.s(p, "description"), "ItmImageSmal", p == null ? "" : J.s(p, "image"),
                "Uom", p == null ? "" : J.s(p, "uom"), "DG", dg ? "1" : "0", "HP", "0", "ZP", "0",
                "orderedQuantity", J.n3(J.d(l, "ordered")),
                "pickedQuantity", J.n3(isCounted(l) ? J.d(l, "counted") : J.d(l, "picked")), "isCounted", isCounted(l) ? "1" : "0");
    }

    /** An open order answers with its counted / not counted lines; otherwise no lines and the reason in Message. */
    private static J.Reply load(Req q) {
        JsonObject o = VsolArea.order(q.st, q.q("orderNo"));
        if (o == null || !open(o)) {
            String m = o == null ? "No picking slip or order was found for " + q.q("orderNo") + "."
                    : "Order " + J.s(o, "OrderNo") + " has already been confirmed.";
            return J.ok("Message", m, "message", m, "NotCountedItems", new JsonArray(), "CountedItems", new JsonArray());
        }
        JsonArray notCounted = new JsonArray(), counted = new JsonArray();
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            (isCounted(l) ? counted : notCounted).add(row(q.st, l));
        }
        JsonObject d = q.st.section("defaults");
        JsonObject charge = q.st.find("chargeCodes", "Code", J.s(d, "ChargeCode"));
        JsonObject dispatch = q.st.find("dispatchMethods", "Code", J.s(d, "DispatchMethod"));
        return J.ok("message", "Success", "pickingSlipNumber", J.s(o, "PickingSlipNumber"), "customerName", J.s(o, "CustomerName"),
                "customerOrderRef", J.s(o, "CustomerOrderRef"), "immediateInvoice", J.s(o, "ImmediateInvoice"),
                "orderWeight", J.s(o, "Weight"), "orderVolume", J.s(o, "Volume"),
                "NotCountedItems", notCounted, "CountedItems", counted,
                "chargeCodes", q.st.list("chargeCodes").deepCopy(), "dispatchMethods", q.st.list("dispatchMethods").deepCopy(),
                "defaultChargeCodes", charge == null ? new JsonArray() : J.a(charge.deepCopy()),
                "defaultDispatchMethod", dispatch == null ? new JsonObject() : dispatch.deepCopy());
    }

    /** Counted quantity of a line (by lineNo, else the web id's first line); "sucess" "0" when refused. */
    private static J.Reply count(Req q) {
        JsonObject o = VsolArea.order(q.st, q.b("orderNo"));
        if (o == null) return J.sucessFail("Order " + q.b("orderNo") + " was not found.");
        if (!open(o)) return J.sucessFail("Order " + J.s(o, "OrderNo") + " has already been confirmed.");
        JsonObject l = VsolArea.line(q.st, o, q.b("webId"), q.b("lineNo"));
        if (l == null) l = VsolArea.line(q.st, o, "", q.b("lineNo"));
        if (l == null) return J.sucessFail("Line " + q.b("lineNo") + " is not on order " + J.s(o, "OrderNo") + ".");
        double qty = J.d(q.b("cQty"));
        if (qty < 0 || qty > J.d(l, "ordered")) {
            return J.sucessFail("The counted quantity must be between 0 and " + J.n(J.d(l, "ordered")) + ".");
        }
        l.addProperty("counted", qty);
        l.addProperty("isCounted", true);
        return J.sucess("Line " + J.s(l, "lineNumber") + " (" + J.s(l, "code") + ") counted: " + J.n(qty) + ".");
    }

    private static J.Reply print(Req q) {
        JsonObject o = VsolArea.order(q.st, q.b("orderNo"));
        if (o == null) return J.ok("Response", J.st("Fail", "Order " + q.b("orderNo") + " was not found."));
        int job = q.st.print("order confirmation " + J.s(o, "OrderNo"), q.b("userEmail"));
        return J.ok("Response", J.st("true", "Order " + J.s(o, "OrderNo") + " sent to the printer (job " + job + ")."));
    }

    /** Confirms an open order that has counted lines, with a known charge code and dispatch method. */
    private static J.Reply confirm(Req q) {
        JsonObject o = VsolArea.order(q.st, q.b("drpOrderNo"));
        if (o == null) return J.sucessFail("Order " + q.b("drpOrderNo") + " was not found.");
        if (!open(o)) return J.sucessFail("Order " + J.s(o, "OrderNo") + " has already been confirmed.");
        boolean any = false;
        for (JsonElement e : J.arr(o, "lines")) any |= isCounted(e.getAsJsonObject());
        if (!any) return J.sucessFail("No lines of order " + J.s(o, "OrderNo") + " have been counted.");
        if (!q.b("chargeCode").isEmpty() && q.st.find("chargeCodes", "Code", q.b("chargeCode")) == null) {
            return J.sucessFail("Charge code " + q.b("chargeCode") + " is not valid.");
        }
        if (!q.b("dispatchMode").isEmpty() && q.st.find("dispatchMethods", "Code", q.b("dispatchMode")) == null) {
            return J.sucessFail("Dispatch method " + q.b("dispatchMode") + " is not valid.");
        }
        o.addProperty("Status", "confirmed");
        o.add("Confirmation", J.o("chargeCode", q.b("chargeCode"), "dispatchMode", q.b("dispatchMode"), "cartoons", q.b("cartoons"),
                "weightUOM", q.b("weightUOM"), "iMVInvoice", q.b("iMVInvoice"), "by", q.b("userEmail")));
        return J.sucess("Order " + J.s(o, "OrderNo") + " has been confirmed.", "pickingSlipNumber", J.s(o, "PickingSlipNumber"));
    }

    /** Never sent by the app (its request class is missing): releases the order named by any order-like field. */
    private static J.Reply unlock(Req q) {
        JsonObject o = VsolArea.order(q.st, q.any("drpOrderNo", "orderNo", "pickingSlipNumber"));
        if (o == null) return J.sucessFail("Order not found.");
        o.addProperty("lockedBy", "");
        return J.sucess("Picking slip " + J.s(o, "PickingSlipNumber") + " unlocked.", "pickingSlipNumber", J.s(o, "PickingSlipNumber"));
    }
}
