/*
 * Persists order-confirmation data in one private SharedPreferences file. Each save method turns
 * its argument into JSON with Gson under its own key, except the picking slip, which is stored as
 * a plain string. Each getter reads its key back and rebuilds the objects, returning null when the
 * key was never saved, so callers can tell an unsaved value from a saved empty list. The instance
 * has no data fields; all state lives in the preferences file, which clearSharedPreferences wipes
 * in one step.
 */
package com.galrivex.nzs.ui.fragments.orderConfirmation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrivex.nzs.dto.ChargeCodes;
import com.galrivex.nzs.dto.DefaultChargeCodes;
import com.galrivex.nzs.dto.DefaultDispatchMethod;
import com.galrivex.nzs.dto.DispatchMethods;
import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.OrderConfirmationDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreDispatchedOrderConfirmOSharedPreference {

    /**
     * Name of the preferences file that every method opens; the key constants below only have
     * meaning inside this file.
     */
    public static final String PREFS_NAME = "PRE_DISPATCHED_ORDER_CONFIRM_OUTSTANDING";
    public static final String OUTSTANDING = "Product_Outstanding_order_confirm";
    public static final String ORDER_DETAILS = "order_details";
    public static final String DISPATCH_METHODS = "dispatch_methods_order_confirm";
    public static final String DEFAULT_DISPATCH = "default_dispatch_order_confirm";
    public static final String CHARGE_CODES = "charge_codes_order_confirmation";
    public static final String DEFAULT_CHARGE_CODES = "default_charge_codes_order_confirm";
    public static final String PICKING_SLIP = "picking_slip_no";

    /**
     * Created lazily on the first getInstance call and reused afterwards; because it carries no
     * data, any instance reads and writes the same file.
     */
    private static PreDispatchedOrderConfirmOSharedPreference instance;

    public static PreDispatchedOrderConfirmOSharedPreference getInstance() {
        if (instance == null) {
            instance = new PreDispatchedOrderConfirmOSharedPreference();
        }
        return instance;
    }

    /**
     * Stores the slip number as a plain string, overwriting any earlier one; apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public void savePickingSlipNo(Context context, String picking_slip_no) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        prefsEditor.putString(PICKING_SLIP, picking_slip_no);
        prefsEditor.apply();
    }

    /**
     * Serialises the whole list as one JSON array under OUTSTANDING, replacing the previous list
     * rather than merging with it; an empty list is stored as an empty array and read back as an
     * empty ArrayList, not null.
     */
    public void saveReceiptedProducts(Context context, List<NotReceivedItem> products) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(products);
        prefsEditor.putString(OUTSTANDING, json);
        prefsEditor.apply();
    }

    public void saveDispatchMethodList(Context context, List<DispatchMethods> dispatchMethods) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String jsonDispatchMethod = gson.toJson(dispatchMethods);
        prefsEditor.putString(DISPATCH_METHODS, jsonDispatchMethod);
        prefsEditor.apply();
    }

    public void saveDefaultChargeCode(Context context, List<DefaultChargeCodes> defaultChargeCodes) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(defaultChargeCodes);
        prefsEditor.putString(DEFAULT_CHARGE_CODES, json);
        prefsEditor.apply();
    }

    public void saveChargeCodes(Context context, List<ChargeCodes> chargeCodes) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(chargeCodes);
        prefsEditor.putString(CHARGE_CODES, json);
        prefsEditor.apply();
    }

    /**
     * Stored as a single JSON object, unlike the list savers, so the matching getter deserialises
     * it straight to OrderConfirmationDetails.
     */
    public void saveOrderconfirmationDetails(Context context, OrderConfirmationDetails orderConfirmationDetails) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(orderConfirmationDetails);
        prefsEditor.putString(ORDER_DETAILS, json);
        prefsEditor.apply();
    }


    public void saveDefaultDispatchMethods(Context context, DefaultDispatchMethod defaultDispatchMethod) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(defaultDispatchMethod);
        prefsEditor.putString(DEFAULT_DISPATCH, json);
        prefsEditor.apply();
    }

    /**
     * contains() is checked first, so a key that was never saved yields null instead of being
     * parsed.
     */
    public ArrayList<NotReceivedItem> getReceiptedProducts(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(OUTSTANDING)) {
            String json = appPrefs.getString(OUTSTANDING, null);
            Gson gson = new Gson();
            // Gson builds a fresh array of new objects, so the returned items are copies; edits to
            // them change nothing stored until saveReceiptedProducts is called again.
            NotReceivedItem[] items = gson.fromJson(json, NotReceivedItem[].class);
            List<NotReceivedItem> itemList = Arrays.asList(items);
            // Arrays.asList gives a fixed-size view of the array, and copying it into an ArrayList
            // lets callers add or remove items. For example, two saved items come back as an
            // ArrayList of size 2 that accepts a third.
            return new ArrayList<>(itemList);
        } else
            return null;
    }


    public OrderConfirmationDetails getOrderConfirmationDetails(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(ORDER_DETAILS)) {
            String json = appPrefs.getString(ORDER_DETAILS, null);
            Gson gson = new Gson();
            OrderConfirmationDetails detailsResponses;
            detailsResponses = gson.fromJson(json, OrderConfirmationDetails.class);
            System.out.println("==================>>" + "isInvoice" + json);
            return detailsResponses;
        } else
            return null;
    }


    /**
     * Same read pattern as getReceiptedProducts, applied to the list written by
     * saveDispatchMethodList.
     */
    public ArrayList<DispatchMethods> getDispatchMethods(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(DISPATCH_METHODS)) {
            String json = appPrefs.getString(DISPATCH_METHODS, null);
            Gson gson = new Gson();
            DispatchMethods[] items = gson.fromJson(json, DispatchMethods[].class);
            List<DispatchMethods> itemList = Arrays.asList(items);
            return new ArrayList<>(itemList);
        } else
            return null;
    }

    /**
     * Reads the list written by saveDefaultChargeCode; this key holds a list, while the default
     * dispatch key holds a single object.
     */
    public ArrayList<DefaultChargeCodes> getDefaultChargeCodes(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(DEFAULT_CHARGE_CODES)) {
            String json = appPrefs.getString(DEFAULT_CHARGE_CODES, null);
            Gson gson = new Gson();
            DefaultChargeCodes[] items = gson.fromJson(json, DefaultChargeCodes[].class);
            List<DefaultChargeCodes> itemList = Arrays.asList(items);
            return new ArrayList<>(itemList);
        } else
            return null;
    }


    public ArrayList<ChargeCodes> getChargeCodes(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(CHARGE_CODES)) {
            String json = appPrefs.getString(CHARGE_CODES, null);
            Gson gson = new Gson();
            ChargeCodes[] items = gson.fromJson(json, ChargeCodes[].class);
            List<ChargeCodes> itemList = Arrays.asList(items);
            return new ArrayList<>(itemList);
        } else
            return null;
    }


    /**
     * Single-object counterpart of getDispatchMethods, reading what saveDefaultDispatchMethods
     * wrote.
     */
    public DefaultDispatchMethod getDefaultDispatchMethods(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (appPrefs.contains(DEFAULT_DISPATCH)) {
            String json = appPrefs.getString(DEFAULT_DISPATCH, null);
            Gson gson = new Gson();
            DefaultDispatchMethod defaultDispatchMethod;
            defaultDispatchMethod = gson.fromJson(json, DefaultDispatchMethod.class);
            System.out.println("================>>" + "jsonFavorites" + json);
            return defaultDispatchMethod;
        } else
            return null;
    }



    /**
     * Unlike the other getters, this one skips the contains() check and returns the supplied
     * default when the key is missing, so it never returns null for an absent slip number.
     */
    public String getPickingSlip(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return appPrefs.getString(PICKING_SLIP, "");
    }

    /**
     * Removes every key in this file at once, picking slip included; afterwards each getter
     * behaves as if nothing had been saved.
     */
    public void clearSharedPreferences(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        prefsEditor.clear();
        prefsEditor.apply();
    }

}
