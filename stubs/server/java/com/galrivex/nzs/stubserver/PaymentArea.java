// Replacement for the app's backend (not available): Payment (PxPay request for a created order; the returned
// ReturnUrl is the hosted payment page, answered by the app's payment stand-in).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;

final class PaymentArea {
    private PaymentArea() {}

    static void register(NzsServer s) {
        s.on("POST", "api/Payment/pxpay", PaymentArea::pxpay);
    }

    private static J.Reply pxpay(Req q) {
        JsonObject o = OrderArea.order(q.st, q.b("MerchantReference"));
        if (o == null) return J.bad("Order " + q.b("MerchantReference") + " was not found.");
        if (o.has("Paid") && o.get("Paid").getAsBoolean()) return J.bad("Order " + J.s(o, "OrderNumber") + " is already paid.");
        String txn = q.b("TransactionID").isEmpty() ? J.s(o, "TransactionID") : q.b("TransactionID");
        return J.ok("MerchantReference", J.s(o, "OrderNumber"), "AmountInput", J.s(o, "PaymentValue"),
                "EmailAddress", q.b("EmailAddress"), "TransactionID", txn,
                "ReturnUrl", "https://payments.example/pxpay?ref=" + J.s(o, "OrderNumber") + "&txn=" + txn
                        + "&amount=" + J.s(o, "PaymentValue"));
    }
}
