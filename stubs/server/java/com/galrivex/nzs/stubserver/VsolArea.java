// Replacement for the app's backend (not available): VSOL pre-dispatch checking of dispatch orders (order lines,
// product on the order by barcode / web id, lines of a product, confirm counted lines, complete and print,
// DG details, who picked, the customer's order reference).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class VsolArea {
    private VsolArea() {}

    static final String API = "api/v2.0.6/VSOL/";

    static void register(NzsServer s) {
        s.on("GET", API + "getorderdetails", VsolArea::lines);
        s.on("GET", API + "getproductdetailsconfirmdrpforbarcode", q -> product(q, q.q("barCode"), ""));
        s.on("GET", API + "getproductdetailsconfirmdrpforwebid", q -> product(q, q.q("webid"), ""));
        s.on("GET", API + "getproductlistbyproductcode", VsolArea::productLines);
        s.on("POST", API + "confirmorderlines", VsolArea::confirm);
        s.on("GET", API + "printdrporderproducts", VsolArea::completeAndPrint);
        s.on("GET", API + "getdgdetails", VsolArea::dg);
        s.on("GET", API + "getwhopickupinformation", VsolArea::whoPicked);
        s.on("GET", API + "getorderreference", VsolArea::reference);
    }

    /** Dispatch order by order number or picking slip number. */
    static JsonObject order(State st, String no) {
        JsonObject o = st.find("dispatchOrders", "OrderNo", no);
        return o != null ? o : st.find("dispatchOrders", "PickingSlipNumber", no);
    }

    static JsonObject line(State st, JsonObject o, String code, String lineNo) {
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (!lineNo.isEmpty() && !J.eq(J.s(l, "lineNumber"), lineNo)) continue;
            if (code.isEmpty() || st.sameItem(J.s(l, "code"), code)) return l;
        }
        return null;
    }

    static JsonObject lineRow(State st, JsonObject l) {
        return GrnArea.notReceived(st, J.s(l, "lineNumber"), J.s(l, "code"), J.d(l, "ordered"), 0, J.d(l, "picked"),
                J.d(l, "counted"), J.d(l, "confirmed"), l.has("isCounted") && l.get("isCounted").getAsBoolean());
    }

    private static J.Reply lines(Req q) {
        JsonObject o = order(q.st, q.q("orderNo"));
        if (o == null) return J.bad("Order " + q.q("orderNo") + " was not found.");
        JsonArray out = new JsonArray();
        for (JsonElement e : J.arr(o, "lines")) out.add(lineRow(q.st, e.getAsJsonObject()));
        return J.ok("OrderNumber", J.s(o, "OrderNo"), "NotReceivedItems", out);
    }

    /** Product view of a dispatch order line (used by VSOL and orderConfirmation); not on the order: no ItmCode. */
    static J.Reply product(Req q, String code, String lineNo) {
        JsonObject o = order(q.st, q.q("orderNo"));
        JsonObject p = q.st.product(code);
        JsonObject l = o == null || p == null ? null : line(q.st, o, code, lineNo);
        if (l == null) return J.ok("Message", "The product is not on order " + q.q("orderNo") + ".", "data", new JsonObject());
        JsonObject v = CatalogArea.item(q.st, p, q.q("customerNo"));
        int sameProduct = 0;
        for (JsonElement e : J.arr(o, "lines")) if (q.st.sameItem(J.s(e.getAsJsonObject(), "code"), code)) sameProduct++;
        v.addProperty("selectedCodeOvr", J.s(l, "code"));
        v.addProperty("selectedItemCode", J.s(l, "code"));
        v.addProperty("DRPWebId", q.st.webIdOf(J.s(l, "code")));
        v.addProperty("OrderLine", J.s(l, "lineNumber"));
        v.addProperty("ItemOrderedQuantity", J.n3(J.d(l, "ordered")));
        v.addProperty("pickedQuantity", J.n3(J.d(l, "picked")));
        v.addProperty("ItemReceiptedQuantity", J.n3(J.d(l, "confirmed")));
        v.addProperty("ItemTotalReceiptedQuantity", J.n3(J.d(l, "counted")));
        v.addProperty("noLCount", String.valueOf(sameProduct));
        v.add("data", v.deepCopy());
        return J.ok(v);
    }

    /** Lines of one product (optionally a colour/size variant) on the order, plus the product view. */
    private static J.Reply productLines(Req q) {
        JsonObject o = order(q.st, q.q("orderNo"));
        if (o == null) return J.bad("Order " + q.q("orderNo") + " was not found.");
        String code = GrnArea.variantCode(q.st, q.q("productCode"), q.q("color"), q.q("size"));
        JsonArray notRec = new JsonArray(), rec = new JsonArray();
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (!q.st.sameItem(J.s(l, "code"), code)) continue;
            if (J.d(l, "confirmed") < J.d(l, "ordered")) notRec.add(lineRow(q.st, l));
            if (J.d(l, "confirmed") > 0) rec.add(GrnArea.receiptItem(q.st, J.s(l, "code"), J.d(l, "confirmed")));
        }
        JsonObject out = new JsonObject();
        JsonObject p = q.st.product(code);
        if (p != null && (notRec.size() > 0 || rec.size() > 0)) out = CatalogArea.item(q.st, p, "");
        return J.ok(J.put(out, J.o("orderNo", J.s(o, "OrderNo"), "NotReceivedItems", notRec, "ReceivedItems", rec)));
    }

    /** Sets the confirmed quantity of each {webID, Qty}; print "true"/"Y"/"1" also prints the lines. */
    private static J.Reply confirm(Req q) {
        JsonObject o = order(q.st, q.b("drpOrderNo"));
        if (o == null) return J.bad("Order " + q.b("drpOrderNo") + " was not found.");
        JsonArray items = J.arr(J.obj(q.b(), "drp"), "DrpProducts");
        if (items.size() == 0) return J.bad("There are no counted lines to confirm.");
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject l = line(q.st, o, J.s(it, "webID"), "");
            if (l == null) return J.bad("Item " + J.s(it, "webID") + " is not on order " + J.s(o, "OrderNo") + ".");
            double qty = J.d(it, "Qty");
            if (qty < 0 || qty > J.d(l, "ordered")) return J.bad("The quantity for " + J.s(l, "code") + " must be between 0 and " + J.n(J.d(l, "ordered")) + ".");
        }
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            line(q.st, o, J.s(it, "webID"), "").addProperty("confirmed", J.d(it, "Qty"));
        }
        String print = q.b("print").toLowerCase(Locale.ROOT);
        boolean printed = print.equals("true") || print.equals("y") || print.equals("1");
        if (printed) q.st.print("dispatch lines " + J.s(o, "OrderNo"), q.b("userEmail"));
        return J.ok("Message", items.size() + " line(s) of order " + J.s(o, "OrderNo") + " confirmed" + (printed ? " and printed." : "."));
    }

    /** Completes the pre-dispatch check (every line confirmed at its picked quantity if not yet) and prints it. */
    private static J.Reply completeAndPrint(Req q) {
        JsonObject o = order(q.st, q.q("orderNo"));
        if (o == null) return J.bad("Order " + q.q("orderNo") + " was not found.");
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (J.d(l, "confirmed") == 0) l.addProperty("confirmed", J.d(l, "picked"));
        }
        o.addProperty("Checked", true);
        int job = q.st.print("dispatch lines " + J.s(o, "OrderNo"), q.q("useremail"));
        return J.ok("Message", "Order " + J.s(o, "OrderNo") + " completed and sent to the printer (job " + job + ").");
    }

    static J.Reply dg(Req q) {
        String code = GrnArea.variantCode(q.st, q.q("productCode"), q.q("color"), q.q("size"));
        JsonObject p = q.st.product(code);
        if (p == null) return J.bad("Item " + q.q("productCode") + " was not found.");
        return J.ok("itemCode", code, "color", q.q("color"), "size", q.q("size"), "DGItemDetails", J.arr(p, "dgDetails").deepCopy());
    }

    static J.Reply whoPicked(Req q) {
        JsonObject o = order(q.st, q.q("orderNo"));
        if (o == null) return J.bad("Order " + q.q("orderNo") + " was not found.");
        JsonArray out = new JsonArray();
        String webId = q.q("webid");
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (webId.isEmpty() || q.st.sameItem(J.s(l, "code"), webId) || J.eq(J.s(l, "lineNumber"), webId)) {
                for (JsonElement w : J.arr(l, "whoPicked")) out.add(w.deepCopy());
            }
        }
        return J.ok("webID", webId, "WhoPickUpInformation", out);
    }

    /** The customer's standing order reference, else the reference of its latest order. */
    private static J.Reply reference(Req q) {
        JsonObject c = CustomerArea.find(q.st, q.q("customerCode"), q.q("seqence"));
        if (c == null) return J.bad("Customer not found.");
        String ref = J.s(c, "OrderRef");
        if (ref.isEmpty()) {
            String latest = "";
            for (JsonElement e : q.st.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (J.eq(J.s(o, "Customer"), J.s(c, "MerchantID")) && J.s(o, "CreatedDate").compareTo(latest) > 0) {
                    latest = J.s(o, "CreatedDate");
                    ref = J.s(o, "CustomerReference");
                }
            }
        }
        return J.ok("Response", J.o("CustomerOrderRef", ref));
    }
}
