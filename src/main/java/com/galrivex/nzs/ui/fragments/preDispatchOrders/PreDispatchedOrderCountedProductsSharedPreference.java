/*
 * Stores a list of NotReceivedItem as one JSON string, using Gson, under a single key in its own
 * private SharedPreferences file. The save, load and clear methods all open that same file by
 * name. Its file name differs from the one in PreDispatchedOrderProductsSharedPreference, so the
 * two lists never overwrite or clear each other. A save replaces the whole stored list, a load
 * rebuilds it as a fresh ArrayList, and a clear wipes the file.
 */
package com.galrivex.nzs.ui.fragments.preDispatchOrders;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrivex.nzs.dto.NotReceivedItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreDispatchedOrderCountedProductsSharedPreference {
    public static final String PREFS_NAME = "PRE_DISPATCHED_ORDER_COUNTED";
    public static final String COUNTED = "Product_Counted";

    /**
     * Created on the first getInstance call. The constructor is public, so separate instances can
     * also exist, but they all read and write the same file.
     */
    private static PreDispatchedOrderCountedProductsSharedPreference instance = null;

    public PreDispatchedOrderCountedProductsSharedPreference() {
    }

    public static PreDispatchedOrderCountedProductsSharedPreference getInstance() {
        if (instance == null)
            instance = new PreDispatchedOrderCountedProductsSharedPreference();
        return instance;
    }

    public void saveReceiptedProducts(Context context, List<NotReceivedItem> productDatas) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(productDatas);
        editor.putString(COUNTED, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this save already sees the new list.
        editor.apply();
    }

    public ArrayList<NotReceivedItem> getReceiptedProducts(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null rather than an empty list when nothing has been saved or the file was
        // cleared, so callers must check for null.
        if (preferences.contains(COUNTED)) {
            String json = preferences.getString(COUNTED, null);
            Gson gson = new Gson();
            NotReceivedItem[] productItems = gson.fromJson(json, NotReceivedItem[].class);
            List<NotReceivedItem> productList = Arrays.asList(productItems);
            // The result is copied into an ArrayList because Arrays.asList gives a fixed-size
            // view, and callers can then add or remove items.
            return new ArrayList<>(productList);
        }
        return null;
    }

    public void clearSharedPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        // clear removes every key in this file, not only COUNTED, and after it the loader returns
        // null.
        editor.clear();
        editor.apply();

    }
}
