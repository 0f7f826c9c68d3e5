// Replacement for the app's backend (not available): v2 item picking (apppicking): zones, gathering pick slips,
// pick runs with outstanding / picked / completed products, pick and edit quantities, finish by slip or next
// zone, confirm details, complete or leave the run, reprint. Replies carry "Success":"1" or "0" with Message.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApppickingArea {
    private ApppickingArea() {}

    static final String API = "api/apppicking/";
    /** Empty list and zero totals for refused outstanding / picked requests. */
    private static final Object[] NONE = {"Items", new JsonArray(), "TotalOutstanding", "0", "TotalPicked", "0", "TotalCompleted", "0"};

    static void register(NzsServer s) {
        s.on("POST", API + "getzoneslist", ApppickingArea::zones);
        s.on("POST", API + "scansliplist", ApppickingArea::slipList);
        s.on("POST", API + "scanslip", ApppickingArea::scanSlip);
        s.on("POST", API + "getslipsdetails", ApppickingArea::slipDetails);
        s.on("POST", API + "slipreprint", ApppickingArea::reprint);
        s.on("POST", API + "getOutstandingProducts", ApppickingArea::outstanding);
        s.on("POST", API + "getproductdetails", ApppickingArea::productDetails);
        s.on("POST", API + "updatepickqty", q -> pick(q, false));
        s.on("POST", API + "editquantity", q -> pick(q, true));
        s.on("POST", API + "getPickedProducts", ApppickingArea::picked);
        s.on("POST", API + "getCompletedProductsbySlips", ApppickingArea::completedBySlip);
        s.on("POST", API + "getCompletedProductsInNextZonebySlips", ApppickingArea::nextZones);
        s.on("POST", API + "getconfirmpickingdetails", ApppickingArea::confirmDetails);
        s.on("POST", API + "completepickrun", q -> finish(q, "completed"));
        s.on("POST", API + "leavePickRun", q -> finish(q, "left"));
    }

    // ---- helpers ----

    static JsonObject slip(State st, String no) { return st.find("pickSlips", "SlipNumber", no); }

    static JsonObject run(State st, String no) { return st.find("pickRuns", "runNo", no); }

    /** The run named by runNo; "0" or empty: this user's open run in the zone. */
    static JsonObject runOf(Req q) {
        String no = q.b("runNo").isEmpty() ? q.b("RunNo") : q.b("runNo");
        if (!no.isEmpty() && !"0".equals(no)) return run(q.st, no);
        JsonObject r = null;
        for (JsonElement re : q.st.list("pickRuns")) {
            JsonObject x = re.getAsJsonObject();
            if (open(x) && J.eq(J.s(x, "Zone"), q.b("Zone")) && J.eq(J.s(x, "by"), q.b("Password"))) r = x;
        }
        return r;
    }

    static JsonObject zone(State st, String id) { return st.find("zones", "ZoneId", id); }

    static boolean open(JsonObject run) { return run != null && "open".equals(J.s(run, "Status")); }

    static double left(JsonObject l) { return J.d(l, "ordered") - J.d(l, "picked"); }

    /** Open run holding the slip, if any. */
    static JsonObject runOfSlip(State st, String slipNo) {
        for (JsonElement e : st.list("pickRuns")) {
            JsonObject r = e.getAsJsonObject();
            if (!open(r)) continue;
            for (JsonElement s : J.arr(r, "slips")) if (J.eq(s.getAsString(), slipNo)) return r;
        }
        return null;
    }

    /** [slip, line] pairs of a set of slips, optionally only lines of one zone. */
    static List<JsonObject[]> lines(State st, Iterable<JsonElement> slipNos, String zone) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement n : slipNos) {
            JsonObject s = slip(st, n.getAsString());
            if (s == null) continue;
            for (JsonElement l : J.arr(s, "lines")) {
                JsonObject lo = l.getAsJsonObject();
                if (zone == null || zone.isEmpty() || J.eq(J.s(lo, "zone"), zone)) out.add(new JsonObject[]{s, lo});
            }
        }
        return out;
    }

    /** v2 Item row of a slip line. */
    static JsonObject item(State st, JsonObject s, JsonObject l) {
        JsonObject p = st.product(J.s(l, "code"));
        boolean dg = p != null && p.has("dg") && p.get("dg").getAsBoolean();
        JsonArray dgd = p == null ? new JsonArray() : J.arr(p, "dgDetails");
        JsonObject first = dgd.size() > 0 ? dgd.get(0).getAsJsonObject() : new JsonObject();
        return J.o("pickslip", J.s(s, "SlipNumber"), "OrderlineNo", J.s(l, "OrderlineNo"), "ItemCode", J.s(l, "code"),
                "WebId", st.webIdOf(J.s(l, "code")), "Name", p == null ? "" : J.s(p, "description"),
                "Barcode", p == null || J.arr(p, "barcodes").size() == 0 ? "" : J.arr(p, "barcodes").get(0).getAsString(),
                "ItmImageSmal", p == null ? "" : J.s(p, "image"), "RetailPrice", p == null ? "" : J.s(p, "price"),
                "bin", J.s(l, "bin"), "zone", J.s(l, "zone"), "orderedQuantity", J.n(J.d(l, "ordered")),
                "pickedQuantity", J.n(J.d(l, "picked")), "OutstandingQty", J.n(left(l)),
                "DG", dg ? "1" : "0", "dgItem", dg ? "1" : "0",
                "dgData", J.o("DGclass", J.s(first, "ClassDivision"), "unNo", J.s(first, "UNNumber")),
                "internalText", J.s(s, "internalText"), "externalText", J.s(s, "externalText"));
    }

    /** TotalOutstanding / TotalPicked (lines) and TotalCompleted (slips done in the zone). */
    static Object[] totals(State st, JsonObject run) {
        int out = 0, picked = 0, done = 0;
        for (JsonObject[] sl : lines(st, J.arr(run, "slips"), J.s(run, "Zone"))) {
            if (left(sl[1]) > 0) out++;
            if (J.d(sl[1], "picked") > 0) picked++;
        }
        for (JsonElement n : J.arr(run, "slips")) {
            boolean all = true;
            List<JsonObject[]> ls = lines(st, J.a(n), J.s(run, "Zone"));
            for (JsonObject[] sl : ls) all &= left(sl[1]) <= 0;
            if (all && !ls.isEmpty()) done++;
        }
        return new Object[]{"TotalOutstanding", String.valueOf(out), "TotalPicked", String.valueOf(picked),
                "TotalCompleted", String.valueOf(done)};
    }

    private static Object[] concat(Object[] a, Object... b) {
        Object[] r = new Object[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static boolean slipInZone(State st, JsonObject s, String zone) {
        for (JsonElement l : J.arr(s, "lines")) if (J.eq(J.s(l.getAsJsonObject(), "zone"), zone)) return true;
        return false;
    }

    private static int openLinesInZone(JsonObject s, String zone) {
        int n = 0;
        for (JsonElement l : J.arr(s, "lines")) {
            JsonObject lo = l.getAsJsonObject();
            if (J.eq(J.s(lo, "zone"), zone) && left(lo) > 0) n++;
        }
        return n;
    }

    // ---- zones and slips ----

    private static J.Reply zones(Req q) {
        String room = q.b("StockRoom"), me = q.b("Password");
        JsonArray data = new JsonArray();
        for (JsonElement e : q.st.list("zones")) {
            JsonObject z = e.getAsJsonObject();
            if (!room.isEmpty() && !J.eq(J.s(z, "StockRoom"), room)) continue;
            String id = J.s(z, "ZoneId");
            int lines = 0, orders = 0;
            JsonArray badges = new JsonArray();
            for (JsonElement se : q.st.list("pickSlips")) {
                JsonObject s = se.getAsJsonObject();
                int n = openLinesInZone(s, id);
                if (!"open".equals(J.s(s, "Status")) || n == 0) continue;
                lines += n;
                orders++;
                badges.add(J.o("SlipNumber", J.s(s, "SlipNumber"), "ProductCount", String.valueOf(n),
                        "EnablePicking", runOfSlip(q.st, J.s(s, "SlipNumber")) == null ? "1" : "0"));
            }
            String runNo = "";
            for (JsonElement re : q.st.list("pickRuns")) {
                JsonObject r = re.getAsJsonObject();
                if (open(r) && J.eq(J.s(r, "Zone"), id) && (me.isEmpty() || J.eq(J.s(r, "by"), me))) runNo = J.s(r, "runNo");
            }
            data.add(J.o("zoneId", id, "ZoneId", id, "ZoneName", J.s(z, "ZoneName"), "lineCount", String.valueOf(lines),
                    "orderCount", String.valueOf(orders), "StockTake", J.s(z, "StockTake"), "Active", J.s(z, "Active"),
                    "hasRun", runNo.isEmpty() ? "0" : "1", "runNo", runNo.isEmpty() ? "0" : runNo, "badgeSlips", badges));
        }
        if (data.size() == 0) return J.v2no("No picking zones are set up for stock room " + room + ".", "Data", data);
        return J.v2("Success", "Data", data);
    }

    private static J.Reply slipList(Req q) {
        String zone = q.b("Zone");
        JsonArray slips = new JsonArray();
        for (JsonElement se : q.st.list("pickSlips")) {
            JsonObject s = se.getAsJsonObject();
            int n = openLinesInZone(s, zone);
            if (!"open".equals(J.s(s, "Status")) || n == 0 || runOfSlip(q.st, J.s(s, "SlipNumber")) != null) continue;
            if (!q.b("StockRoom").isEmpty() && !J.eq(J.s(s, "StockRoom"), q.b("StockRoom"))) continue;
            slips.add(J.o("slipNumber", J.s(s, "SlipNumber"), "itemsCount", String.valueOf(n), "checkSelect", 0));
        }
        for (JsonElement e : slips) e.getAsJsonObject().addProperty("PickSlipsCount", String.valueOf(slips.size()));
        return J.v2(slips.size() == 0 ? "No pick slips are waiting in this zone." : "Success", "zone", zone, "slips", slips,
                "PickSlipsCount", String.valueOf(slips.size()));
    }

    /** A slip can be gathered when it is open, in the stock room, has lines to pick in the zone and is in no other run. */
    private static J.Reply scanSlip(Req q) {
        String no = q.b("PickSlip"), zone = q.b("Zone");
        JsonObject s = slip(q.st, no);
        if (s == null || (!q.b("StockRoom").isEmpty() && !J.eq(J.s(s, "StockRoom"), q.b("StockRoom")))) {
            return J.v2no("Pick slip " + no + " was not found.");
        }
        if (!"open".equals(J.s(s, "Status"))) return J.v2no("Pick slip " + no + " has already been picked.");
        if (!zone.isEmpty() && !slipInZone(q.st, s, zone)) return J.v2no("Pick slip " + no + " has nothing to pick in this zone.");
        int n = zone.isEmpty() ? J.arr(s, "lines").size() : openLinesInZone(s, zone);
        if (n == 0) return J.v2no("Pick slip " + no + " has nothing left to pick in this zone.");
        JsonObject r = runOfSlip(q.st, no);
        return J.v2("Success", "Data", J.o("SlipNumber", J.s(s, "SlipNumber"), "ProductCount", String.valueOf(n),
                "EnablePicking", r == null ? "1" : "0"));
    }

    private static J.Reply slipDetails(Req q) {
        JsonObject s = slip(q.st, q.b("PickSlip"));
        if (s == null) return J.v2no("Pick slip " + q.b("PickSlip") + " was not found.", "slips", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject[] sl : lines(q.st, J.a(J.s(s, "SlipNumber")), q.b("Zone"))) {
            JsonObject it = item(q.st, sl[0], sl[1]);
            JsonObject p = q.st.product(J.s(sl[1], "code"));
            JsonObject sup = p == null ? new JsonObject() : J.obj(p, "supplier");
            out.add(J.o("pickslip", J.s(it, "pickslip"), "OrderlineNo", J.s(it, "OrderlineNo"), "ItemCode", J.s(it, "ItemCode"),
                    "WebId", J.s(it, "WebId"), "ItmDescription", J.s(it, "Name"), "ItmImageSmal", J.s(it, "ItmImageSmal"),
                    "bin", J.s(it, "bin"), "zone", J.s(it, "zone"), "orderedQuantity", J.s(it, "orderedQuantity"),
                    "pickedQuantity", J.s(it, "pickedQuantity"), "DG", J.s(it, "DG"), "SupCode", J.s(sup, "SupCode"),
                    "SupName", J.s(sup, "SupName")));
        }
        return J.v2("Success", "slips", out);
    }

    private static J.Reply reprint(Req q) {
        JsonObject s = slip(q.st, q.b("PickSlip"));
        if (s == null) return J.v2no("Pick slip " + q.b("PickSlip") + " was not found.");
        int job = q.st.print("pick slip " + J.s(s, "SlipNumber"), q.b("Email"));
        return J.v2("Pick slip " + J.s(s, "SlipNumber") + " sent to the printer (job " + job + ").");
    }

    // ---- runs ----

    /** Starts a run from PickList.PickSlipInfo.Items[].Slip when runNo is empty, else reads the run. */
    private static J.Reply outstanding(Req q) {
        String runNo = "0".equals(q.b("runNo")) ? "" : q.b("runNo"), zone = q.b("Zone"), me = q.b("Password");
        JsonObject r = run(q.st, runNo);
        if (runNo.isEmpty()) {
            JsonArray wanted = new JsonArray();
            for (JsonElement e : J.arr(J.obj(J.obj(q.b(), "PickList"), "PickSlipInfo"), "Items")) {
                String n = J.s(e.getAsJsonObject(), "Slip");
                if (!n.isEmpty()) wanted.add(n);
            }
            if (wanted.size() == 0) {
                for (JsonElement re : q.st.list("pickRuns")) {
                    JsonObject x = re.getAsJsonObject();
                    if (open(x) && J.eq(J.s(x, "Zone"), zone) && J.eq(J.s(x, "by"), me)) r = x;
                }
                if (r == null) {
                    return J.v2("There is nothing to pick.", "Items", new JsonArray(), "hasRun", "0", "runNo", "",
                            "TotalOutstanding", "0", "TotalPicked", "0", "TotalCompleted", "0", "OrderStatus", "Open");
                }
            } else {
                for (JsonElement n : wanted) {
                    JsonObject s = slip(q.st, n.getAsString());
                    if (s == null || !"open".equals(J.s(s, "Status"))) return J.v2no("Pick slip " + n.getAsString() + " cannot be picked.", NONE);
                    if (runOfSlip(q.st, J.s(s, "SlipNumber")) != null) {
                        return J.v2no("Pick slip " + J.s(s, "SlipNumber") + " is already in pick run " + J.s(runOfSlip(q.st, J.s(s, "SlipNumber")), "runNo") + ".", NONE);
                    }
                }
                r = J.o("runNo", "R" + q.st.next(), "StockRoom", q.b("StockRoom"), "Zone", zone, "by", me, "Email", q.b("Email"),
                        "Status", "open", "slips", wanted);
                q.st.list("pickRuns").add(r);
            }
        }
        if (r == null) return J.v2no("Pick run " + runNo + " was not found.", NONE);
        if (!open(r)) {
            return J.v2("Pick run " + J.s(r, "runNo") + " is closed.", concat(totals(q.st, r), "Items", new JsonArray(),
                    "hasRun", "0", "runNo", J.s(r, "runNo"), "OrderStatus", "Closed"));
        }
        JsonArray items = new JsonArray();
        for (JsonObject[] sl : lines(q.st, J.arr(r, "slips"), J.s(r, "Zone"))) if (left(sl[1]) > 0) items.add(item(q.st, sl[0], sl[1]));
        return J.v2("Success", concat(totals(q.st, r), "Items", items, "hasRun", "1", "runNo", J.s(r, "runNo"), "OrderStatus", "Open"));
    }

    /** Lines of the run (zone) that hold the scanned product; lower-case success/message in this reply. */
    private static J.Reply productDetails(Req q) {
        JsonObject r = run(q.st, q.b("RunNo"));
        String code = q.b("ScanCode");
        if (r == null) return J.reply(200, J.o("success", "0", "message", "Pick run " + q.b("RunNo") + " was not found."));
        JsonObject p = q.st.product(code);
        List<JsonObject[]> hits = new ArrayList<>();
        for (JsonObject[] sl : lines(q.st, J.arr(r, "slips"), J.s(r, "Zone"))) {
            if (p == null || !q.st.sameItem(J.s(sl[1], "code"), code)) continue;
            if (!q.b("SlipNumber").isEmpty() && !J.eq(J.s(sl[0], "SlipNumber"), q.b("SlipNumber"))) continue;
            if (!q.b("OrderLine").isEmpty() && !J.eq(J.s(sl[1], "OrderlineNo"), q.b("OrderLine"))) continue;
            hits.add(sl);
        }
        if (hits.isEmpty()) return J.reply(200, J.o("success", "0", "message", "Product " + code + " is not on this pick run."));
        JsonArray contains = new JsonArray();
        for (JsonObject[] h : hits) {
            contains.add(J.o("SlipNumber", J.s(h[0], "SlipNumber"), "Customer", J.s(h[0], "Customer"), "OrderlineNo", J.s(h[1], "OrderlineNo")));
        }
        JsonObject s = hits.get(0)[0], l = hits.get(0)[1];
        JsonObject d = CatalogArea.item(q.st, p, "");
        JsonObject it = item(q.st, s, l);
        J.put(d, J.o("OrderedQty", J.n(J.d(l, "ordered")), "PickedQty", J.n(J.d(l, "picked")), "pickedQuantity", J.n(J.d(l, "picked")),
                "ItemOrderedQuantity", J.n(J.d(l, "ordered")), "PickSlip", J.s(s, "SlipNumber"), "Zone", J.s(l, "zone"),
                "Bin", J.s(l, "bin"), "OrderLine", J.s(l, "OrderlineNo"), "selectedCodeOvr", J.s(l, "code"),
                "selectedItemCode", J.s(l, "code"), "InternalText", J.s(s, "internalText"), "ExternalText", J.s(s, "externalText"),
                "DGItem", J.s(it, "dgItem"), "dgData", J.obj(it, "dgData")));
        return J.reply(200, J.o("success", "1", "message", "Success", "SlipsThatContains", contains, "ItemData", d));
    }

    /** updatepickqty adds Quantity to the line; editquantity sets it. */
    private static J.Reply pick(Req q, boolean set) {
        JsonObject r = runOf(q);
        if (!open(r)) return J.v2no("Pick run " + q.b("runNo") + " is not open.");
        JsonObject[] hit = null;
        for (JsonObject[] sl : lines(q.st, J.arr(r, "slips"), null)) {
            if (!J.eq(J.s(sl[0], "SlipNumber"), q.b("SlipNumber")) || !q.st.sameItem(J.s(sl[1], "code"), q.b("ScanCode"))) continue;
            if (!q.b("OrderLine").isEmpty() && !J.eq(J.s(sl[1], "OrderlineNo"), q.b("OrderLine"))) continue;
            hit = sl;
            break;
        }
        if (hit == null) return J.v2no("Product " + q.b("ScanCode") + " is not on pick slip " + q.b("SlipNumber") + ".");
        JsonObject l = hit[1];
        double qty = J.d(q.b("Quantity"));
        double now = set ? qty : J.d(l, "picked") + qty;
        if (qty < 0 || (!set && qty == 0)) return J.v2no("Enter a quantity more than zero.");
        if (now > J.d(l, "ordered")) {
            return J.v2no("Only " + J.n(J.d(l, "ordered")) + " of " + J.s(l, "code") + " are ordered on slip " + J.s(hit[0], "SlipNumber") + ".");
        }
        l.addProperty("picked", now);
        return J.v2("Picked " + J.n(now) + " of " + J.n(J.d(l, "ordered")) + " " + J.s(l, "code") + " for slip " + J.s(hit[0], "SlipNumber") + ".");
    }

    private static J.Reply picked(Req q) {
        JsonObject r = runOf(q);
        if (r == null) return J.v2no("Pick run " + q.b("runNo") + " was not found.", NONE);
        JsonArray items = new JsonArray();
        for (JsonObject[] sl : lines(q.st, J.arr(r, "slips"), J.s(r, "Zone"))) {
            if (J.d(sl[1], "picked") <= 0) continue;
            if (!q.b("SlipNumber").isEmpty() && !J.eq(J.s(sl[0], "SlipNumber"), q.b("SlipNumber"))) continue;
            items.add(item(q.st, sl[0], sl[1]));
        }
        return J.v2("Success", concat(totals(q.st, r), "Items", items, "runNo", J.s(r, "runNo")));
    }

    /** First other zone where the slip still has lines to pick. */
    private static String nextZone(JsonObject s, String zone) {
        for (JsonElement l : J.arr(s, "lines")) {
            JsonObject lo = l.getAsJsonObject();
            if (!J.eq(J.s(lo, "zone"), zone) && left(lo) > 0) return J.s(lo, "zone");
        }
        return "";
    }

    private static J.Reply completedBySlip(Req q) {
        JsonObject r = runOf(q);
        if (r == null) return J.v2no("Pick run " + q.b("runNo") + " was not found.", "slips", new JsonArray());
        JsonArray slips = new JsonArray();
        for (JsonElement n : J.arr(r, "slips")) {
            JsonObject s = slip(q.st, n.getAsString());
            if (s == null) continue;
            double ordered = 0, got = 0;
            JsonArray items = new JsonArray();
            for (JsonObject[] sl : lines(q.st, J.a(n), J.s(r, "Zone"))) {
                ordered += J.d(sl[1], "ordered");
                got += J.d(sl[1], "picked");
                items.add(item(q.st, sl[0], sl[1]));
            }
            slips.add(J.o("slipNo", J.s(s, "SlipNumber"), "zone", J.s(r, "Zone"), "itemsCount", String.valueOf(items.size()),
                    "completion", ordered == 0 ? "0" : String.valueOf(Math.round(got * 100 / ordered)),
                    "NextZone", nextZone(s, J.s(r, "Zone")), "Items", items));
        }
        return J.v2("Success", concat(totals(q.st, r), "slips", slips));
    }

    /** Other zones where the run's slips still have lines, with those slips. */
    private static J.Reply nextZones(Req q) {
        JsonObject r = runOf(q);
        if (r == null) return J.v2no("Pick run " + q.b("runNo") + " was not found.", "zones", new JsonArray());
        Map<String, JsonArray> byZone = new LinkedHashMap<>();
        Map<String, Integer> lineCount = new LinkedHashMap<>();
        for (JsonElement n : J.arr(r, "slips")) {
            JsonObject s = slip(q.st, n.getAsString());
            if (s == null) continue;
            Map<String, Integer> perZone = new LinkedHashMap<>();
            for (JsonElement l : J.arr(s, "lines")) {
                JsonObject lo = l.getAsJsonObject();
                if (J.eq(J.s(lo, "zone"), J.s(r, "Zone")) || left(lo) <= 0) continue;
                perZone.merge(J.s(lo, "zone"), 1, Integer::sum);
            }
            perZone.forEach((z, c) -> {
                byZone.computeIfAbsent(z, k -> new JsonArray()).add(J.o("slipNumber", J.s(s, "SlipNumber"), "itemsCount", String.valueOf(c)));
                lineCount.merge(z, c, Integer::sum);
            });
        }
        JsonArray zones = new JsonArray();
        byZone.forEach((z, slips) -> {
            JsonObject zo = zone(q.st, z);
            zones.add(J.o("zoneId", z, "ZoneName", zo == null ? z : J.s(zo, "ZoneName"), "orderCount", String.valueOf(slips.size()),
                    "linesCount", String.valueOf(lineCount.get(z)), "StockTake", zo == null ? "0" : J.s(zo, "StockTake"),
                    "Active", zo == null ? "1" : J.s(zo, "Active"), "slips", slips));
        });
        return J.v2("Success", concat(totals(q.st, r), "zones", zones));
    }

    private static J.Reply confirmDetails(Req q) {
        JsonObject s = slip(q.st, q.b("SlipNumber"));
        if (s == null) return J.v2no("Pick slip " + q.b("SlipNumber") + " was not found.");
        JsonObject d = q.st.section("defaults");
        JsonObject charge = q.st.find("chargeCodes", "Code", J.s(d, "ChargeCode"));
        JsonObject dispatch = q.st.find("dispatchMethods", "Code", J.s(d, "DispatchMethod"));
        double volume = 0;
        int count = 0;
        for (JsonElement l : J.arr(s, "lines")) {
            volume += J.d(l.getAsJsonObject(), "picked") * 0.002;
            count++;
        }
        return J.v2("Success", "Zone", q.b("Zone"), "ProductsCount", String.valueOf(count),
                "Volume", String.format(java.util.Locale.ROOT, "%.3f", volume), "immediateInvoice", "0",
                "DefaultChargeCode", charge == null ? new JsonObject() : charge.deepCopy(),
                "DefaultDispatchMethod", dispatch == null ? new JsonObject() : dispatch.deepCopy(),
                "chargeCodes", q.st.list("chargeCodes").deepCopy(), "dispatchMethods", q.st.list("dispatchMethods").deepCopy());
    }

    /** completed: slips with nothing left anywhere become "picked"; left: the slips are released for another run. */
    private static J.Reply finish(Req q, String status) {
        JsonObject r = runOf(q);
        if (!open(r)) return J.v2no("Pick run " + q.b("runNo") + " is not open.");
        r.addProperty("Status", status);
        int done = 0;
        if ("completed".equals(status)) {
            for (JsonElement n : J.arr(r, "slips")) {
                JsonObject s = slip(q.st, n.getAsString());
                boolean all = true;
                for (JsonElement l : J.arr(s, "lines")) all &= left(l.getAsJsonObject()) <= 0;
                if (all) {
                    s.addProperty("Status", "picked");
                    done++;
                }
            }
            return J.v2("Pick run " + J.s(r, "runNo") + " completed (" + done + " slip(s) fully picked).");
        }
        return J.v2("You have left pick run " + J.s(r, "runNo") + ".");
    }
}
