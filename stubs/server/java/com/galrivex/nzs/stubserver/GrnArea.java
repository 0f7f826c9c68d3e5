// Replacement for the app's backend (not available): GRN stock receipt endpoints for inbound (DRP) orders
// (whole order view, lock/unlock, product on order, receipt items or the whole order, labels) and
// STK/receiptOneOrMoreProduct, which posts the pending receipts into stock.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GrnArea {
    private GrnArea() {}

    static final String API = "api/v2.0.6/GRN/";

    static void register(NzsServer s) {
        s.on("GET", API + "getwholeorder", GrnArea::wholeOrder);
        s.on("GET", API + "getorderskulist", GrnArea::skuList);
        s.on("GET", API + "getscannedproduct", q -> product(q, q.q("barcode")));
        s.on("GET", API + "getproductdetailsbysku", q -> product(q, q.q("sku")));
        s.on("POST", API + "receivedwholeorder", GrnArea::receiveWhole);
        s.on("POST", API + "receivedorderitems", GrnArea::receiveItems);
        s.on("GET", API + "drplabelprint", GrnArea::labels);
        s.on("POST", API + "lockorder", q -> lock(q, true));
        s.on("POST", API + "unlockorder", q -> lock(q, false));
        s.on("GET", "api/v2.0.6/STK/receiptOneOrMoreProduct", GrnArea::post);
    }

    static JsonObject order(State st, String no) { return st.find("grnOrders", "OrderNo", no); }

    static double outstanding(JsonObject l) { return J.d(l, "ordered") - J.d(l, "received"); }

    /** ReceiptItem row; qty is the quantity the list is about. */
    static JsonObject receiptItem(State st, String code, double qty) {
        JsonObject p = st.product(code);
        return J.o("ItmCode", code, "WebId", st.webIdOf(code), "ItmDescription", p == null ? "" : J.s(p, "description"),
                "ItmImageSmal", p == null ? "" : J.s(p, "image"), "orderedQuantity", J.n3(qty));
    }

    /** NotReceivedItem row (shared with pre-dispatch): quantities of one order line. */
    static JsonObject notReceived(State st, String line, String code, double ordered, double received, double picked,
                                  double counted, double confirmed, boolean isCounted) {
        JsonObject p = st.product(code);
        boolean dg = p != null && p.has("dg") && p.get("dg").getAsBoolean();
        return J.o("lineNumber", line, "ItmCode", code, "WebId", st.webIdOf(code),
                "ItmDescription", p == null ? "" : J.s(p, "description"), "ItmImageSmal", p == null ? "" : J.s(p, "image"),
                "Uom", p == null ? "" : J.s(p, "uom"), "DG", dg ? "1" : "0", "HP", "0", "ZP", "0",
                "orderedQuantity", J.n3(ordered), "receivedQuantity", J.n3(received), "pickedQuantity", J.n3(picked),
                "countedQuantity", J.n3(counted), "confirmQuantity", J.n3(confirmed), "isCounted", isCounted ? "1" : "0");
    }

    private static J.Reply refused(String msg) { return J.bad(msg, "Response", J.o("Status", "fail", "StatusTxt", msg)); }

    private static String holderOtherThan(JsonObject o, String me) {
        String h = J.s(o, "lockedBy");
        return !h.isEmpty() && !J.eq(h, me) ? h : null;
    }

    /** Not-received and received lines of an inbound order (a dispatch order is shown by picked / confirmed). */
    private static J.Reply wholeOrder(Req q) {
        String no = q.q("drporderno");
        JsonObject o = order(q.st, no);
        JsonArray notRec = new JsonArray(), rec = new JsonArray();
        if (o == null) {
            JsonObject d = VsolArea.order(q.st, no);
            if (d == null) return refused("Order " + no + " was not found.");
            for (JsonElement e : J.arr(d, "lines")) {
                JsonObject l = e.getAsJsonObject();
                double conf = J.d(l, "confirmed");
                if (conf < J.d(l, "ordered")) notRec.add(receiptItem(q.st, J.s(l, "code"), J.d(l, "ordered") - conf));
                if (conf > 0) rec.add(receiptItem(q.st, J.s(l, "code"), conf));
            }
            return J.ok("Response", J.st("Pass", "Order " + no), "NotReceivedItems", notRec, "ReceivedItems", rec);
        }
        String other = holderOtherThan(o, q.q("useremail"));
        if (other != null) return refused("Order " + no + " is being receipted by " + other + ".");
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (outstanding(l) > 0) notRec.add(receiptItem(q.st, J.s(l, "code"), outstanding(l)));
            if (J.d(l, "received") > 0) rec.add(receiptItem(q.st, J.s(l, "code"), J.d(l, "received")));
        }
        return J.ok("Response", J.st("Pass", "Order " + no), "NotReceivedItems", notRec, "ReceivedItems", rec);
    }

    private static J.Reply skuList(Req q) {
        JsonObject o = order(q.st, q.q("drporderno"));
        if (o == null) return J.bad("Order " + q.q("drporderno") + " was not found.");
        JsonArray notRec = new JsonArray(), rec = new JsonArray();
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (!q.q("itemcode").isEmpty() && !q.st.sameItem(J.s(l, "code"), q.q("itemcode"))) continue;
            if (outstanding(l) > 0) {
                notRec.add(notReceived(q.st, J.s(l, "line"), J.s(l, "code"), J.d(l, "ordered"), J.d(l, "received"), 0, 0, 0, false));
            }
            if (J.d(l, "received") > 0) rec.add(receiptItem(q.st, J.s(l, "code"), J.d(l, "received")));
        }
        return J.ok("orderNo", J.s(o, "OrderNo"), "NotReceivedItems", notRec, "ReceivedItems", rec);
    }

    /** Product view of an order line; a code not on the order answers without ItmCode. */
    private static J.Reply product(Req q, String code) {
        JsonObject o = order(q.st, q.q("drporderno"));
        JsonObject p = q.st.product(code);
        JsonObject line = null;
        if (o != null && p != null) {
            for (JsonElement e : J.arr(o, "lines")) {
                if (q.st.sameItem(J.s(e.getAsJsonObject(), "code"), code)) { line = e.getAsJsonObject(); break; }
            }
        }
        if (line == null) return J.ok("Message", "The product is not on order " + q.q("drporderno") + ".", "data", new JsonObject());
        JsonObject v = CatalogArea.item(q.st, p, q.q("customerno"));
        v.addProperty("selectedCodeOvr", J.s(line, "code"));
        v.addProperty("selectedItemCode", J.s(line, "code"));
        v.addProperty("DRPWebId", q.st.webIdOf(J.s(line, "code")));
        v.addProperty("OrderLine", J.s(line, "line"));
        v.addProperty("ItemOrderedQuantity", J.n3(J.d(line, "ordered")));
        v.addProperty("ItemReceiptedQuantity", J.n3(J.d(line, "received")));
        v.addProperty("ItemTotalReceiptedQuantity", J.n3(J.d(line, "received")));
        v.add("data", v.deepCopy());
        return J.ok(v);
    }

    private static void receive(JsonObject l, double qty) {
        l.addProperty("received", J.d(l, "received") + qty);
        l.addProperty("pending", J.d(l, "pending") + qty);
    }

    /** Cart lines (style = item code, qty, color, size) are receipted against the order's lines. */
    private static J.Reply receiveItems(Req q) {
        JsonObject o = order(q.st, q.b("drporderno"));
        if (o == null) return J.bad("Order " + q.b("drporderno") + " was not found.");
        String other = holderOtherThan(o, q.b("useremail"));
        if (other != null) return J.bad("Order " + J.s(o, "OrderNo") + " is being receipted by " + other + ".");
        JsonArray cart = J.arr(q.b(), "cartItems");
        if (cart.size() == 0) return J.bad("There is nothing to receipt.");
        int n = 0;
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            String code = variantCode(q.st, J.s(c, "style"), J.s(c, "color"), J.s(c, "size"));
            JsonObject line = null;
            for (JsonElement le : J.arr(o, "lines")) {
                if (q.st.sameItem(J.s(le.getAsJsonObject(), "code"), code)) { line = le.getAsJsonObject(); break; }
            }
            double qty = J.d(c, "qty");
            if (line == null) return J.bad("Item " + J.s(c, "style") + " is not on order " + J.s(o, "OrderNo") + ".");
            if (qty <= 0) return J.bad("The quantity for " + J.s(line, "code") + " must be more than zero.");
            if (qty > outstanding(line)) {
                return J.bad("Only " + J.n(outstanding(line)) + " of " + J.s(line, "code") + " are outstanding on order " + J.s(o, "OrderNo") + ".");
            }
            receive(line, qty);
            n++;
        }
        return J.ok("Response", J.st("Pass", n + " item(s) receipted on order " + J.s(o, "OrderNo") + "."));
    }

    /** Item code with colour/size picks the variant's code; otherwise the code as given. */
    static String variantCode(State st, String style, String color, String size) {
        JsonObject p = st.product(style);
        if (p == null || (color.isEmpty() && size.isEmpty())) return style;
        for (JsonElement v : J.arr(p, "variants")) {
            JsonObject vo = v.getAsJsonObject();
            if ((color.isEmpty() || J.eq(J.s(vo, "Colour"), color)) && (size.isEmpty() || J.eq(J.s(vo, "Size"), size))) {
                return J.s(vo, "CodeOvr");
            }
        }
        return style;
    }

    private static J.Reply receiveWhole(Req q) {
        JsonObject o = order(q.st, q.b("drporderno"));
        if (o == null) return J.bad("Order " + q.b("drporderno") + " was not found.");
        String other = holderOtherThan(o, q.b("useremail"));
        if (other != null) return J.bad("Order " + J.s(o, "OrderNo") + " is being receipted by " + other + ".");
        int n = 0;
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            if (outstanding(l) > 0) {
                receive(l, outstanding(l));
                n++;
            }
        }
        if (n == 0) return J.bad("Order " + J.s(o, "OrderNo") + " has already been fully receipted.");
        return J.ok("Response", J.st("Pass", "Order " + J.s(o, "OrderNo") + " receipted (" + n + " lines)."));
    }

    private static J.Reply lock(Req q, boolean lock) {
        JsonObject o = order(q.st, q.b("drporderno"));
        if (o == null) return J.bad("Order " + q.b("drporderno") + " was not found.", "Response", J.st("fail", "Order not found"));
        String me = q.b("useremail").isEmpty() ? q.email() : q.b("useremail");
        String other = holderOtherThan(o, me);
        if (other != null) {
            String m = "Order " + J.s(o, "OrderNo") + " is locked by " + other + ".";
            return J.bad(m, "Response", J.st("fail", m));
        }
        o.addProperty("lockedBy", lock ? me : "");
        return J.ok("Response", J.st("Pass", "Order " + J.s(o, "OrderNo") + (lock ? " locked." : " unlocked.")));
    }

    private static J.Reply labels(Req q) {
        String code = q.q("itemcode").isEmpty() ? q.q("sku") : q.q("itemcode");
        int n = q.qi("noOfLabels", 0);
        if (q.st.product(code) == null) return J.ok("Response", J.st("Fail", "Item " + code + " was not found."));
        if (n <= 0) return J.ok("Response", J.st("Fail", "Enter the number of labels to print."));
        int job = q.st.print(n + " labels " + code, q.q("userEmail"));
        return J.ok("Response", J.st("Pass", n + " label(s) for " + code + " sent to the printer (job " + job + ")."));
    }

    /** Posts the pending receipted quantities of the order into the receiving branch's stock. */
    private static J.Reply post(Req q) {
        JsonObject o = order(q.st, q.q("drpOrderNo"));
        if (o == null) return J.ok("Response", J.st("Fail", "Order " + q.q("drpOrderNo") + " was not found."));
        double total = 0;
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            double pend = J.d(l, "pending");
            if (pend <= 0) continue;
            JsonObject p = q.st.product(J.s(l, "code"));
            if (p != null) {
                JsonObject stock = J.obj(p, "stock");
                stock.addProperty(J.s(o, "ToBranch"), J.d(CatalogArea.stockAt(p, J.s(o, "ToBranch"))) + pend);
                p.add("stock", stock);
            }
            l.addProperty("pending", 0);
            total += pend;
        }
        return J.ok("Response", J.st("Pass", "Receipt of order " + J.s(o, "OrderNo") + " posted (" + J.n(total) + " units)."));
    }
}
