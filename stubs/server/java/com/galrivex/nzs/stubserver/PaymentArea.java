// Replacement for the app's backend (not available): Payment (PxPay request for a created order; the returned
// ReturnUrl is the hosted payment page). The page is a payment stand-in: it always answers unpaid, sending the
// browser to the app's fail URL; only a test's own call to the WebView client can give the success URL.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class PaymentArea {
    private PaymentArea() {}

    static void register(NzsServer s) {
        s.on("POST", "api/Payment/pxpay", PaymentArea::pxpay);
        s.open("GET", "pxpay", q -> J.reply(302, new JsonPrimitive("https://payments.example/paymentfail")));
    }

    private static J.Reply pxpay(Req q) {
        JsonObject o = OrderArea.order(q.st, q.b("MerchantReference"));
        if (o == null) return J.bad("Order " + q.b("MerchantReference") + " was not found.");
        if (o.has("Paid") && o.get("Paid").getAsBoolean()) return J.bad("Order " + J.s(o, "OrderNumber") + " is already paid.");
        String txn = q.b("TransactionID").isEmpty() ? J.s(o, "TransactionID") : q.b("TransactionID");
        return J.ok("MerchantReference", J.s(o, "OrderNumber"), "AmountInput", J.s(o, "PaymentValue"),
                "EmailAddress", q.b("EmailAddress"), "TransactionID", txn,
                "ReturnUrl", q.base + "pxpay?ref=" + J.s(o, "OrderNumber") + "&txn=" + txn
                        + "&amount=" + J.s(o, "PaymentValue"));
    }
}
