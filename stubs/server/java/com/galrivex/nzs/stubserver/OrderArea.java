// Replacement for the app's backend (not available): Order endpoints (outstanding / dispatched order headers,
// order detail with tracking, create order, payment update).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class OrderArea {
    private OrderArea() {}

    static final String UPDATED = "Your order has been successfully updated.";

    static void register(NzsServer s) {
        s.on("GET", "api/order/getorderheaders", OrderArea::headers);
        s.on("GET", "api/order/getorderdetails", OrderArea::details);
        s.on("POST", "api/Order/Create", OrderArea::create);
        s.on("POST", "api/Order/Update", OrderArea::update);
    }

    static JsonObject order(State st, String number) { return st.find("orders", "OrderNumber", number); }

    /** "d" when every line is fully dispatched, else "p". */
    static String status(JsonObject o) {
        JsonArray lines = J.arr(o, "lines");
        if (lines.size() == 0) return "p";
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (J.d(l, "QuantityDispatched") < J.d(l, "QuantityOrdered")) return "p";
        }
        return "d";
    }

    static boolean hasSignature(State st, String orderNo) {
        for (JsonElement e : st.list("signatures")) {
            if (J.eq(J.s(e.getAsJsonObject(), "orderNo"), orderNo)) return true;
        }
        return false;
    }

    /** dto.Order view with totals computed from the lines. */
    static JsonObject header(State st, JsonObject o) {
        double ordered = 0, alloc = 0, picked = 0, disp = 0, value = 0;
        int linesDispatched = 0;
        JsonArray lines = J.arr(o, "lines");
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            ordered += J.d(l, "QuantityOrdered");
            alloc += J.d(l, "QuantityAllocated");
            picked += J.d(l, "QuantityPicked");
            disp += J.d(l, "QuantityDispatched");
            value += J.d(l, "QuantityOrdered") * J.d(l, "UnitPrice");
            if (J.d(l, "QuantityDispatched") >= J.d(l, "QuantityOrdered")) linesDispatched++;
        }
        return J.o("OrderNumber", J.s(o, "OrderNumber"), "Customer", J.s(o, "Customer"),
                "DeliveryAddress", J.s(o, "DeliveryAddress"), "CustomerReference", J.s(o, "CustomerReference"),
                "CreatedDate", J.s(o, "CreatedDate").replace('-', '/'), "DueDate", J.s(o, "DueDate").replace('-', '/'), "CurrentDate", LocalDate.now().toString(),
                "QuantityOrdered", J.n3(ordered), "TotalAllocated", J.n3(alloc), "TotalPicked", J.n3(picked),
                "TotalDispatched", J.n3(disp), "TotalOutstanding", J.n3(ordered - disp), "TotalOrderValue", J.n2(value),
                "TotalOrderLines", String.valueOf(lines.size()), "TotalOrderLinesDispatch", String.valueOf(linesDispatched),
                "FailedDIFOT", "0", "hasSignature", hasSignature(st, J.s(o, "OrderNumber")) ? "1" : "0",
                "OrderTracking", J.arr(o, "Tracking").deepCopy());
    }

    private static J.Reply headers(Req q) {
        String customer = q.q("customer"), seq = q.q("sequence"), status = q.q("status"), kw = q.q("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : q.st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!customer.isEmpty() && !J.eq(J.s(o, "Customer"), customer)) continue;
            if (!seq.isEmpty() && !J.s(o, "Sequence").isEmpty() && !J.eq(J.s(o, "Sequence"), seq)) continue;
            if (!status.isEmpty() && !J.eq(status(o), status)) continue;
            if (!kw.isEmpty() && !(J.s(o, "OrderNumber") + " " + J.s(o, "CustomerReference")).toLowerCase(Locale.ROOT).contains(kw)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((JsonObject o) -> J.s(o, "CreatedDate")).reversed());
        int start = Math.max(1, q.qi("start", 1)), end = q.qi("end", start + 9);
        JsonArray out = new JsonArray();
        for (int i = start - 1; i < Math.min(found.size(), end); i++) out.add(header(q.st, found.get(i)));
        return J.reply(200, out);
    }

    private static J.Reply details(Req q) {
        JsonObject o = order(q.st, q.q("order"));
        if (o == null || (!q.q("customer").isEmpty() && !J.eq(J.s(o, "Customer"), q.q("customer")))) {
            return J.bad("Order " + q.q("order") + " was not found.");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : J.arr(o, "lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = q.st.product(J.s(l, "SKU"));
            lines.add(J.o("OrderLine", J.s(l, "OrderLine"), "SKU", J.s(l, "SKU"), "Description", J.s(l, "Description"),
                    "Image", p == null ? "" : J.s(p, "image"), "QuantityOrdered", J.n3(J.d(l, "QuantityOrdered")),
                    "QuantityAllocated", J.n3(J.d(l, "QuantityAllocated")), "QuantityPicked", J.n3(J.d(l, "QuantityPicked")),
                    "QuantityDispatched", J.n3(J.d(l, "QuantityDispatched")),
                    "QuantityOutstanding", J.n3(J.d(l, "QuantityOrdered") - J.d(l, "QuantityDispatched")),
                    "OrderValue", J.n2(J.d(l, "QuantityOrdered") * J.d(l, "UnitPrice")), "FailedDIFOT", "0",
                    "DueDate", J.s(o, "DueDate").replace('-', '/'), "CurrentDate", LocalDate.now().toString()));
        }
        return J.ok("OrderDetails", lines, "OrderTracking", J.arr(o, "Tracking").deepCopy());
    }

    /** Adds an outstanding order from the cart lines; the merchant reference is the new order number. */
    private static J.Reply create(Req q) {
        JsonObject head = J.obj(q.b(), "OrderHeader");
        JsonArray detail = J.arr(q.b(), "OrderDetail");
        if (detail.size() == 0) return J.bad("The order has no lines.");
        String customer = q.b("CustomerNumber");
        if (customer.isEmpty()) customer = J.s(head, "Customer");
        if (customer.isEmpty()) customer = J.s(q.user, "CustomerNumber");
        String seq = q.b("Sequence");
        if (seq.isEmpty()) seq = J.s(head, "DeliveryAdd");
        JsonArray lines = new JsonArray();
        double total = 0;
        int n = 1;
        for (JsonElement e : detail) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = q.st.product(J.s(d, "ItemCode"));
            if (p == null) return J.bad("Product " + J.s(d, "ItemCode") + " is not available.");
            double qty = J.d(d, "QtyOrdered");
            if (qty <= 0) return J.bad("The quantity of " + J.s(d, "ItemCode") + " must be more than zero.");
            String price = J.s(d, "UnitPrice").isEmpty() ? J.s(p, "price") : J.s(d, "UnitPrice");
            total += qty * J.d(price);
            lines.add(J.o("OrderLine", String.valueOf(n++), "SKU", J.s(d, "ItemCode"), "Description", J.s(p, "description"),
                    "QuantityOrdered", qty, "QuantityAllocated", 0, "QuantityPicked", 0, "QuantityDispatched", 0,
                    "UnitPrice", price));
        }
        String number = "SO0" + q.st.next();
        String address = String.join(", ", List.of(J.s(head, "AltCustomerAdd1"), J.s(head, "AltCustomerAdd2"),
                J.s(head, "AltCustomerAdd3"), J.s(head, "AltCustomerAdd4")).stream().filter(x -> !x.isEmpty()).toList());
        // The total the checkout shows: GST on the goods and on the courier charge (sent apart), cents cut off as the app does.
        double charged = J.d(head, "OrderValue") + J.d(head, "ChargeValue");
        String amount = q.b("PaymentValue").isEmpty() ? J.n2(total)
                : new BigDecimal(String.valueOf(charged + charged * 0.15)).setScale(2, RoundingMode.FLOOR).toPlainString();
        String email = q.b("AcknowledgmentEmail").isEmpty() ? q.email() : q.b("AcknowledgmentEmail");
        String txn = "TX" + q.st.randomKey(10);
        JsonObject order = J.o("OrderNumber", number, "Customer", customer, "Sequence", seq,
                "CustomerReference", J.s(head, "OrderRef"), "CreatedDate", LocalDate.now().toString(),
                "DueDate", LocalDate.now().plusDays(2).toString(), "DeliveryAddress", address,
                "PaymentType", q.b("PaymentType").isEmpty() ? J.s(head, "PaymentType") : q.b("PaymentType"),
                "PaymentValue", amount, "TransactionID", txn, "Paid", false, "CreatedBy", q.email(),
                "Location", J.s(head, "Location"), "lines", lines, "Tracking", new JsonArray());
        q.st.list("orders").add(order);
        return J.ok("Message", "Your order has been created.", "MerchantReference", number, "AmountInput", amount,
                "EmailAddress", email, "TransactionID", txn,
                "ReturnUrl", q.base + "pxpay?ref=" + number + "&txn=" + txn);
    }

    /** Payment / charge-to-account confirmation of a created order. */
    private static J.Reply update(Req q) {
        JsonObject o = order(q.st, q.b("OrderId"));
        if (o == null) return J.bad("Order " + q.b("OrderId") + " was not found.");
        o.addProperty("PaymentId", q.b("PaymentId"));
        o.addProperty("Paid", true);
        JsonObject head = J.obj(q.b(), "OrderHeader");
        if (!J.s(head, "OrderRef").isEmpty()) o.addProperty("CustomerReference", J.s(head, "OrderRef"));
        return J.ok("Message", UPDATED);
    }
}
