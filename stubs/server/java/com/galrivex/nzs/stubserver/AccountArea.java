// Replacement for the app's backend (not available): Account endpoints (login, guest, register, password
// reset, activation mail, my details, logout, user code lookup).
package com.galrivex.nzs.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.regex.Pattern;

final class AccountArea {
    private AccountArea() {}

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] DETAIL_FIELDS = {"UserName", "Address1", "Address2", "Address3", "Address4",
            "PostCode", "PhoneNumber", "PhoneNumberMobile"};

    static void register(NzsServer s) {
        s.open("POST", "api/Account/Login", AccountArea::login);
        s.open("GET", "api/Account/Guest", AccountArea::guest);
        s.open("POST", "api/Account/Register", AccountArea::registerUser);
        s.open("POST", "api/Account/Reset", AccountArea::resetMail);
        s.open("GET", "api/Account/ResendConfirm", AccountArea::resendConfirm);
        s.open("POST", "api/Account/ResetPassword", AccountArea::resetWithKey);
        s.on("GET", "api/Account/MyDetail", q -> J.ok(loginView(q.st, q.user, q.token)));
        s.on("POST", "api/Account/Update", AccountArea::update);
        s.on("POST", "api/Account/Logout", AccountArea::logout);
        s.on("GET", "api/Account/GetappUserNameByCode", AccountArea::userByCode);
    }

    /** The LoginResponse view of a stored user: everything but the password, plus token and PayPal settings. */
    static JsonObject loginView(State st, JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.remove("Password");
        o.remove("ResetKey");
        o.remove("ConfirmationCode");
        JsonObject cfg = st.section("config");
        o.addProperty("Token", token);
        o.addProperty("PaypalUrl", J.s(cfg, "PaypalUrl"));
        o.addProperty("PaypalEmail", J.s(cfg, "PaypalAccountEmail"));
        o.addProperty("IsGuestUser", false);
        return o;
    }

    private static J.Reply login(Req q) {
        String email = q.b("Email"), pass = q.b("Password");
        JsonObject u = q.st.user(email);
        if (u == null || !J.s(u, "Password").equals(pass)) {
            return J.bad("The user name or password is incorrect.");
        }
        if (!"1".equals(J.s(u, "ActiveFlag"))) {
            return J.bad("Your account is not activated yet. Please check your email for the activation link.");
        }
        return J.ok(loginView(q.st, u, q.st.issueToken(J.s(u, "Email"))));
    }

    private static J.Reply guest(Req q) {
        JsonObject g = q.st.section("guest");
        JsonObject u = q.st.user(J.s(g, "Email"));
        if (u == null) return J.bad("Guest access is not available.");
        return J.ok("Email", J.s(u, "Email"), "Password", J.s(u, "Password"));
    }

    private static J.Reply registerUser(Req q) {
        String email = q.b("Email").toLowerCase(), pass = q.b("Password"), confirm = q.b("ConfirmPassword");
        if (!EMAIL.matcher(email).matches()) return J.bad("The Email field is not a valid e-mail address.");
        if (q.b("UserName").isEmpty()) return J.bad("The UserName field is required.");
        if (pass.length() < 6) return J.bad("The Password must be at least 6 characters long.");
        if (!pass.equals(confirm)) {
            return mismatch();
        }
        if (q.st.user(email) != null) return J.bad("Email '" + email + "' is already taken.");
        JsonObject u = J.o("Email", email, "Password", pass, "UserName", q.b("UserName"),
                "Address1", q.b("Address1"), "Address2", q.b("Address2"), "Address3", q.b("Address3"),
                "Address4", q.b("Address4"), "PostCode", q.b("PostCode"), "PhoneNumber", q.b("PhoneNumber"),
                "PhoneNumberMobile", q.b("PhoneNumberMobile"), "IndustryCode", q.b("IndustryCode"),
                "NoOfEmployees", q.b("NoOfEmployees"), "ExistingAccount", q.b("ExistingAccount"),
                "CustomerNumber", "", "DeliverySequence", "", "UserDevisionCode", "", "RepCode", "",
                "InternalFlag", "0", "ActiveFlag", "0", "StockRoomCode", "", "NationalContractCode", "",
                "ConfirmationCode", q.st.randomKey(8), "ResetKey", "",
                "DateCreated", LocalDateTime.now().withNano(0).toString(), "DateModified", "");
        q.st.list("users").add(u);
        return J.ok("Message", "Registration successful. Please check your email for the activation link.");
    }

    /** Password mismatch: ModelState carries the message under info and under model.ConfirmPassword. */
    private static J.Reply mismatch() {
        String m = "The password and confirmation password do not match.";
        return J.bad(m, "ModelState", J.o("info", J.a(m), "model.ConfirmPassword", J.a(m)));
    }

    private static J.Reply resetMail(Req q) {
        JsonObject u = q.st.user(q.b("ResetKeyEmail"));
        if (u == null) return J.bad("No account was found for this email address.");
        u.addProperty("ResetKey", q.st.randomKey(4));
        return J.ok("Message", "A reset key has been sent to your email address.");
    }

    private static J.Reply resendConfirm(Req q) {
        JsonObject u = q.st.user(q.q("ResendKeyEmail"));
        if (u == null) return J.bad("No account was found for this email address.");
        if ("1".equals(J.s(u, "ActiveFlag"))) return J.bad("This account is already activated.");
        u.addProperty("ConfirmationCode", q.st.randomKey(8));
        return J.ok("Message", "The activation email has been sent again.");
    }

    private static J.Reply resetWithKey(Req q) {
        JsonObject u = q.st.user(q.b("Email"));
        String pass = q.b("Password");
        if (u == null) return J.bad("No account was found for this email address.");
        if (pass.length() < 6) return J.bad("The Password must be at least 6 characters long.");
        if (!pass.equals(q.b("ConfirmPassword"))) {
            return mismatch();
        }
        String key = J.s(u, "ResetKey");
        if (key.isEmpty() || !key.equals(q.b("ResetKey"))) return J.bad("The reset key is invalid.");
        u.addProperty("Password", pass);
        u.addProperty("ResetKey", "");
        u.addProperty("ActiveFlag", "1"); // the key came by email, so the address is proven
        q.st.dropTokensOf(J.s(u, "Email"));
        return J.ok("Message", "Your password has been reset successfully.");
    }

    private static J.Reply update(Req q) {
        JsonObject u = q.user;
        for (String f : DETAIL_FIELDS) {
            if (J.get(q.b(), f) != null) u.addProperty(f, q.b(f));
        }
        u.addProperty("DateModified", LocalDateTime.now().withNano(0).toString());
        JsonObject o = loginView(q.st, u, q.token);
        o.addProperty("Message", "Your details have been updated.");
        return J.ok(o);
    }

    private static J.Reply logout(Req q) {
        q.st.dropToken(q.token);
        return J.ok("Message", "Logged out.");
    }

    private static J.Reply userByCode(Req q) {
        JsonObject c = q.st.userCode(q.q("code"));
        if (c == null) return J.ok("Message", "Invalid user code.", "name", "", "stockroom", "");
        return J.ok("name", J.s(c, "name"), "stockroom", J.s(c, "stockroom"));
    }
}
