package com.galrivex.nzs.shell;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class DebugTest extends ShellCase {
    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { id = "?"; }
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() != View.VISIBLE ? " GONE" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void dumpMain() {
        Activity main = signIn("warehouse@nzs.test", "wh123456");
        settle();
        dump(main.getWindow().getDecorView(), "");
    }
}
