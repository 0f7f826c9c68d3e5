// Replacement for the app's backend (not available): Setting endpoints (app status, app configuration).
package com.galrivex.nzs.stubserver;

final class SettingArea {
    private SettingArea() {}

    static void register(NzsServer s) {
        // AppStatus carries no headers at all.
        s.open("GET", "api/Setting/AppStatus", q -> J.ok(q.st.section("appStatus").deepCopy()));
        s.on("GET", "api/Setting/config", q -> J.ok(q.st.section("config").deepCopy()));
    }
}
