// Replacement for the app's backend (not available): Catalog endpoints (category tree, product lists by
// category and keyword, product detail by code / barcode, details for cart codes) and the shared product views.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CatalogArea {
    private CatalogArea() {}

    static void register(NzsServer s) {
        s.on("GET", "api/catalog/getcategorylist", q -> J.ok("Categories", q.st.list("categories").deepCopy()));
        s.on("GET", "api/Catalog/getcatalog", CatalogArea::byCategory);
        s.on("GET", "api/v2.0.5/Catalog/getcatalogbykeyword", CatalogArea::byKeyword);
        s.on("GET", "api/v2.0.5/Catalog/getcatalogbycodes", CatalogArea::byCodes);
        s.on("GET", "api/Catalog/getproductbycode", q -> detail(q, q.q("code"), q.q("customerno")));
        s.on("GET", "api/Catalog/getproductbyproductcode", q -> detail(q, q.q("code"), q.q("customerno")));
        s.on("GET", "api/v2.0.5/catalog/getproductbybarcode", q -> detail(q, q.q("barcode"), q.q("customerNo")));
    }

    // ---- shared product views ----

    static double stockTotal(JsonObject p) {
        double t = 0;
        for (var e : J.obj(p, "stock").entrySet()) t += e.getValue().getAsDouble();
        return t;
    }

    static String stockAt(JsonObject p, String branch) {
        JsonElement e = J.get(J.obj(p, "stock"), branch);
        return e == null ? "0" : J.n(e.getAsDouble());
    }

    /** StockDetail rows for every branch. */
    static JsonArray stockDetails(State st, JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            a.add(J.o("BranchCode", J.s(b, "Code"), "BranchName", J.s(b, "Name"), "StockCount", stockAt(p, J.s(b, "Code"))));
        }
        return a;
    }

    static JsonArray variants(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : J.arr(p, "variants")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            for (String f : new String[]{"Bin1", "Bin2"}) if (!v.has(f)) v.addProperty(f, J.s(p, f.toLowerCase()));
            if (!v.has("Price")) v.addProperty("Price", J.s(p, "price"));
            if (!v.has("ColourHexValue")) v.addProperty("ColourHexValue", "-");
            v.addProperty("isSelected", false);
            a.add(v);
        }
        return a;
    }

    /** Did this customer order the product before (any of the seed orders)? Returns the last line or null. */
    static JsonObject recentLine(State st, JsonObject p, String customer) {
        if (customer == null || customer.isEmpty()) return null;
        JsonObject found = null;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!J.eq(J.s(o, "Customer"), customer)) continue;
            for (JsonElement l : J.arr(o, "lines")) {
                if (st.product(J.s(l.getAsJsonObject(), "SKU")) == p) {
                    found = J.o("date", J.s(o, "CreatedDate"), "qty", J.s(l.getAsJsonObject(), "QuantityOrdered"),
                            "variant", J.s(l.getAsJsonObject(), "SKU"));
                }
            }
        }
        return found;
    }

    /** Short list row (dto.Item) for lists and also-bought. */
    static JsonObject row(State st, JsonObject p, int rowNumber) {
        String img = J.s(p, "image");
        return J.o("ItmCode", J.s(p, "code"), "WebID", J.s(p, "webId"), "ItmDescription", J.s(p, "description"),
                "ItmExtDesc", J.s(p, "extDesc"), "ItmGroup", J.s(p, "group"), "ItmImageSmall", img,
                "ItmImageLarge", img, "ItmImageList", img.isEmpty() ? new JsonArray() : J.a(img),
                "ItmQtyDesc", J.s(p, "qtyDesc"), "ItmSizeDesc", J.s(p, "sizeDesc"), "ItmSpec", J.s(p, "spec"),
                "ItmType", J.s(p, "type"), "ItmRankIt", "0", "ItmVideoUrl", J.s(p, "video"),
                "ItmIsVariant", J.arr(p, "variants").size() > 0 ? "1" : "0", "ItmVariants", variants(p),
                "ItemVariantCount", String.valueOf(J.arr(p, "variants").size()),
                "ItmPrice", J.s(p, "price"), "ItmQuantity", J.n(stockTotal(p)), "Stock", J.n(stockTotal(p)),
                "ItemKeyWords", J.s(p, "keywords"), "ItemUom", J.s(p, "uom"), "ItmUOM", J.s(p, "uom"),
                "ItemUomDesc", J.s(p, "uomDesc"), "ItemLeadTime", J.s(p, "leadTime"), "ItemAction", "",
                "ItemRowNumber", String.valueOf(rowNumber), "Bin1", J.s(p, "bin1"), "Bin2", J.s(p, "bin2"),
                "Bin1Qty", J.s(p, "bin1Qty"), "Bin2Qty", J.s(p, "bin2Qty"),
                "DGD", p.has("dg") && p.get("dg").getAsBoolean() ? "1" : "0",
                "isLotItem", p.has("lot") && p.get("lot").getAsBoolean() ? "true" : "false",
                "IsRecentlyOrderedItem", "0", "ItmRecentlyOrderedVariant", "", "ItmRecentlyOrderedQty", "",
                "ItmRecentlyOrderedDate", "", "ItemOrderedQuantity", "0", "ItemReceiptedQuantity", "0",
                "ItemTotalReceiptedQuantity", "0", "noLCount", "0", "DRPWebId", J.s(p, "webId"));
    }

    /** Full product view (ProductByCodeFeaturedItemsResponse / BinItemResponse / dto.Item). */
    static JsonObject item(State st, JsonObject p, String customer) {
        JsonObject o = row(st, p, 1);
        JsonArray specs = J.arr(p, "specs");
        JsonArray features = J.arr(p, "features");
        o.add("ItmExtDescJson", J.o("Intro", J.s(p, "extDesc"), "Features", features.deepCopy(),
                "TechnicalSpecifications", specs.deepCopy()));
        StringBuilder tech = new StringBuilder();
        for (JsonElement e : specs) {
            tech.append(J.s(e.getAsJsonObject(), "SpecTerm")).append(": ").append(J.s(e.getAsJsonObject(), "SpecDesc")).append('\n');
        }
        o.add("productSpecification", J.o("Intro", J.s(p, "extDesc"), "features", features.deepCopy(),
                "technicalSpecifications", tech.toString().trim()));
        o.add("StockDetails", stockDetails(st, p));
        JsonArray also = new JsonArray();
        int i = 1;
        for (JsonElement c : J.arr(p, "alsoBought")) {
            JsonObject other = st.product(c.getAsString());
            if (other != null) also.add(row(st, other, i++));
        }
        o.add("AlsoBought", also);
        o.add("MayInterested", also.deepCopy());
        JsonObject recent = recentLine(st, p, customer);
        if (recent != null) {
            o.addProperty("IsRecentlyOrderedItem", "1");
            o.addProperty("ItmRecentlyOrderedDate", J.s(recent, "date"));
            o.addProperty("ItmRecentlyOrderedQty", J.s(recent, "qty"));
            o.addProperty("ItmRecentlyOrderedVariant", J.s(recent, "variant"));
        }
        return o;
    }

    /** Product detail: found -> item with data:Item; unknown -> success without ItmCode (the app shows "no items"). */
    static J.Reply detail(Req q, String code, String customer) {
        JsonObject p = q.st.product(code);
        if (p == null) return J.ok("Message", "No product found for '" + code + "'.", "data", new JsonObject());
        JsonObject o = item(q.st, p, customer);
        o.add("data", o.deepCopy());
        return J.ok(o);
    }

    // ---- lists ----

    /** Group ids of the category and all its sub categories. */
    private static void collect(JsonArray cats, String id, boolean inside, Set<String> out) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || J.eq(J.s(c, "GroupID"), id);
            if (in) out.add(J.s(c, "GroupID").toLowerCase(Locale.ROOT));
            collect(J.arr(c, "SubCategories"), id, in, out);
        }
    }

    private static J.Reply page(Req q, List<JsonObject> found) {
        int start = Math.max(0, q.qi("start", 1) - 1), limit = q.qi("limit", 20);
        if (limit <= 0) limit = 20;
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + limit); i++) {
            JsonObject r = row(q.st, found.get(i), i + 1);
            JsonObject recent = recentLine(q.st, found.get(i), q.q("customerNo"));
            if (recent != null) r.addProperty("IsRecentlyOrderedItem", "1");
            items.add(r);
        }
        return J.reply(200, J.o("items", items, "nextIndex", start + items.size() < found.size() ? start + items.size() + 1 : -1, "total", found.size()));
    }

    private static J.Reply byCategory(Req q) {
        Set<String> groups = new HashSet<>();
        collect(q.st.list("categories"), q.q("category"), false, groups);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : q.st.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (groups.contains(J.s(p, "group").toLowerCase(Locale.ROOT))) found.add(p);
        }
        return page(q, found);
    }

    private static J.Reply byKeyword(Req q) {
        String kw = q.q("keyword").toLowerCase(Locale.ROOT);
        boolean barcode = "true".equalsIgnoreCase(q.q("barcode"));
        List<JsonObject> found = new ArrayList<>();
        if (barcode) {
            JsonObject p = q.st.product(kw);
            if (p != null) found.add(p);
        } else if (!kw.isBlank()) {
            String[] words = kw.split("\\s+");
            for (JsonElement e : q.st.list("products")) {
                JsonObject p = e.getAsJsonObject();
                String text = (J.s(p, "code") + " " + J.s(p, "description") + " " + J.s(p, "keywords") + " "
                        + J.s(p, "extDesc") + " " + J.arr(p, "barcodes")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (all) found.add(p);
            }
        }
        return page(q, found);
    }

    /** {code: MultiProductDetails} for each known code (variant codes get the variant's price). */
    private static J.Reply byCodes(Req q) {
        JsonObject out = new JsonObject();
        int row = 1;
        for (String c : q.qs("codes")) {
            for (String code : c.split(",")) {
                JsonObject p = q.st.product(code.trim());
                if (p == null || code.isBlank()) continue;
                String price = J.s(p, "price");
                for (JsonElement v : J.arr(p, "variants")) {
                    if (J.eq(J.s(v.getAsJsonObject(), "CodeOvr"), code.trim())) price = J.s(v.getAsJsonObject(), "Price");
                }
                out.add(code.trim(), J.o("Code", code.trim(), "Description", J.s(p, "description"),
                        "SizeDesc", J.s(p, "sizeDesc"), "QtyDesc", J.s(p, "qtyDesc"), "ExtDesc", J.s(p, "extDesc"),
                        "KeyWords", J.s(p, "keywords"), "Spec", J.s(p, "spec"), "Uom", J.s(p, "uom"),
                        "UomDesc", J.s(p, "uomDesc"), "ImageSmall", J.s(p, "image"), "ImageLarge", J.s(p, "image"),
                        "Group", J.s(p, "group"), "LeadTime", J.s(p, "leadTime"), "Type", J.s(p, "type"),
                        "Action", "", "VideoUrl", J.s(p, "video"), "RankIt", "0",
                        "IsVariant", J.arr(p, "variants").size() > 0 ? "1" : "0",
                        "VariantCount", String.valueOf(J.arr(p, "variants").size()), "Price", price,
                        "RowNumber", String.valueOf(row++), "Variants", variants(p)));
            }
        }
        return J.reply(200, out);
    }
}
