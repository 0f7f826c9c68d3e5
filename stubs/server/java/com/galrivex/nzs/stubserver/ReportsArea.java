// Replacement for the app's backend (not available): REPORTS (contractor usage report for a date range,
// stock status report of a stock room), both "emailed" to the user.
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class ReportsArea {
    private ReportsArea() {}

    private static final DateTimeFormatter DDMMYY = DateTimeFormatter.ofPattern("ddMMyy");

    static void register(NzsServer s) {
        s.on("GET", "api/v2.0.6/REPORTS/generatereport", ReportsArea::contractor);
        s.on("GET", "api/v2.0.6/REPORTS/submitstockstatusreport", ReportsArea::stockStatus);
    }

    private static J.Reply report(String status, String txt) { return J.ok("Response", J.st(status, txt)); }

    /** Dates come as ddMMyy; counts the contractor's orders in the range. */
    private static J.Reply contractor(Req q) {
        String code = q.q("contractorCode"), email = q.q("useremail");
        if (ContractorArea.byBarcode(q.st, code, "") == null) return report("Fail", ContractorArea.NOT_FOUND);
        LocalDate from, to;
        try {
            from = LocalDate.parse(q.q("dateFrom"), DDMMYY);
            to = LocalDate.parse(q.q("dateTo"), DDMMYY);
        } catch (RuntimeException e) {
            return report("Fail", "The dates must be given as ddMMyy.");
        }
        if (to.isBefore(from)) return report("Fail", "The from date must be before the to date.");
        if (email.isEmpty()) return report("Fail", "An email address is required.");
        int n = 0;
        for (JsonElement e : q.st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!J.eq(J.s(o, "Contractor"), code)) continue;
            LocalDate d = LocalDate.parse(J.s(o, "CreatedDate"));
            if (!d.isBefore(from) && !d.isAfter(to)) n++;
        }
        q.st.print("contractor report " + code + " " + from + ".." + to + " to " + email, email);
        return report("Success", "Contractor usage report for " + code + " (" + n + " orders) has been emailed to " + email + ".");
    }

    private static J.Reply stockStatus(Req q) {
        String room = q.q("stockRoom"), email = q.q("userEmail");
        if (StkArea.room(q.st, room) == null) return report("Fail", "Stock room " + room + " was not found.");
        if (email.isEmpty()) return report("Fail", "An email address is required.");
        int n = 0;
        for (JsonElement e : q.st.list("products")) if (J.get(J.obj(e.getAsJsonObject(), "stock"), room) != null) n++;
        q.st.print("stock status report " + room + " to " + email, email);
        return report("Success", "Stock status report for " + room + " (" + n + " products) has been emailed to " + email + ".");
    }
}
