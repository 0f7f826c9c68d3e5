// Replacement for the app's backend (not available): STK stock take endpoints (freeze main stock room by bin
// range or a consignment stock room into a count, count lists, outstanding/counted items, lock, record, unlock,
// variance list, update or delete a count, variance report).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class StkArea {
    private StkArea() {}

    static final String API = "api/v2.0.6/STK/";
    static final int PAGE = 10;
    static final String IN_PROGRESS = "In Progress";

    static void register(NzsServer s) {
        s.on("GET", API + "getCountListMainSTKR", q -> countList(q, "main"));
        s.on("GET", API + "getCountListConsignmentSTKR", q -> countList(q, "consignment"));
        s.on("GET", API + "getOutstandingItemsForSTKRCount", q -> items(q, false, false));
        s.on("GET", API + "outstandingItemsSortByBin", q -> items(q, false, true));
        s.on("GET", API + "getCountedItemsForSTKRCount", q -> items(q, true, false));
        s.on("GET", API + "countedItemsSortByBin", q -> items(q, true, true));
        s.on("GET", API + "getProductDetailForSku", StkArea::productForSku);
        s.on("GET", API + "listConsignmentSTKRforFreeze", StkArea::consignmentRooms);
        s.on("GET", API + "consignmentSTKRItemsAvailable", q -> J.ok("Response", J.o("Records", String.valueOf(available(q, "consignment").size()))));
        s.on("GET", API + "mainSTKRItemsAvailable", q -> J.ok("Response", J.o("Records", String.valueOf(available(q, "main").size()))));
        s.on("GET", API + "consignmentSTKRFreeze", q -> freeze(q, "consignment"));
        s.on("GET", API + "mainSTKRFreeze", q -> freeze(q, "main"));
        s.on("GET", API + "updateOrDeleteConsignmentSTKR", StkArea::updateOrDelete);
        s.on("GET", API + "updateOrDeleteMainSTKR", StkArea::updateOrDelete);
        s.on("GET", API + "lockItemBeforeCount", q -> lock(q, true));
        s.on("GET", API + "unlockItemAfterCount", q -> lock(q, false));
        s.on("GET", API + "recordStockCountForItem", StkArea::record);
        s.on("GET", API + "listmissingproduct", StkArea::missing);
        s.on("GET", API + "printStockVariantReport", StkArea::print);
    }

    // ---- helpers ----

    static JsonObject count(State st, String number) { return st.find("counts", "CountNumber", number); }

    static JsonObject room(State st, String code) { return st.find("stockRooms", "Code", code); }

    static JsonObject countItem(State st, JsonObject count, String code) {
        for (JsonElement e : J.arr(count, "items")) {
            JsonObject i = e.getAsJsonObject();
            if (st.sameItem(J.s(i, "code"), code)) return i;
        }
        return null;
    }

    static boolean counted(JsonObject i) { return i.has("counted") && i.get("counted").getAsBoolean(); }

    static double countedQty(JsonObject i) { return J.d(i, "bin1Count") + J.d(i, "bin2Count"); }

    private static J.Reply pass(String txt) { return J.ok("Response", J.st("Pass", txt)); }

    private static J.Reply failStatus(String txt) { return J.ok("Response", J.st("Fail", txt)); }

    /** CountListItem view. */
    static JsonObject countView(JsonObject c) {
        JsonArray items = J.arr(c, "items");
        int done = 0;
        for (JsonElement e : items) if (counted(e.getAsJsonObject())) done++;
        int pct = items.size() == 0 ? 0 : Math.round(done * 100f / items.size());
        return J.o("CountNumber", J.s(c, "CountNumber"), "StockRoom", J.s(c, "StockRoom"), "Status", J.s(c, "Status"),
                "User", J.s(c, "User"), "Date", J.s(c, "Date"), "Time", J.s(c, "Time"), "BinStart", J.s(c, "BinStart"),
                "BinEnd", J.s(c, "BinEnd"), "TotalNoOfItems", String.valueOf(items.size()),
                "TotalCountedItems", String.valueOf(done), "readyPrecentage", String.valueOf(pct),
                "ready", IN_PROGRESS.equals(J.s(c, "Status")), "isUpdatingCount", "0");
    }

    /** Main counts of the stock room; consignment counts of the room itself or of consignment rooms under it. */
    private static J.Reply countList(Req q, String type) {
        String code = q.q("stkrCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.st.list("counts")) {
            JsonObject c = e.getAsJsonObject();
            if (!J.eq(J.s(c, "Type"), type) || !IN_PROGRESS.equals(J.s(c, "Status"))) continue;
            JsonObject r = room(q.st, J.s(c, "StockRoom"));
            boolean mine = J.eq(J.s(c, "StockRoom"), code) || (r != null && J.eq(J.s(r, "Parent"), code));
            if (code.isEmpty() || mine) out.add(countView(c));
        }
        return J.ok("Counts", out);
    }

    static JsonObject itemRow(State st, JsonObject i) {
        JsonObject p = st.product(J.s(i, "code"));
        return J.o("ItemCode", J.s(i, "code"), "WebID", st.webIdOf(J.s(i, "code")),
                "Name", p == null ? "" : J.s(p, "description"), "ItmExtDesc", p == null ? "" : J.s(p, "extDesc"),
                "ItmImageSmall", p == null ? "" : J.s(p, "image"), "Bin1", p == null ? "" : J.s(p, "bin1"),
                "Bin2", p == null ? "" : J.s(p, "bin2"),
                "Bin1Count", counted(i) ? J.n3(J.d(i, "bin1Count")) : "", "Bin2Count", counted(i) ? J.n3(J.d(i, "bin2Count")) : "");
    }

    /** Outstanding (not yet counted) or counted items of a count, 10 a page after lastRow; sortByBin orders by bin 1 or 2. */
    private static J.Reply items(Req q, boolean countedList, boolean sortByBin) {
        JsonObject c = count(q.st, q.q("countNumber"));
        if (c == null) return J.bad("Count " + q.q("countNumber") + " was not found.", "LastRow", q.q("lastRow"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : J.arr(c, "items")) {
            JsonObject i = e.getAsJsonObject();
            if (counted(i) == countedList) rows.add(itemRow(q.st, i));
        }
        String binKey = "2".equals(q.q("bin")) ? "Bin2" : "Bin1";
        Comparator<JsonObject> by = sortByBin
                ? Comparator.comparing((JsonObject r) -> J.s(r, binKey).isEmpty() ? "~" : J.s(r, binKey).toUpperCase(Locale.ROOT))
                : Comparator.comparing((JsonObject r) -> J.s(r, "ItemCode"));
        rows.sort(by);
        int start = Math.max(0, q.qi("lastRow", 0));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + PAGE); i++) page.add(rows.get(i));
        return J.ok("Items", page, "LastRow", String.valueOf(start + page.size()));
    }

    /** Product view for a count (count "0" or none: plain bin lookup); Bin1Qty/Bin2Qty carry the counted quantities. */
    private static J.Reply productForSku(Req q) {
        String code = q.q("itemCode");
        JsonObject p = q.st.product(code);
        JsonObject c = count(q.st, q.q("countNumber"));
        JsonObject ci = c == null ? null : countItem(q.st, c, code);
        if (p == null || (c != null && ci == null)) {
            return J.ok("Message", "No product item found.", "data", new JsonObject());
        }
        JsonObject o = CatalogArea.item(q.st, p, "");
        String lineCode = ci != null ? J.s(ci, "code") : q.st.codeOf(code);
        o.addProperty("selectedItemCode", lineCode);
        o.addProperty("selectedCodeOvr", lineCode);
        o.addProperty("webId", q.st.webIdOf(lineCode));
        if (ci != null) {
            o.addProperty("Bin1Qty", counted(ci) ? J.n3(J.d(ci, "bin1Count")) : "");
            o.addProperty("Bin2Qty", counted(ci) ? J.n3(J.d(ci, "bin2Count")) : "");
        }
        o.addProperty("ItmQuantity", CatalogArea.stockAt(p, c != null ? J.s(c, "StockRoom") : q.q("stkrCode")));
        o.add("data", o.deepCopy());
        return J.ok(o);
    }

    /** Consignment rooms under the user's stock room (or the room itself) that have no count in progress. */
    private static J.Reply consignmentRooms(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.st.list("stockRooms")) {
            JsonObject r = e.getAsJsonObject();
            if (!"consignment".equals(J.s(r, "Type"))) continue;
            if (!q.q("stkrCode").isEmpty() && !J.eq(J.s(r, "Parent"), q.q("stkrCode")) && !J.eq(J.s(r, "Code"), q.q("stkrCode"))) continue;
            if (activeCount(q.st, J.s(r, "Code")) != null) continue;
            out.add(J.o("Code", J.s(r, "Code"), "Description", J.s(r, "Description"), "StockRoomCode", J.s(r, "Code"),
                    "Customer", J.s(r, "Customer")));
        }
        return J.ok("StockRooms", out);
    }

    static JsonObject activeCount(State st, String roomCode) {
        for (JsonElement e : st.list("counts")) {
            JsonObject c = e.getAsJsonObject();
            if (J.eq(J.s(c, "StockRoom"), roomCode) && IN_PROGRESS.equals(J.s(c, "Status"))) return c;
        }
        return null;
    }

    private static boolean frozen(State st, String roomCode, String code) {
        for (JsonElement e : st.list("counts")) {
            JsonObject c = e.getAsJsonObject();
            if (J.eq(J.s(c, "StockRoom"), roomCode) && IN_PROGRESS.equals(J.s(c, "Status")) && countItem(st, c, code) != null) return true;
        }
        return false;
    }

    /** Products that a freeze would put in a new count. Main: bin (1/2) within start..end; consignment: stock held there. */
    private static List<String> available(Req q, String type) {
        String roomCode = q.q("stkrCode");
        List<String> out = new ArrayList<>();
        JsonObject r = room(q.st, roomCode);
        if (r == null || !J.eq(J.s(r, "Type"), type)) return out;
        String binKey = "2".equals(q.q("bin")) ? "bin2" : "bin1";
        String from = q.q("startBCode").toUpperCase(Locale.ROOT), to = q.q("endBCode").toUpperCase(Locale.ROOT);
        for (JsonElement e : q.st.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (J.get(J.obj(p, "stock"), roomCode) == null) continue;
            if ("main".equals(type)) {
                String bin = J.s(p, binKey).toUpperCase(Locale.ROOT);
                if (bin.isEmpty() || (!from.isEmpty() && bin.compareTo(from) < 0)
                        || (!to.isEmpty() && bin.compareTo(to) > 0 && !bin.startsWith(to))) continue;
            }
            if (!frozen(q.st, roomCode, J.s(p, "code"))) out.add(J.s(p, "code"));
        }
        return out;
    }

    private static J.Reply freeze(Req q, String type) {
        String roomCode = q.q("stkrCode");
        if (room(q.st, roomCode) == null) return J.ok("Response", J.st("Fail", "Stock room " + roomCode + " was not found."));
        if ("consignment".equals(type) && activeCount(q.st, roomCode) != null) {
            return J.ok("Response", J.st("Fail", "Stock room " + roomCode + " is already frozen (count "
                    + J.s(activeCount(q.st, roomCode), "CountNumber") + ")."));
        }
        List<String> codes = available(q, type);
        if (codes.isEmpty()) return J.ok("Response", J.st("Fail", "No items were found to freeze."));
        JsonArray items = new JsonArray();
        for (String c : codes) items.add(J.o("code", c, "counted", false));
        LocalDateTime now = LocalDateTime.now();
        String number = String.valueOf(q.st.next());
        q.st.list("counts").add(J.o("CountNumber", number, "StockRoom", roomCode, "Type", type, "BinType", q.q("bin"),
                "BinStart", q.q("startBCode"), "BinEnd", q.q("endBCode"), "Status", IN_PROGRESS,
                "User", q.st.userName(q.q("uCode")), "Date", now.toLocalDate().toString(),
                "Time", String.format(Locale.ROOT, "%02d:%02d", now.getHour(), now.getMinute()), "items", items));
        return J.ok("Response", J.st("Pass", "Count " + number + " created with " + codes.size() + " items."), "CountNumber", number);
    }

    /** "D" deletes the count; "C" (update) writes the counted quantities into stock and closes the count. */
    private static J.Reply updateOrDelete(Req q) {
        JsonObject c = count(q.st, q.q("countNumber"));
        if (c == null || !IN_PROGRESS.equals(J.s(c, "Status"))) {
            return J.ok("Response", J.st("Fail", "Count " + q.q("countNumber") + " was not found."));
        }
        String action = q.q("updateOrDelete").toUpperCase(Locale.ROOT);
        if (action.startsWith("D")) {
            q.st.list("counts").remove(c);
            return J.ok("Response", J.st("Pass", "Count " + J.s(c, "CountNumber") + " has been deleted."));
        }
        String roomCode = J.s(c, "StockRoom");
        JsonObject r = room(q.st, roomCode);
        int applied = 0;
        for (JsonElement e : J.arr(c, "items")) {
            JsonObject i = e.getAsJsonObject();
            if (!counted(i)) continue;
            JsonObject p = q.st.product(J.s(i, "code"));
            if (p == null) continue;
            J.obj(p, "stock").addProperty(roomCode, countedQty(i));
            if (r != null && "main".equals(J.s(r, "Type"))) {
                p.addProperty("bin1Qty", J.n(J.d(i, "bin1Count")));
                p.addProperty("bin2Qty", J.n(J.d(i, "bin2Count")));
            }
            applied++;
        }
        c.addProperty("Status", "Updated");
        c.addProperty("UpdatedBy", q.q("user"));
        return J.ok("Response", J.st("Pass", "Count " + J.s(c, "CountNumber") + " updated: " + applied + " items posted to stock."));
    }

    private static J.Reply lock(Req q, boolean lock) {
        JsonObject c = count(q.st, q.q("countNumber"));
        if (c == null) return failStatus("Count " + q.q("countNumber") + " was not found.");
        JsonObject i = countItem(q.st, c, q.q("itemCode"));
        if (i == null) return failStatus("Item " + q.q("itemCode") + " is not part of count " + J.s(c, "CountNumber") + ".");
        String me = q.q("uCode").isEmpty() ? q.q("email") : q.q("uCode");
        String holder = J.s(i, "lockedBy");
        if (!holder.isEmpty() && !J.eq(holder, me)) {
            return failStatus("Item " + J.s(i, "code") + " is being counted by " + q.st.userName(holder) + ".");
        }
        i.addProperty("lockedBy", lock ? me : "");
        return pass("Item " + J.s(i, "code") + (lock ? " locked." : " unlocked."));
    }

    /** Records bin 1 or bin 2 (query "bin") of an item; the item moves to the counted list. */
    private static J.Reply record(Req q) {
        JsonObject c = count(q.st, q.q("countNumber")), p = q.st.product(q.q("itemCode"));
        if (c == null && p != null) return binCount(q, p);
        if (c == null || !IN_PROGRESS.equals(J.s(c, "Status"))) return failStatus("Count " + q.q("countNumber") + " is not in progress.");
        JsonObject i = countItem(q.st, c, q.q("itemCode"));
        if (i == null) return failStatus("Item " + q.q("itemCode") + " is not part of count " + J.s(c, "CountNumber") + ".");
        String me = q.q("uCode").isEmpty() ? q.q("user") : q.q("uCode");
        String holder = J.s(i, "lockedBy");
        if (!holder.isEmpty() && !J.eq(holder, me)) {
            return failStatus("Item " + J.s(i, "code") + " is being counted by " + q.st.userName(holder) + ".");
        }
        String b1 = q.q("bin1Quantity"), b2 = q.q("bin2Quantity");
        if (J.d(b1) < 0 || J.d(b2) < 0) return failStatus("Quantities cannot be negative.");
        String which = q.q("bin");
        if (!"2".equals(which)) i.addProperty("bin1Count", J.d(b1)); // bin "1" records bin 1 only, "2" bin 2 only
        if (!"1".equals(which)) i.addProperty("bin2Count", J.d(b2));
        i.addProperty("counted", true);
        i.addProperty("countedBy", me);
        return pass("Stock count recorded for " + J.s(i, "code") + " (bin 1: " + J.n(J.d(i, "bin1Count"))
                + ", bin 2: " + J.n(J.d(i, "bin2Count")) + ").");
    }

    /** No count of that number (bin maintenance sends its own, "32"): the count sets the product's bin quantity. */
    private static J.Reply binCount(Req q, JsonObject p) {
        String b1 = q.q("bin1Quantity"), b2 = q.q("bin2Quantity"), which = q.q("bin");
        if (J.d(b1) < 0 || J.d(b2) < 0) return failStatus("Quantities cannot be negative.");
        if (!"2".equals(which)) p.addProperty("bin1Qty", J.n(J.d(b1)));
        if (!"1".equals(which)) p.addProperty("bin2Qty", J.n(J.d(b2)));
        return pass("Bin count recorded for " + J.s(p, "code") + " (bin 1: " + J.s(p, "bin1Qty") + ", bin 2: " + J.s(p, "bin2Qty") + ").");
    }

    /** Items whose count is below the stock on hand in the count's room; Qty is the shortfall. */
    private static J.Reply missing(Req q) {
        JsonObject c = count(q.st, q.q("countNumber"));
        if (c == null) return J.bad("Count " + q.q("countNumber") + " was not found.");
        JsonArray out = new JsonArray();
        for (JsonElement e : J.arr(c, "items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = q.st.product(J.s(i, "code"));
            if (p == null) continue;
            double onHand = J.d(CatalogArea.stockAt(p, J.s(c, "StockRoom"))), got = countedQty(i);
            if (got < onHand) {
                out.add(J.o("ItemCode", J.s(i, "code"), "WebID", q.st.webIdOf(J.s(i, "code")), "QtyOnHand", J.n3(onHand),
                        "CountedQty", J.n3(got), "Qty", J.n3(onHand - got)));
            }
        }
        return J.ok("itemList", out);
    }

    private static J.Reply print(Req q) {
        JsonObject c = count(q.st, q.q("countNumber"));
        if (c == null) return failStatus("Count " + q.q("countNumber") + " was not found.");
        int job = q.st.print("variance report " + J.s(c, "CountNumber"), q.q("user"));
        return pass("Stock variance report for count " + J.s(c, "CountNumber") + " sent to the printer (job " + job + ").");
    }
}
