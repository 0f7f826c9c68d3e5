// Replacement for the app's backend (not available): POR purchase order receipt endpoints (PO headers, lock /
// unlock, outstanding and receipted lines, product on a PO, receipt per item or whole order with lots, new
// barcode for an unrecognised item, labels).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class PorArea {
    private PorArea() {}

    static final String API = "api/v2.0.6/POR/";

    static void register(NzsServer s) {
        s.on("POST", API + "getpurchaseorders", PorArea::headers);
        s.on("POST", API + "lockunlock", PorArea::lockUnlock);
        s.on("POST", API + "getpodetails", PorArea::details);
        s.on("GET", API + "getproductdetailsforbarcode", q -> product(q, q.q("code")));
        s.on("GET", API + "getproductdetailsforwebid", q -> product(q, q.q("webId")));
        s.on("POST", API + "poitemreceipt", PorArea::receipt);
        s.on("POST", API + "wholeorderreceipt", PorArea::receipt);
        s.on("POST", API + "setnewbarcode", PorArea::newBarcode);
        s.on("POST", API + "printlabels", PorArea::labels);
    }

    static JsonObject po(State st, String no) { return st.find("purchaseOrders", "OrderNo", no); }

    static double outstanding(JsonObject l) { return J.d(l, "ordered") - J.d(l, "receipted"); }

    /** PO numbers of a request body {poNumbers:{PoNumbers:[{PoNumber}]}}. */
    static List<String> numbers(JsonObject body) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : J.arr(J.obj(body, "poNumbers"), "PoNumbers")) {
            String n = J.s(e.getAsJsonObject(), "PoNumber");
            if (!n.isEmpty()) out.add(n);
        }
        return out;
    }

    private static int openLines(JsonObject p) {
        int n = 0;
        for (JsonElement e : J.arr(p, "lines")) if (outstanding(e.getAsJsonObject()) > 0) n++;
        return n;
    }

    /** Status "true" when the PO can be receipted by this user, else "false" with the reason. */
    private static J.Reply headers(Req q) {
        String me = q.b("userEmail");
        JsonArray out = new JsonArray();
        for (String n : numbers(q.b())) {
            JsonObject p = po(q.st, n);
            if (p == null) {
                out.add(J.o("OrderNo", n, "Status", "false", "StatusText", "Purchase order " + n + " was not found.", "adviceNo", ""));
                continue;
            }
            String why = "";
            if (openLines(p) == 0) why = "Purchase order " + n + " has been fully receipted.";
            else if (!J.s(p, "lockedBy").isEmpty() && !J.eq(J.s(p, "lockedBy"), me)) why = "Purchase order " + n + " is locked by " + J.s(p, "lockedBy") + ".";
            out.add(J.o("OrderNo", n, "SupCode", J.s(p, "SupCode"), "SupName", J.s(p, "SupName"), "RecBranch", J.s(p, "RecBranch"),
                    "RecBranchCode", J.s(p, "RecBranchCode"), "OrderedDate", J.s(p, "OrderedDate"), "PurOfficerNo", J.s(p, "PurOfficerNo"),
                    "TotalLines", String.valueOf(J.arr(p, "lines").size()), "LinesOutstanding", String.valueOf(openLines(p)),
                    "Status", why.isEmpty() ? "true" : "false", "StatusText", why.isEmpty() ? "Ready to receipt" : why,
                    "adviceNo", J.s(p, "adviceNo")));
        }
        if (out.size() == 0) return J.bad("Please enter at least one purchase order number.");
        return J.ok("PoDetails", out);
    }

    /** lockUnlock "L" locks for the user, "U" releases. */
    private static J.Reply lockUnlock(Req q) {
        boolean lock = !"U".equalsIgnoreCase(q.b("lockUnlock"));
        String me = q.b("userEmail").isEmpty() ? q.email() : q.b("userEmail");
        JsonArray out = new JsonArray();
        for (String n : numbers(q.b())) {
            JsonObject p = po(q.st, n);
            if (p == null) {
                out.add(J.o("OrderNo", n, "Status", "false", "StatusText", "Purchase order " + n + " was not found."));
            } else if (!J.s(p, "lockedBy").isEmpty() && !J.eq(J.s(p, "lockedBy"), me)) {
                out.add(J.o("OrderNo", n, "Status", "false", "StatusText", "Purchase order " + n + " is locked by " + J.s(p, "lockedBy") + "."));
            } else {
                p.addProperty("lockedBy", lock ? me : "");
                out.add(J.o("OrderNo", n, "Status", "true", "StatusText", "Purchase order " + n + (lock ? " locked." : " unlocked.")));
            }
        }
        return J.ok("PoDetails", out);
    }

    private static JsonObject lineRow(State st, JsonObject p, JsonObject l, boolean receiptedList) {
        JsonObject prod = st.product(J.s(l, "code"));
        JsonObject sup = prod == null ? new JsonObject() : J.obj(prod, "supplier");
        JsonObject o = J.o("ItemCode", J.s(l, "code"), "webId", st.webIdOf(J.s(l, "code")), "poNo", J.s(p, "OrderNo"),
                "Barcode", prod == null || J.arr(prod, "barcodes").size() == 0 ? "" : J.arr(prod, "barcodes").get(0).getAsString(),
                "Name", prod == null ? "" : J.s(prod, "description"), "ItmImageSmall", prod == null ? "" : J.s(prod, "image"),
                "RetailPrice", prod == null ? "" : J.s(prod, "price"), "SupName", J.s(p, "SupName"), "SupItem", J.s(sup, "SupItem"),
                "OrderedQty", J.n3(J.d(l, "ordered")), "ReceiptedQty", J.n3(J.d(l, "receipted")),
                "LotControl", prod != null && prod.has("lot") && prod.get("lot").getAsBoolean() ? "true" : "false",
                "header", false, "ItemDescreption", J.o("Intro", prod == null ? "" : J.s(prod, "extDesc"),
                        "Features", prod == null ? new JsonArray() : J.arr(prod, "features"), "TechnicalSpecifications",
                        prod == null ? new JsonArray() : J.arr(prod, "specs")));
        if (!receiptedList) o.addProperty("OutstandingQty", J.n3(outstanding(l)));
        return o;
    }

    private static J.Reply details(Req q) {
        JsonArray outstanding = new JsonArray(), receipted = new JsonArray();
        for (String n : numbers(q.b())) {
            JsonObject p = po(q.st, n);
            if (p == null) continue;
            JsonArray open = new JsonArray(), done = new JsonArray();
            for (JsonElement e : J.arr(p, "lines")) {
                JsonObject l = e.getAsJsonObject();
                if (outstanding(l) > 0) open.add(lineRow(q.st, p, l, false));
                if (J.d(l, "receipted") > 0) done.add(lineRow(q.st, p, l, true));
            }
            outstanding.add(J.o("PoNumber", n, "SupName", J.s(p, "SupName"), "internalText", J.s(p, "internalText"),
                    "externalText", J.s(p, "externalText"), "Items", open));
            receipted.add(J.o("PoNumber", n, "Items", done));
        }
        if (outstanding.size() == 0) return J.bad("No purchase orders were found.");
        return J.ok("Outstanding", outstanding, "Receipted", receipted);
    }

    /** Product on the given PO(s); a PO number that names no PO (stock adjustment) gives the plain product. */
    private static J.Reply product(Req q, String code) {
        JsonObject prod = q.st.product(code);
        List<JsonObject[]> hits = new ArrayList<>();
        boolean anyPo = false;
        for (String n : q.q("ponumber").split(",")) {
            JsonObject p = po(q.st, n.trim());
            if (p == null) continue;
            anyPo = true;
            for (JsonElement e : J.arr(p, "lines")) {
                if (prod != null && q.st.sameItem(J.s(e.getAsJsonObject(), "code"), code)) hits.add(new JsonObject[]{p, e.getAsJsonObject()});
            }
        }
        if (prod == null || (anyPo && hits.isEmpty())) {
            return J.ok("Message", "No product was found for " + code + " on the purchase order.", "data", new JsonObject());
        }
        JsonObject v = CatalogArea.item(q.st, prod, q.q("customerNo"));
        if (!hits.isEmpty()) {
            JsonObject p = hits.get(0)[0], l = hits.get(0)[1];
            JsonArray nos = new JsonArray();
            double totalRec = 0;
            for (JsonObject[] h : hits) {
                nos.add(J.s(h[0], "OrderNo"));
                totalRec += J.d(h[1], "receipted");
            }
            v.addProperty("poNumber", J.s(p, "OrderNo"));
            v.add("poNumberList", nos);
            v.addProperty("selectedCodeOvr", J.s(l, "code"));
            v.addProperty("selectedItemCode", J.s(l, "code"));
            v.addProperty("ItemOrderedQuantity", J.n3(J.d(l, "ordered")));
            v.addProperty("ItemReceiptedQuantity", J.n3(J.d(l, "receipted")));
            v.addProperty("ItemTotalReceiptedQuantity", J.n3(totalRec));
            v.addProperty("poReceiptQty", (int) outstanding(l));
        }
        v.add("data", v.deepCopy());
        return J.ok(v);
    }

    /** poitemreceipt / wholeorderreceipt: each {poNumber, ItemNumbers:[{Item, Qty, AdviceNoteNo, lots}]}; an empty item list takes the whole PO. */
    private static J.Reply receipt(Req q) {
        boolean pre = "Y".equalsIgnoreCase(q.b("isPreReceipt"));
        String me = q.b("userEmail").isEmpty() ? q.email() : q.b("userEmail");
        JsonArray out = new JsonArray();
        JsonArray poItems = J.arr(q.b(), "poItems");
        if (poItems.size() == 0) return J.bad("There is nothing to receipt.");
        for (JsonElement e : poItems) {
            JsonObject req = e.getAsJsonObject();
            String n = J.s(req, "poNumber");
            JsonObject p = po(q.st, n);
            if (p == null) {
                out.add(J.o("poNumber", n, "Status", "false", "StatusText", "Purchase order " + n + " was not found."));
                continue;
            }
            if (!J.s(p, "lockedBy").isEmpty() && !J.eq(J.s(p, "lockedBy"), me)) {
                out.add(J.o("poNumber", n, "Status", "false", "StatusText", "Purchase order " + n + " is locked by " + J.s(p, "lockedBy") + "."));
                continue;
            }
            String problem = null;
            List<Object[]> todo = new ArrayList<>();
            JsonArray items = J.arr(req, "ItemNumbers");
            if (items.size() == 0) {
                for (JsonElement le : J.arr(p, "lines")) {
                    JsonObject l = le.getAsJsonObject();
                    if (outstanding(l) > 0) todo.add(new Object[]{l, outstanding(l), "", new JsonArray()});
                }
            }
            for (JsonElement ie : items) {
                JsonObject it = ie.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement le : J.arr(p, "lines")) {
                    if (q.st.sameItem(J.s(le.getAsJsonObject(), "code"), J.s(it, "Item"))) { line = le.getAsJsonObject(); break; }
                }
                double qty = J.d(it, "Qty");
                JsonArray lots = J.arr(it, "lots");
                if (line == null) problem = "Item " + J.s(it, "Item") + " is not on purchase order " + n + ".";
                else if (qty <= 0) problem = "The quantity for " + J.s(line, "code") + " must be more than zero.";
                else if (qty > outstanding(line)) problem = "Only " + J.n(outstanding(line)) + " of " + J.s(line, "code") + " are outstanding on " + n + ".";
                else if (lotControlled(q.st, line) && !pre && lotTotal(lots) != qty) {
                    problem = "Lot quantities for " + J.s(line, "code") + " must add up to " + J.n(qty) + ".";
                }
                if (problem != null) break;
                todo.add(new Object[]{line, qty, J.s(it, "AdviceNoteNo"), lots});
            }
            if (problem == null && todo.isEmpty()) problem = "Purchase order " + n + " has been fully receipted.";
            if (problem != null) {
                out.add(J.o("poNumber", n, "Status", "false", "StatusText", problem));
                continue;
            }
            double units = 0;
            for (Object[] t : todo) {
                JsonObject l = (JsonObject) t[0];
                double qty = (Double) t[1];
                l.addProperty("receipted", J.d(l, "receipted") + qty);
                units += qty;
                if (!((String) t[2]).isEmpty()) p.addProperty("adviceNo", (String) t[2]);
                JsonArray hist = J.arr(l, "receipts");
                hist.add(J.o("qty", qty, "advice", t[2], "lots", t[3], "preReceipt", pre, "by", me,
                        "at", LocalDateTime.now().withNano(0).toString()));
                l.add("receipts", hist);
                JsonObject prod = q.st.product(J.s(l, "code"));
                if (prod != null && !pre) {
                    String br = J.s(p, "RecBranchCode");
                    JsonObject stock = J.obj(prod, "stock");
                    stock.addProperty(br, J.d(CatalogArea.stockAt(prod, br)) + qty);
                    prod.add("stock", stock);
                }
            }
            out.add(J.o("poNumber", n, "Status", "true", "StatusText", (pre ? "Pre-receipted " : "Receipted ")
                    + J.n(units) + " unit(s) on purchase order " + n + "."));
        }
        return J.ok("PoReceive", out);
    }

    private static boolean lotControlled(State st, JsonObject line) {
        JsonObject p = st.product(J.s(line, "code"));
        return p != null && p.has("lot") && p.get("lot").getAsBoolean();
    }

    private static double lotTotal(JsonArray lots) {
        double t = 0;
        for (JsonElement e : lots) t += J.d(e.getAsJsonObject(), "lotQty");
        return t;
    }

    /** Adds a barcode to an item, refusing one that already names another product. */
    private static J.Reply newBarcode(Req q) {
        String code = q.b("itemCode"), barcode = q.b("barcode");
        JsonObject p = q.st.product(code);
        if (p == null) return J.ok("RecordBarcode", J.a(J.o("Status", "false", "StatusText", "Item " + code + " was not found.")));
        if (barcode.isEmpty()) return J.ok("RecordBarcode", J.a(J.o("Status", "false", "StatusText", "The barcode is empty.")));
        JsonObject other = q.st.product(barcode);
        if (other != null && other != p) {
            return J.ok("RecordBarcode", J.a(J.o("Status", "false", "StatusText", "Barcode " + barcode + " already belongs to " + J.s(other, "code") + ".")));
        }
        if (other == null) J.arr(p, "barcodes").add(barcode);
        return J.ok("RecordBarcode", J.a(J.o("Status", "true", "StatusText", "Barcode " + barcode + " recorded for " + J.s(p, "code") + ".")));
    }

    /** Labels: top-level Status must be exactly "true" for the app. */
    private static J.Reply labels(Req q) {
        String code = q.b("itemCode").isEmpty() ? q.b("webId") : q.b("itemCode");
        JsonObject p = q.st.product(code);
        int n = (int) J.d(q.b("labelCount"));
        if (p == null) return J.ok("Status", "false", "StatusText", "Item " + code + " was not found.");
        if (n <= 0) return J.ok("Status", "false", "StatusText", "Enter the number of labels to print.");
        int job = q.st.print(n + " labels " + code + (q.b("poNumber").isEmpty() ? "" : " PO " + q.b("poNumber")), q.b("userEmail"));
        return J.ok("Status", "true", "StatusText", n + " label(s) for " + q.st.codeOf(code) + " sent to the printer (job " + job + ").");
    }
}
