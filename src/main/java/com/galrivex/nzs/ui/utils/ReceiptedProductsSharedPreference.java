/*
 * Stores a list of Item objects as one JSON string under a single key in an app-private
 * SharedPreferences file, and reads it back with Gson into a growable list. Callers go through one
 * lazily created instance and pass a Context on every call, since the object keeps none.
 */
package com.galrivex.nzs.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrivex.nzs.dto.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReceiptedProductsSharedPreference {

    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String RECEIPTED = "Product_Receipted";

    private static ReceiptedProductsSharedPreference instance;

    public static ReceiptedProductsSharedPreference getInstance() {
        if(instance == null) {
            instance = new ReceiptedProductsSharedPreference();
        }
        return instance;
    }

    public void saveReceiptedProducts(Context context, List<Item> receipted) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        // The whole list is serialized, so each save replaces the earlier value rather than adding
        // to it.
        String jsonReceipted = gson.toJson(receipted);

        editor.putString(RECEIPTED, jsonReceipted);

        // apply writes asynchronously and reports no failure.
        editor.apply();
    }

    public ArrayList<Item> getReceiptedProducts(Context context) {
        SharedPreferences settings;
        List<Item> receipted;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // A missing key gives null rather than an empty list, so callers must check for null.
        if (settings.contains(RECEIPTED)) {
            String jsonReceipted = settings.getString(RECEIPTED, null);
            Gson gson = new Gson();
            Item[] receiptedItems = gson.fromJson(jsonReceipted,
                    Item[].class);

            receipted = Arrays.asList(receiptedItems);
            // The list is copied because Arrays.asList returns a fixed-size list that is not an
            // ArrayList, so the cast at the return would fail.
            receipted = new ArrayList<>(receipted);
        } else
            return null;


        return (ArrayList<Item>) receipted;
    }

    public void clearSharedPreferences(Context context) {
        SharedPreferences preferences;
        SharedPreferences.Editor editor;

        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();

        // clear removes every key in this preferences file, not only the receipted list.
        editor.clear();
        editor.apply();
    }



}
