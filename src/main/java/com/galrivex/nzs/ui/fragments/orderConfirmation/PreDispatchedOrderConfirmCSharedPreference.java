/*
 * Keeps one list of NotReceivedItem as JSON under a single key in a private preferences file,
 * through one lazily created shared instance. Saving replaces the stored list, reading returns a
 * new ArrayList or null when nothing was saved, and clearing wipes the whole file. For example,
 * saving an empty list stores "[]" and reads back as an empty list.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrivex.nzs.dto.NotReceivedItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreDispatchedOrderConfirmCSharedPreference {

    public static final String PREFS_NAME = "PRE_DISPATCHED_ORDER_CONFIRM_COUNTED";
    public static final String COUNTED = "Product_Counted_order_confirm";
    private static PreDispatchedOrderConfirmCSharedPreference instance;

    public static PreDispatchedOrderConfirmCSharedPreference getInstance() {
        if (instance == null) {
            instance = new PreDispatchedOrderConfirmCSharedPreference();
        }
        return instance;
    }

    public void saveReceiptedProducts(Context context, List<NotReceivedItem> products) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(products);
        editor.putString(COUNTED, json);
        // apply writes asynchronously; a read in the same process right after still sees the new
        // value.
        editor.apply();
    }

    public ArrayList<NotReceivedItem> getReceiptedProducts(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key returns null rather than an empty list, so callers can tell "never saved"
        // from "saved empty".
        if (settings.contains(COUNTED)) {
            String json = settings.getString(COUNTED, null);
            Gson gson = new Gson();
            NotReceivedItem[] items = gson.fromJson(json, NotReceivedItem[].class);
            List<NotReceivedItem> productList = Arrays.asList(items);
            // Copied into an ArrayList because Arrays.asList returns a fixed-size view that cannot
            // grow or shrink.
            return new ArrayList<>(productList);
        }
        return null;
    }

    public void clearSharedPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }
}
