/*
 * Collects the app's shared helpers: network and screen queries, date and number formatting, input
 * length checks, SharedPreferences storage with Gson, copying between item and receipt data
 * objects, HTML text for product details, pie chart setup, Base64 image conversion and
 * picking-list search. Most methods hang off the lazily created instance returned by getInstance,
 * while a few are static. For pie charts, calculatePieChartData turns raw quantity strings into
 * percentages on a PieChartObject, and initPieChart styles the chart, starts the centre-text
 * animation and calls setData to build the slices from that object. Several preference helpers
 * share one file named after the package and pair up only through matching keys:
 * savePoNumbersInPreferences with getPONumberArray, and fun_storeReportDataInPreference with
 * fun_getReportData.
 */
package com.galrivex.nzs.common;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemDB;
import com.galrivex.nzs.dto.MultiProductDetails;
import com.galrivex.nzs.dto.OrderDetailCheckout;
import com.galrivex.nzs.dto.POReceiptItemDB;
import com.galrivex.nzs.dto.POReceiptNo;
import com.galrivex.nzs.dto.PickingSlipListItem;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.PoNumber;
import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.ProductSpecification;
import com.galrivex.nzs.dto.Spec;
import com.galrivex.nzs.model.entities.response.ItemDataProDetails;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.ui.activities.StaticWebPagesActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * This is the common class which contain generic utility methods.
 */
public class CommonUtils {

    private final static int REQUEST_CODE_ENABLE = 11;

    //Time in milliseconds
    private static final int SECOND_MILLIS = 1000;
    /**
     * Derived durations in milliseconds: 60,000 per minute, 3,600,000 per hour and 86,400,000 per
     * day. All of them fit in an int.
     */
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    private static final boolean isPinCodeSet = false;
    private static final String pinCode = "";

    /**
     * Created on the first getInstance call. Every field in the class is static, so any instance
     * behaves the same way.
     */
    private static CommonUtils instance = null;

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        // The first call creates the object and later calls return that same object. There is no
        // locking around the check.
        if (null == instance) //if there is no instance available... create new one
            instance = new CommonUtils();

        return instance;
    }

    /**
     * @return Status of network connection
     */
    public boolean isNetworkConnected() {
        // Uses the application context from BaseApplication, so this can be called without an
        // Activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getBaseApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected. Having no
        // active network gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * @return Return Simple Date Format
     */
    public SimpleDateFormat getDateTimeFormatter() {
        // A new formatter is built on every call. SimpleDateFormat is not thread-safe, and
        // getCurrentUTCTime changes the time zone on the copy it gets, so a shared instance would
        // carry that zone into other callers.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * @return Returns current date
     */
    public Date getCurrentDateAndTime() throws ParseException {
        SimpleDateFormat simpleDateFormat = getDateTimeFormatter();
        // The time is formatted and then parsed back, which drops milliseconds. For example,
        // 10:15:30.742 comes back as 10:15:30.000 in the default zone.
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Throws ParseException if parsing fails, although the text was just produced by the same
        // pattern.
        return simpleDateFormat.parse(date);
    }

    /**
     * @return Returns current date as string
     */
    public String getCurrentDateAndTimeString() {
        SimpleDateFormat simpleDateFormat = getDateTimeFormatter();
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * @param date
     * @return Returns parsed date
     */
    public Date formatDate(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = getDateTimeFormatter();
        // Expects the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone. Text in any other
        // shape throws ParseException to the caller.
        return simpleDateFormat.parse(date);
    }

    /**
     * @param date
     * @param simpleDateFormat
     * @return Returns parsed date
     */
    public Date formatDate(String date, SimpleDateFormat simpleDateFormat) throws ParseException {
        // The caller's formatter decides both the pattern and the time zone. Parse failures
        // propagate.
        return simpleDateFormat.parse(date);
    }


    /**
     * @return Returns screen dimensions in array
     */
    @SuppressLint("ObsoleteSdkInt")
    @SuppressWarnings("deprecation")
    public int[] calculateScreenDimens() {
        // Reads the default display through the application's WindowManager.
        WindowManager wm = (WindowManager) BaseApplication.getBaseApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width comes first, then height, in pixels as Display.getSize reports them for the
        // current orientation.
        return new int[]{size.x, size.y};
    }


    /**
     * @param valueInDp
     * @return Converts dp value to px value
     */
    public float dpToPx(float valueInDp) {
        try {
            // Multiplies by the display density. At density 2.0, for example, 16 dp becomes 32 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, BaseApplication.getBaseApplication().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            // If anything fails, 0 is returned, so callers get a zero-size dimension rather than
            // an exception.
            return 0;
        }
    }

    public Typeface getFont(Context context, String fontName) {

        // Matches the exact names, including case. Any other name falls through to null, and a
        // null fontName makes the string switch throw NullPointerException.
        switch (fontName) {

            case "Roboto-Bold":
                return ResourcesCompat.getFont(context, R.font.roboto_bold);
            case "Roboto-Regular":
                return ResourcesCompat.getFont(context, R.font.roboto_regular);
            case "Sf-Ui-Display-Semibold":
                return ResourcesCompat.getFont(context, R.font.sf_ui_display_semibold);

        }
        return null;
    }

    /**
     * @param context
     * @param contentUri
     * @return Return absolute file path from content URI
     */
    public String getPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Only the MediaStore DATA column is requested, and it holds the file path.
            String[] projection = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(context, contentUri, projection, null, null, null);
            // loadInBackground runs the query synchronously on the calling thread.
            cursor = loader.loadInBackground();
            // Throws IllegalArgumentException if the provider has no DATA column.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of moveToFirst is not checked, so an empty result makes getString throw.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // Runs on both success and exception, so the cursor is closed either way.
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * @param inputFormat, outputFormat, date
     * @return Returns converted date
     */
    public String formatDateFromString(String inputFormat, String outputFormat, String date) {
        // Both patterns use the default locale, so month and AM/PM names follow the device
        // language.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());

        String outputDate = "";
        try {
            // For example, input "HH:mm", output "hh:mm a" and date "14:05" give "02:05 PM" in an
            // English locale.
            outputDate = outputDateFormat.format(inputDateFormat.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns the empty string when the input does not match inputFormat.
        return outputDate;
    }


    /**
     * @return Returns current date
     */
    private Date getCurrentUTCTime() throws ParseException {
        SimpleDateFormat formatter = getDateTimeFormatter();
        // Only this formatter gets UTC. Because getDateTimeFormatter returns a fresh object, other
        // callers keep the default zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The UTC wall-clock text is parsed back in the default zone. The returned Date therefore
        // shows UTC clock time read as local time, shifted from the true instant by the device's
        // UTC offset.
        return formatDate(formatter.format(new Date()));
    }

    /**
     * @return Is null or empty
     */
    public boolean isEmptyString(String text) {
        // Null, text that is blank after trimming, and the literal word "null" after trimming all
        // count as empty. So " null " is empty, while "nul" is not.
        return (text == null || text.trim().equals("null") || text.trim().length() <= 0);
    }


    /**
     * @return Is valid email
     */
    public boolean isValidEmail(String email) {
        // Null is rejected before the platform email pattern is applied. The whole string must
        // match.
        return (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }


    /**
     * @return Is valid length order no of sale order
     */
    public boolean isValidLengthOrderNo(String orderNo) {
        // Accepts only lengths 7, 9 or 10. For example, "1234567" passes and "12345678" fails.
        return (orderNo != null && !orderNo.isEmpty() && (orderNo.length() == 7 || orderNo.length() == 9 || orderNo.length() == 10));
    }


    /**
     * @return Is valid length PO no
     */
    public boolean isValidLengthPONo(String poNo) {
        // Only an exact length of 7 passes.
        return (poNo != null && !poNo.isEmpty() && poNo.length() == 7);
    }


    /**
     * @return Is valid length pick no of picking list
     */
    public boolean isValidLengthPickNo(String pickNo) {
        // Only an exact length of 10 passes.
        return (pickNo != null && !pickNo.isEmpty() && pickNo.length() == 10);
    }


    /**
     * @return Is valid length lot no
     */
    public boolean isValidLengthLotNo(String lotNo) {
        // Accepts any length from 1 to 10 inclusive.
        return (lotNo != null && !lotNo.isEmpty() && lotNo.length() <= 10);
    }

    /**
     * @return Is valid length barcode no
     */
    public boolean isValidLengthBarcodeNo(String barcodeNo) {
        // Accepts lengths from 1 to 13 inclusive.
        return (barcodeNo != null && !barcodeNo.isEmpty() && barcodeNo.length() <= 13);
    }


    /**
     * @return Is valid length product code
     */
    public boolean isValidLengthProductCode(String productCode) {
        // Accepts lengths 7, 9, 10 or 12. Lengths 8 and 11 fail.
        return (productCode != null && !productCode.isEmpty() && (productCode.length() == 7 || productCode.length() == 9 || productCode.length() == 10 || productCode.length() == 12));
    }


    /**
     * @return Is valid length advice no
     */
    public boolean isValidLengthAdviceNote(String adviceNo) {
        // Accepts lengths from 1 to 16 inclusive.
        return (adviceNo != null && !adviceNo.isEmpty() && adviceNo.length() <= 16);
    }

    /**
     * @return Is valid length of bin code
     */
    public boolean isValidBinCode(String binCode) {
        // Unlike the other length checks, an empty string passes here. Only null or more than 6
        // characters fail.
        return (binCode != null && binCode.length() <= 6);
    }

    /**
     * @param bin1
     * @param bin2
     * @return Is valid bins length
     */
    public boolean isValidBin1AndBin2(String bin1, String bin2) {
        // Both arguments must be non-null, or isEmpty throws. An empty string always satisfies the
        // 6-character limit, so the branches come to the same result as requiring both lengths to
        // be at most 6.
        if (!bin1.isEmpty() && !bin2.isEmpty()) {
            return (bin1.length() <= 6 && bin2.length() <= 6);
        } else if (!bin1.isEmpty()) {
            return (bin1.length() <= 6);
        } else if (!bin2.isEmpty()) {
            return (bin2.length() <= 6);
        } else
            return true;
    }

    /**
     * Hides keyboard
     *
     * @param activity - context
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null) {
            // The keyboard is hidden through the window of whichever view holds focus.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With nothing focused, a new View is created so that a window token can still be read
            // and passed on.
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Start web view
     *
     * @param URI
     * @param header
     * @param activity - context
     */
    public void startWebView(Activity activity, String URI, String header) {
        // Opens StaticWebPagesActivity with the address under the extra "URL" and the header under
        // "TITLE". Any reader of this intent must use those exact keys.
        Intent loadWebView = new Intent(activity, StaticWebPagesActivity.class);
        loadWebView.putExtra("URL", URI);
        loadWebView.putExtra("TITLE", header);
        activity.startActivity(loadWebView);
    }

    public String getPriceWithTwoDecimal(String value) {

        // Null input throws NullPointerException, and non-numeric text throws
        // NumberFormatException. Nothing is caught here.
        double doubleValue = Double.parseDouble(value);
        // Uses the default-locale number format, so grouping and decimal separators follow the
        // device. In an English locale, "1234.5" becomes "1,234.50".
        NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);

        // FLOOR rounds toward negative infinity rather than toward zero. So "12.349" gives "12.34"
        // and "-1.231" gives "-1.24".
        numberFormat.setRoundingMode(RoundingMode.FLOOR);
        return numberFormat.format(doubleValue);

    }

    public String getValueWithThreeDecimal(String value) {

        // Parsing rules match getPriceWithTwoDecimal: null or non-numeric text throws.
        double doubleValue = Double.parseDouble(value);
        NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setMinimumFractionDigits(3);
        numberFormat.setMaximumFractionDigits(3);

        // HALF_EVEN sends an exact tie to the even digit. For example, "0.0625" formats as "0.062"
        // and "1.5" as "1.500".
        numberFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        return numberFormat.format(doubleValue);

    }

    public String getValueWithTwoDecimal(String value) {

        // Uses the same parse, locale and two-digit FLOOR formatting as getPriceWithTwoDecimal.
        double doubleValue = Double.parseDouble(value);
        NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);

        // Truncates toward negative infinity, so "23.999" shows as "23.99".
        numberFormat.setRoundingMode(RoundingMode.FLOOR);

        return numberFormat.format(doubleValue);

    }

    /**
     * Adds 15% and then truncates to two decimals through getValueWithTwoDecimal. The product is
     * computed in decimal, so "20" gives exactly 23, which displays as "23.00".
     */
    public String getPriceWithGST(String value) {

        double doubleValue = Double.parseDouble(value);
        // BigDecimal.valueOf goes through the double's shortest decimal text, so "19.99" stays
        // 19.99. The product is then 22.9885, which the FLOOR step shows as "22.98".
        BigDecimal gstPrice = BigDecimal.valueOf(doubleValue).multiply(new BigDecimal("1.15"));

        return getValueWithTwoDecimal(gstPrice.toPlainString());
    }

    private double getRoundedValue(double originalValue) {

        // The BigDecimal(double) constructor keeps the double's exact binary value. For example,
        // 2.675 is stored just below 2.675 and so rounds to 2.67.
        BigDecimal bd = new BigDecimal(originalValue).setScale(2, RoundingMode.HALF_EVEN);
        return bd.doubleValue();

    }

    public SharedPreferences getSharedPreferences(Activity activity, String preferenceName) {
        // MODE_PRIVATE limits the file to this app. preferenceName picks the file, unlike the
        // other helpers here, which always use the package name.
        return activity.getSharedPreferences(preferenceName,
                Context.MODE_PRIVATE);

    }

    public void setValueToSharedPreferences(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously. A read from the same SharedPreferences object right
        // after this still sees the new value.
        editor.apply();
    }

    public String getValueFromSharedPreferences(SharedPreferences preferences, String key) {

        // A missing key gives a single space, not null. isEmptyString treats that space as empty.
        return preferences.getString(key, " ");
    }

    public void removeValueFromSharedPreferences(SharedPreferences preferences, String key) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Removing a key that is not present does nothing.
        editor.apply();

    }

    public boolean getKeyValueFromSharedPreferences(SharedPreferences preferences, String key) {

        String value = "false";
        // Every stored entry is scanned, and the last one whose key equals key sets value.
        Map<String, ?> allEntries = preferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String keyFromPreference = entry.getKey();
            if (keyFromPreference.equals(key)) {
                // The value must have been stored as a String, for example through
                // setValueToSharedPreferences. A Boolean under the key, such as the
                // IS_SET_CUSTOMER flag that saveCustomerObjectToSharedPreferences writes, makes
                // this cast throw ClassCastException.
                value = (String) entry.getValue();

            }
        }


        // Only the exact text "true" gives true. A missing key, "TRUE" or any other text gives
        // false.
        if (value.equals("true")) {
            return true;
        } else
            return false;
    }

    public void saveCustomerObjectToSharedPreferences(Activity activity,
                                                      String preferenceName, SingleSearchResponse customerResponse) {
        // The file is always the one named after the package. preferenceName is used only as the
        // key for the JSON.
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        String response = new Gson().toJson(customerResponse);
        editor.putString(preferenceName, response);
        // Stored as a real boolean next to the JSON. Read it with getBoolean, not with
        // getKeyValueFromSharedPreferences.
        editor.putBoolean("IS_SET_CUSTOMER", true);
        editor.apply();
    }

    public String getFormatString(String desc) {

        String fomatedHTMLStr = desc;
        // This runs before the "&reg;" step, so "&amp;reg;" becomes a newline followed by "reg;"
        // and is not treated as the registered mark.
        fomatedHTMLStr = fomatedHTMLStr.replace("&amp;", "\n");
        fomatedHTMLStr = fomatedHTMLStr.replace("@reg;", "®");
        // The result is meant for an HTML renderer. The entity stays as "&reg;" but is wrapped in
        // superscript and small tags.
        fomatedHTMLStr = fomatedHTMLStr.replace("&reg;", "<sup><small>&reg;</small></sup>");
        // Only "bull;" is matched, so "&bull;" becomes "&•" here.
        fomatedHTMLStr = fomatedHTMLStr.replace("bull;", "•");
        // Every pipe becomes a line break. For example, "a|b" gives "a<br>b".
        fomatedHTMLStr = fomatedHTMLStr.replace("|", "<br>");

        return fomatedHTMLStr;
    }

    public String getFormatProductListString(String desc) {

        String fomatedHTMLStr = desc;
        fomatedHTMLStr = fomatedHTMLStr.replace("&amp;", "\n");
        fomatedHTMLStr = fomatedHTMLStr.replace("@reg;", "®");
        fomatedHTMLStr = fomatedHTMLStr.replace("&reg;", "<sup><small>&reg;</small></sup>");
        // "|&bull;" has to be replaced before "|" turns into "<br>" on the next line. Otherwise
        // the pipe would be gone and this pair would never match.
        fomatedHTMLStr = fomatedHTMLStr.replace("|&bull;", "•");
        // Because "|&bull;" is removed whole on the line above, a bulleted item gets the bullet
        // with no line break before it. For example, "x|&bull;y" gives "x•y", while "x|y" gives
        // "x<br>y".
        fomatedHTMLStr = fomatedHTMLStr.replace("|", "<br>");

        return fomatedHTMLStr;
    }


    //Device name
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. For example, manufacturer "abc" with model "abc 5"
        // gives "Abc 5", while model "X1" gives "Abc X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty input gives the empty string instead of throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            // Only the first character changes, and the rest of the string is kept as it is.
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public ItemDB convertItemToItemDB(Item item) {
        // Copies each field from the Item into a new ItemDB one by one. The variant list is not
        // among the copied fields.
        ItemDB itemDB = new ItemDB();

        itemDB.setItmCode(item.getItmCode());
        itemDB.setItmDescription(item.getItmDescription());
        itemDB.setItmExtDesc(item.getItmExtDesc());
        itemDB.setItmGroup(item.getItmGroup());
        itemDB.setItmImageLarge(item.getItmImageLarge());
        itemDB.setItmImageSmall(item.getItmImageSmall());
        itemDB.setItmQtyDesc(item.getItmQtyDesc());
        itemDB.setItmRankIt(item.getItmRankIt());
        itemDB.setItmSizeDesc(item.getItmSizeDesc());
        itemDB.setItmSpec(item.getItmSpec());
        itemDB.setItmType(item.getItmType());
        itemDB.setItmVideoUrl(item.getItmVideoUrl());
        itemDB.setItmIsVariant(item.getItmIsVariant());
        itemDB.setItmPrice(item.getItmPrice());
        itemDB.setItmQuantity(item.getItmQuantity());
        itemDB.setItemKeyWords(item.getItemKeyWords());
        itemDB.setItemUom(item.getItemUom());
        itemDB.setItemUomDesc(item.getItemUomDesc());
        itemDB.setItemLeadTime(item.getItemLeadTime());
        itemDB.setItemAction(item.getItemAction());
        itemDB.setItemVariantCount(item.getItemVariantCount());
        itemDB.setItemRowNumber(item.getItemRowNumber());
        itemDB.setSelectedCodeOvr(item.getSelectedCodeOvr());
        itemDB.setSelectedColour(item.getSelectedColour());
        itemDB.setSelectedSize(item.getSelectedSize());
        itemDB.setSelectedPrice(item.getSelectedPrice());
        itemDB.setItmRecentlyOrderedVariant(item.getItmRecentlyOrderedVariant());
        itemDB.setBranchName(item.getBranchName());
        return itemDB;
    }


    public ItemDB convertItemToItemDB(ItemDataProDetails item) {
        // Fills the same ItemDB fields as the Item overload, taking them from an
        // ItemDataProDetails response.
        ItemDB itemDB = new ItemDB();

        itemDB.setItmCode(item.getItmCode());
        itemDB.setItmDescription(item.getItmDescription());
        itemDB.setItmExtDesc(item.getItmExtDesc());
        itemDB.setItmGroup(item.getItmGroup());
        itemDB.setItmImageLarge(item.getItmImageLarge());
        itemDB.setItmImageSmall(item.getItmImageSmall());
        itemDB.setItmQtyDesc(item.getItmQtyDesc());
        itemDB.setItmRankIt(item.getItmRankIt());
        itemDB.setItmSizeDesc(item.getItmSizeDesc());
        itemDB.setItmSpec(item.getItmSpec());
        itemDB.setItmType(item.getItmType());
        itemDB.setItmVideoUrl(item.getItmVideoUrl());
        itemDB.setItmIsVariant(item.getItmIsVariant());
        itemDB.setItmPrice(item.getItmPrice());
        itemDB.setItmQuantity(item.getItmQuantity());
        itemDB.setItemKeyWords(item.getItemKeyWords());
        itemDB.setItemUom(item.getItemUom());
        itemDB.setItemUomDesc(item.getItemUomDesc());
        itemDB.setItemLeadTime(item.getItemLeadTime());
        itemDB.setItemAction(item.getItemAction());
        itemDB.setItemVariantCount(item.getItemVariantCount());
        itemDB.setItemRowNumber(item.getItemRowNumber());
        itemDB.setSelectedCodeOvr(item.getSelectedCodeOvr());
        itemDB.setSelectedColour(item.getSelectedColour());
        itemDB.setSelectedSize(item.getSelectedSize());
        itemDB.setSelectedPrice(item.getSelectedPrice());
        itemDB.setItmRecentlyOrderedVariant(item.getItmRecentlyOrderedVariant());
        itemDB.setBranchName(item.getBranchName());
        return itemDB;
    }

    public Item convertItemDBToItem(ItemDB itemDB) {
        // Copies the same fields back from the ItemDB. The variant list is not set here either, so
        // it keeps whatever Item starts with.
        Item item = new Item();

        item.setItmCode(itemDB.getItmCode());
        item.setItmDescription(itemDB.getItmDescription());
        item.setItmExtDesc(itemDB.getItmExtDesc());
        item.setItmGroup(itemDB.getItmGroup());
        item.setItmImageLarge(itemDB.getItmImageLarge());
        item.setItmImageSmall(itemDB.getItmImageSmall());
        item.setItmQtyDesc(itemDB.getItmQtyDesc());
        item.setItmRankIt(itemDB.getItmRankIt());
        item.setItmSizeDesc(itemDB.getItmSizeDesc());
        item.setItmQuantity(itemDB.getItmQuantity());
        item.setItmSpec(itemDB.getItmSpec());
        item.setItmType(itemDB.getItmType());
        item.setItmVideoUrl(itemDB.getItmVideoUrl());
        item.setItmIsVariant(itemDB.getItmIsVariant());
        item.setItmPrice(itemDB.getItmPrice());
        item.setItemKeyWords(itemDB.getItemKeyWords());
        item.setItemUom(itemDB.getItemUom());
        item.setItemUomDesc(itemDB.getItemUomDesc());
        item.setItemLeadTime(itemDB.getItemLeadTime());
        item.setItemAction(itemDB.getItemAction());
        item.setItemVariantCount(itemDB.getItemVariantCount());
        item.setItemRowNumber(itemDB.getItemRowNumber());
        item.setSelectedCodeOvr(itemDB.getSelectedCodeOvr());
        item.setSelectedColour(itemDB.getSelectedColour());
        item.setSelectedSize(itemDB.getSelectedSize());
        item.setSelectedPrice(itemDB.getSelectedPrice());
        item.setItmRecentlyOrderedVariant(itemDB.getItmRecentlyOrderedVariant());
        item.setBranchName(itemDB.getBranchName());
        return item;
    }

    public ArrayList<Item> convertArrayOfItemDBToArrayOfItem(List<ItemDB> itemsDB) {
        // Keeps the input order. A null list throws at the loop.
        ArrayList<Item> items = new ArrayList<>();
        for (ItemDB itemDB : itemsDB) {
            items.add(convertItemDBToItem(itemDB));
        }
        return items;
    }

    public Item convertMultiProductDetailsItemToItem(MultiProductDetails multiProductDetails) {
        // Only catalogue fields are mapped here. The selected code, colour, size, price,
        // recently-ordered variant and branch name are not set.
        Item item = new Item();

        item.setItmCode(multiProductDetails.getCode());
        item.setItmDescription(multiProductDetails.getDescription());
        item.setItmExtDesc(multiProductDetails.getExtDesc());
        item.setItmGroup(multiProductDetails.getGroup());
        item.setItmImageLarge(multiProductDetails.getImageLarge());
        item.setItmImageSmall(multiProductDetails.getImageSmall());
        item.setItmQtyDesc(multiProductDetails.getQtyDesc());
        item.setItmRankIt(multiProductDetails.getRankIt());
        item.setItmSizeDesc(multiProductDetails.getSizeDesc());
        item.setItmVariants(multiProductDetails.getVariants());
        item.setItmSpec(multiProductDetails.getSpec());
        item.setItmType(multiProductDetails.getType());
        item.setItmVideoUrl(multiProductDetails.getVideoUrl());
        item.setItmIsVariant(multiProductDetails.getIsVariant());
        item.setItmPrice(multiProductDetails.getPrice());
        item.setItemKeyWords(multiProductDetails.getKeyWords());
        item.setItemUom(multiProductDetails.getUom());
        item.setItemUomDesc(multiProductDetails.getUomDesc());
        item.setItemLeadTime(multiProductDetails.getLeadTime());
        item.setItemAction(multiProductDetails.getAction());
        item.setItemVariantCount(multiProductDetails.getVariantCount());
        item.setItemRowNumber(multiProductDetails.getRowNumber());
        return item;
    }

    public Item convertProductDetailByProductCodeResponseToItem(ProductDetailByProductCodeResponse response) {
        // Maps the same fields as the MultiProductDetails overload, variants included, and leaves
        // the selection and branch fields unset.
        Item item = new Item();

        item.setItmCode(response.getItmCode());
        item.setItmDescription(response.getItmDescription());
        item.setItmExtDesc(response.getItmExtDesc());
        item.setItmGroup(response.getItmGroup());
        item.setItmImageLarge(response.getItmImageLarge());
        item.setItmImageSmall(response.getItmImageSmall());
        item.setItmQtyDesc(response.getItmQtyDesc());
        item.setItmRankIt(response.getItmRankIt());
        item.setItmSizeDesc(response.getItmSizeDesc());
        item.setItmVariants(response.getItmVariants());
        item.setItmSpec(response.getItmSpec());
        item.setItmType(response.getItmType());
        item.setItmVideoUrl(response.getItmVideoUrl());
        item.setItmIsVariant(response.getItmIsVariant());
        item.setItmPrice(response.getItmPrice());
        item.setItemKeyWords(response.getItemKeyWords());
        item.setItemUom(response.getItemUom());
        item.setItemUomDesc(response.getItemUomDesc());
        item.setItemLeadTime(response.getItemLeadTime());
        item.setItemAction(response.getItemAction());
        item.setItemVariantCount(response.getItemVariantCount());
        item.setItemRowNumber(response.getItemRowNumber());
        return item;
    }

    public ProductSpecification convertXMLFile(ProductDescription productDescription) {
        // Any exception inside is logged and turns into a null return. A null productDescription
        // instead gives an empty ProductSpecification.
        try {

            ProductSpecification productSpec = new ProductSpecification();

            if (productDescription != null) {
                if (productDescription.getIntro() != null) {

                    // The intro is wrapped in a full HTML document with justified dark text on
                    // white at 12px.
                    String head = "<html> <head><style>" +
                            "body {\n" +
                            "    text-align: justify;\n" +
                            "    text-justify: inter-word;\n" +
                            "    color: #07385D;\n" +
                            "    background-color:#FFFFFF;\n" +
                            "    font-size: 12px;\n" +
                            "}" +
                            "</style>" +
                            "</head>";

                    String content = productDescription.getIntro();

                    String body = "<body> " + content + "</body></html>";
                    String resultHTML = head + body;

                    productSpec.setIntro(resultHTML);
                }
                if (productDescription.getFeatures() != null) {
                    productSpec.setFeatures(productDescription.getFeatures());
                }
                if (productDescription.getTechnicalSpecifications() != null) {
                    StringBuilder technicalSpecifications = new StringBuilder();
                    List<Spec> spec = productDescription.getTechnicalSpecifications();
                    // Each spec becomes a bold term, a line break, the description and two line
                    // breaks. For example, term "Weight" with description "2 kg" gives
                    // "<b>Weight</b><br>2 kg<br><br>".
                    for (Spec value : spec) {
                        // Null entries, and entries whose term and description are both null, are
                        // skipped. A single null part is written as the empty string.
                        if (value != null && (value.getSpecTerm() != null || value.getSpecDesc() != null)) {
                            technicalSpecifications.append("<b>").append(value.getSpecTerm() != null ? value.getSpecTerm() : "").append("</b>").append("<br>").append(value.getSpecDesc() != null ? value.getSpecDesc() : "").append("<br><br>");
                        }
                    }

                    productSpec.setTechnicalSpecifications(technicalSpecifications.toString());
                }
            }
            return productSpec;
        } catch (Exception e) {
            Log.e("Jobs", "Exception parse xml :" + e);
            return null;
        }
    }

    public CharSequence createBulletPoint(List<String> bulletText) {

        String bullet;
        String delimiter = "\n"; // Not really amazing since this might be present in the text
        CharSequence result = "";
        // From API 24 the call takes a mode flag. Older levels use the single-argument form, and
        // both turn the numeric entity into the bullet character.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bullet = String.valueOf(
                    Html.fromHtml("&#8226;",
                            Html.FROM_HTML_MODE_LEGACY));
        } else {
            bullet = String.valueOf(Html.fromHtml("&#8226;"));

        }

        for (String line : bulletText) {

            // Each line is trimmed first, so surrounding spaces do not push the text away from the
            // bullet. A null element throws here.
            String trimmedLine = line.trim();
            SpannableString spannableString = new SpannableString(trimmedLine + delimiter);

            String finalBullet = bullet;
            // The margin span covers only the trimmed text, not the trailing newline.
            spannableString.setSpan(new LeadingMarginSpan() {
                @Override
                public int getLeadingMargin(boolean first) {
                    // The indent is 50 px per bullet character, so a one-character bullet gives 50
                    // px.
                    return finalBullet.length() * 50;
                }

                @Override
                public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                              int top, int baseline, int bottom, CharSequence text,
                                              int start, int end, boolean first, Layout layout) {
                    // Only the first line of each paragraph gets a bullet, so wrapped lines are
                    // indented without one.
                    if (first) {
                        Paint.Style ps = p.getStyle();
                        p.setStyle(Paint.Style.FILL);
                        // The bullet is drawn at x 0 on the line's baseline, computed as the
                        // bottom minus the paint's descent.
                        c.drawText(finalBullet + " ", 0, bottom - p.descent(), p);
                        // The caller's paint style is restored so that the text drawn after it is
                        // not affected.
                        p.setStyle(ps);
                    }
                }
            }, 0, trimmedLine.length(), 0);
            // TextUtils.concat keeps the spans of each piece. An empty list returns the empty
            // string.
            result = TextUtils.concat(result, spannableString);

        }

        return result;
    }


    public OrderDetailCheckout getOrderDetailObjFromSharedPref(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Reads the JSON saved under "ORDER_DETAIL_CHECKOUT" in the package-named preferences
        // file.
        String jsonString = sharedPreferences.getString("ORDER_DETAIL_CHECKOUT",
                null);
        if (jsonString != null) {
            Gson gson = new Gson();
            // Text that is not valid JSON for OrderDetailCheckout makes Gson throw rather than
            // return null.
            return gson.fromJson(jsonString, OrderDetailCheckout.class);
        } else {
            return null;
        }
    }

    public void enableClickedButton() {
        // The Handler is bound to the calling thread's Looper, so this must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // One second (SECOND_MILLIS) after the call, the application-wide button flag is
                // set to false.
                BaseApplication.getBaseApplication().setEnableButtonClick(false);
            }
        }, SECOND_MILLIS);
    }

    private void setData(Context context, PieChart mChart, PieChartObject mPieChartObject) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Count lists always get two slices. The non-count branch gets two slices when fully
        // dispatched and five otherwise.
        if (mPieChartObject.isCountList()) {
            if (mPieChartObject.isReady()) {
                // colors is filled in step with entries, so the colour at each index paints the
                // slice at the same index.
                entries.add(new PieEntry(mPieChartObject.getReadyValue()));
                colors.add(context.getColor(R.color.pie_chart_dispatched));
                // The second slice is the remainder up to 100 and never goes below 0. For example,
                // a ready value of 70 gives 70 and 30, and 120 gives 120 and 0.
                float value = 100f - mPieChartObject.getReadyValue();
                if (value < 0) {
                    value = 0;
                }
                entries.add(new PieEntry(value));
                colors.add(context.getColor(R.color.bottom_tab_bg_color));
            } else {

                entries.add(new PieEntry(mPieChartObject.getReadyValue()));
                // Only the colour of the ready slice depends on isReady. Red is used when it is
                // false.
                colors.add(context.getColor(R.color.red));
                float value = 100f - mPieChartObject.getReadyValue();
                if (value < 0) {
                    value = 0;
                }
                entries.add(new PieEntry(value));
                colors.add(context.getColor(R.color.bottom_tab_bg_color));
            }
        } else {
            if (mPieChartObject.isFullyDispatched()) {
                entries.add(new PieEntry(mPieChartObject.getTotalDispatched()));
                colors.add(context.getColor(R.color.pie_chart_dispatched));

                entries.add(new PieEntry(mPieChartObject.getTotalNotDispatched()));
                colors.add(context.getColor(R.color.bottom_tab_bg_color));

            } else {

                // Slice order here is not dispatched, pick, dispatched, outstanding, allocated,
                // and each has its own colour.
                entries.add(new PieEntry(mPieChartObject.getTotalNotDispatched()));
                colors.add(context.getColor(R.color.bottom_tab_bg_color));


                entries.add(new PieEntry(mPieChartObject.getTotalPick()));
                colors.add(context.getColor(R.color.pie_chart_pick));

                entries.add(new PieEntry(mPieChartObject.getTotalDispatched()));
                colors.add(context.getColor(R.color.pie_chart_dispatched));

                entries.add(new PieEntry(mPieChartObject.getTotalOutstanding()));
                colors.add(context.getColor(R.color.pie_chart_outstanding));

                entries.add(new PieEntry(mPieChartObject.getTotalAllocated()));
                colors.add(context.getColor(R.color.pie_chart_allocated));
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(2f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // setUsePercentValues in initPieChart makes the chart show each slice as a share of the
        // total, and PercentFormatter adds the percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    public void initPieChart(Context context, PieChart mChart, PieChartObject mPieChartObject, String centerText) {
        mChart.setUsePercentValues(true);
        Description description = mChart.getDescription();
        description.setEnabled(false);

        mChart.setExtraOffsets(0, 0, 0, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        if (mPieChartObject.isCountList()) {
            // Count lists animate the centre text with the fixed "Counted" label. Other lists use
            // centerText.
            animateTextViewCountList(mChart, mPieChartObject.getTotalDispatched());
        } else {

            animateTextView(mChart, mPieChartObject.getTotalDispatched(), centerText);
        }
        // This static text shows only until the first animation update replaces it.
        mChart.setCenterText("100%");

        mChart.invalidate();


        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(48f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        // setData must run before the data sets are read below, because getData would otherwise
        // have nothing to return.
        setData(context, mChart, mPieChartObject);

        // Runs for the same 1500 ms as the centre-text animators, so the slices and the count
        // finish together.
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        // disable the legend
        l.setEnabled(false);


        List<? extends IDataSet> dataSets = mChart.getData().getDataSets();

        for (IDataSet iSet : dataSets) {

            // Flips each data set's current setting instead of setting a fixed value, so the
            // result depends on the library default.
            iSet.setDrawValues(!iSet.isDrawValuesEnabled());
        }

        mChart.invalidate();

        // This also flips the current state. Calling initPieChart again on the same chart switches
        // entry labels back.
        mChart.setDrawEntryLabels(!mChart.isDrawEntryLabelsEnabled());


        mChart.invalidate();
    }


    public PieChartObject calculatePieChartData(String mTotalBinContent, String dispatchedNumber, String allocatedNumber,
                                                String stagedNumber, String outstandingNumber, boolean isCountList) {

        float totalBinContent = 0;
        // Each input is optional: null or empty means 0. Any other text that is not a number
        // throws NumberFormatException.
        if (mTotalBinContent != null && !mTotalBinContent.isEmpty()) {
            totalBinContent = Float.parseFloat(mTotalBinContent);
        }
        float allocated = 0;
        if (allocatedNumber != null && !allocatedNumber.isEmpty()) {
            allocated = Float.parseFloat(allocatedNumber);
        }

        float staged = 0;
        if (stagedNumber != null && !stagedNumber.isEmpty()) {
            staged = Float.parseFloat(stagedNumber);
        }

        float outstanding = 0;
        if (outstandingNumber != null && !outstandingNumber.isEmpty()) {
            outstanding = Float.parseFloat(outstandingNumber);
        }

        float dispatched = 0;
        if (dispatchedNumber != null && !dispatchedNumber.isEmpty()) {
            dispatched = Float.parseFloat(dispatchedNumber);
        }
        // This is the sum of all four tracked amounts, dispatched included. What
        // is left of the total after subtracting it becomes the "not dispatched" slice.
        float trackedTotal = (dispatched + staged + allocated + outstanding);

        PieChartObject pieChartObject = new PieChartObject();
        // With a total of 0 or less, no percentage is computed, and the object comes back with
        // only its default field values.
        if (totalBinContent > 0) {

            // For example, dispatched 50 of a total 200 gives 25.
            float totalDispatched = (dispatched / totalBinContent) * 100f;
            pieChartObject.setTotalDispatched(totalDispatched);

            // The isCountList argument only chooses which fields are filled. It is not stored on
            // the returned object here.
            if (isCountList) {
                // For example, total 200 and dispatched 150 give a remainder of 50, stored as 50,
                // and a not-dispatched share of 25.
                float value = totalBinContent - dispatched;
                if (value < 0) {
                    value = 0;
                }
                pieChartObject.setValueNotDispatched(value);
                float pro = (value / totalBinContent) * 100;
                // The share is cut to a whole number, so 33.33 becomes 33.
                pieChartObject.setTotalNotDispatched((int) pro);
            } else {
                // For example, total 200 with dispatched 50, staged 30, allocated 20 and
                // outstanding 40 leaves 60. The shares are then 30 not dispatched, 25 dispatched,
                // 10 allocated, 15 pick and 20 outstanding.
                float value = totalBinContent - trackedTotal;
                // If the tracked amounts exceed the total, the remainder is held at 0.
                if (value < 0) {
                    value = 0;
                }
                pieChartObject.setValueNotDispatched(value);
                float pro = (value / totalBinContent) * 100;
                pieChartObject.setTotalNotDispatched((int) pro);

                float totalAllocated = (allocated / totalBinContent) * 100f;
                pieChartObject.setTotalAllocated(totalAllocated);

                float totalStaged = (staged / totalBinContent) * 100f;
                pieChartObject.setTotalPick(totalStaged);

                float totalOutstanding = (outstanding / totalBinContent) * 100f;
                pieChartObject.setTotalOutstanding(totalOutstanding);
            }
        }


        return pieChartObject;
    }


    private void animateTextView(final PieChart mChart, float dispatched,
                                 String centerTopText) {

        ValueAnimator va = new ValueAnimator();
        Double doubleValue = (double) dispatched;
        // The fraction is dropped before animating, so 42.9 counts up to 42.
        int val = doubleValue.intValue();

        // Counts in whole numbers from 0 to val, which the listener reads back as an int.
        va.setObjectValues(0, val);

        va.setDuration(1500);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String value = "" + (int) animation.getAnimatedValue();
                value = value + "%";

                // The label is rebuilt and the chart redrawn on every frame of the 1500 ms run.
                mChart.setCenterText(generateCenterSpannableText(value, centerTopText));

                mChart.invalidate();
            }
        });

        va.start();
    }

    private SpannableString generateCenterSpannableText(String text,
                                                        String centerTopText) {
        String mainText = text + centerTopText;

        SpannableString s = new SpannableString(mainText);
        // The larger bold style covers the percentage and the first character after it.
        // centerTopText needs at least two characters, or setSpan throws
        // IndexOutOfBoundsException.
        s.setSpan(new RelativeSizeSpan(1.5f), 0, text.length() + 1, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() + 1, 0);

        s.setSpan(new RelativeSizeSpan(1.0f), text.length() + 2, s.length(), 0);

        return s;
    }


    private void animateTextViewCountList(final PieChart mChart, float value) {

        ValueAnimator va = new ValueAnimator();
        Double doubleValue = (double) value;
        // The value is cut to a whole number, as in animateTextView.
        int val = doubleValue.intValue();

        va.setObjectValues(0, val);

        va.setDuration(1500);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String value = "" + (int) animation.getAnimatedValue();

                value = value + "%";
                // Each frame shows the current count with a percent sign above the fixed "Counted"
                // label.
                mChart.setCenterText(generateCenterSpannableTexCountListt(value));
                mChart.invalidate();
            }
        });

        va.start();
    }

    private SpannableString generateCenterSpannableTexCountListt(String text) {
        // The label is fixed, so the span bounds below always fall inside the string.
        String mainText = text + "\n" + "Counted" + "\n";
        SpannableString s = new SpannableString(mainText);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, text.length() + 1, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() + 1, 0);
        s.setSpan(new RelativeSizeSpan(0.9f), text.length() + 2, s.length(), 0);
        return s;
    }

    public String convertImageToBase64(String photoPAth) {
        Bitmap bm = null;
        String encodedImage = null;
        try {

            // decodeFile returns null for a missing or undecodable file. The compress call then
            // throws, which is caught, so null is returned.
            bm = BitmapFactory.decodeFile(photoPAth);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos); //bm is the bitmap object
            byte[] byteArrayImage = baos.toByteArray();
            // NO_WRAP keeps the encoded text on one line with no line breaks.
            encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedImage;

    }

    public Bitmap convertBase64ToBitmap(String encodedImage) {
        byte[] decodedImage;
        Bitmap bmp = null;
        try {
            // Text that is not valid Base64 throws IllegalArgumentException, which is caught, so
            // null is returned.
            decodedImage = Base64.decode(encodedImage, Base64.NO_WRAP);
            // Bytes that are not an image make decodeByteArray return null.
            bmp = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    // Get the Uri of the image file
    public Uri generateTimeStampPhotoFileUri(Activity activity) {
        Uri photoFileUri = null;
        // Returns null when external storage is not mounted or the folder cannot be created.
        File photosDir = getPhotoDirectory(activity);
        if (photosDir != null) {
            Time time = new Time();
            time.setToNow();

            // The file name is the current time in milliseconds plus ".jpg". Two calls in the same
            // millisecond give the same name.
            photoFileUri = Uri.fromFile(new File(photosDir, System.currentTimeMillis() + ".jpg"));
        }
        return photoFileUri;
    }

    // Get the reference to where image is located
    private File getPhotoDirectory(Activity activity) {
        File outputDirectory = null;
        String externalStorageState = Environment.getExternalStorageState();
        // Nothing is attempted unless external storage is mounted, and null is returned otherwise.
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The folder is a subfolder of the public Pictures directory, named by the app_name
            // string resource.
            File ptiPhotoDir = new File(photoDir, activity.getResources().getString(R.string.app_name));
            // mkdirs runs only when the folder is missing, so an existing folder counts as
            // success.
            if (ptiPhotoDir.exists() || ptiPhotoDir.mkdirs()) {
                outputDirectory = ptiPhotoDir;
            } else {
                // The user is told about the failure, and the method returns null.
                Toast.makeText(activity, "Failed to create directory " + ptiPhotoDir.getAbsolutePath(),
                        Toast.LENGTH_SHORT).show();
            }

        }
        return outputDirectory;
    }


    public List<POReceiptNo> convertArrayOfPOReceiptItemDBToArrayOfPOreceiptItem(List<POReceiptItemDB> poReceiptNoItemDBList) {
        List<POReceiptNo> POreceiptItemsArray = new ArrayList<>();
        // Keeps the input order. A null list throws, while null elements become empty POReceiptNo
        // objects.
        for (POReceiptItemDB poReceiptItemDB : poReceiptNoItemDBList) {
            POreceiptItemsArray.add(convertPOReceiptItemDBToPOReceiptItem(poReceiptItemDB));
        }
        return POreceiptItemsArray;
    }

    public POReceiptNo convertPOReceiptItemDBToPOReceiptItem(POReceiptItemDB poReceiptItemDB) {
        POReceiptNo poReceiptNo = new POReceiptNo();
        // A null source gives an empty object. Null fields are skipped, so the target keeps its
        // own defaults for them.
        if (poReceiptItemDB != null) {
            if (poReceiptItemDB.getPoNumber() != null) {
                poReceiptNo.setPoNumber(poReceiptItemDB.getPoNumber());
            }
            if (poReceiptItemDB.getAdviceNote() != null) {
                poReceiptNo.setAdviceNote(poReceiptItemDB.getAdviceNote());
            }
        }
        return poReceiptNo;
    }

    public List<POReceiptItemDB> convertArrayOfPOReceiptItemToArrayOfPOreceiptItemDB(List<POReceiptNo> poReceiptNoArrayList) {
        List<POReceiptItemDB> POreceiptItemsArray = new ArrayList<>();
        // Mirrors the conversion above in the other direction, keeping the order.
        for (POReceiptNo poReceiptNo : poReceiptNoArrayList) {
            POreceiptItemsArray.add(convertPOReceiptItemToPOReceiptItemDB(poReceiptNo));
        }
        return POreceiptItemsArray;
    }

    public POReceiptItemDB convertPOReceiptItemToPOReceiptItemDB(POReceiptNo poReceiptNo) {
        POReceiptItemDB poReceiptItemDB = new POReceiptItemDB();
        // Follows the same null rules as convertPOReceiptItemDBToPOReceiptItem: the whole source
        // or any single field may be null.
        if (poReceiptNo != null) {
            if (poReceiptNo.getPoNumber() != null) {
                poReceiptItemDB.setPoNumber(poReceiptNo.getPoNumber());
            }
            if (poReceiptNo.getAdviceNote() != null) {
                poReceiptItemDB.setAdviceNote(poReceiptNo.getAdviceNote());
            }
        }
        return poReceiptItemDB;
    }


    public static List<PickingSlipListItem> searchPickingListItem(List<PickingSlipListItem> list, String filter) {
        List<PickingSlipListItem> filteredModels = new ArrayList<>();
        for (PickingSlipListItem model : list) {
            // A slip matches when any of its three fields starts with the filter, ignoring case.
            // String.valueOf turns a null name or code into the text "null". A null slip number
            // throws unless the filter is empty.
            if (model != null && (startsWithIgnoreCase(model.getPickingSlipNumber(), filter) ||
                    startsWithIgnoreCase(String.valueOf(model.getCustomerName()), filter) || startsWithIgnoreCase(String.valueOf(model.getCustomerCode()), filter))) {
                filteredModels.add(model);
            }
        }
        return filteredModels;
    }

    /**
     * This is a case-insensitive prefix match, not a substring search. An empty
     * filter matches everything. A null str or searchStr throws NullPointerException.
     */
    public static boolean startsWithIgnoreCase(String str, String searchStr) {
        if (searchStr.length() == 0) {
            return true;
        }
        // toLowerCase follows the default locale on both sides.
        return str.toLowerCase().startsWith(searchStr.toLowerCase());
    }

    public static boolean isValidReference(String reference) {
        // Only ASCII letters, digits and hyphens are allowed. The star lets the empty string pass,
        // and null throws.
        return reference.matches("[A-Za-z0-9-]*");
    }

    public static void savePoNumbersInPreferences(Activity activity, String preferenceName, ArrayList<PoNumber> poReceiptNoArrayList) {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Stored as JSON under preferenceName. getPONumberArray reads it back only when that name
        // is "PO_PREFERENCE".
        editor.putString(preferenceName, new Gson().toJson(poReceiptNoArrayList));
        editor.apply();
    }

    public static String getPONumberArray(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns the raw JSON, or null when nothing has been saved under "PO_PREFERENCE".
        return pref.getString("PO_PREFERENCE", null);
    }

    public static boolean isPrefExixtes(Activity activity, String keyword) {
        SharedPreferences pref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        // Checks only whether the key exists in the package-named file, whatever type its value
        // has.
        return pref.contains(keyword);
    }


    public void fun_storeReportDataInPreference(Activity activity, String preferenceName,
                                                ArrayList<String> mProvides) {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Stored as JSON under preferenceName. fun_getReportData finds it only under
        // "REPORT_CONT_USAGE_REPORT".
        editor.putString(preferenceName, new Gson().toJson(mProvides));
        editor.apply();
    }

    public String fun_getReportData(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns the JSON text as it was saved, or null when there is none.
        return pref.getString("REPORT_CONT_USAGE_REPORT", null);
    }

    public void clearPrefData(Activity activity, String keyword) {
        SharedPreferences pref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Removing an absent key does nothing. The removal is written asynchronously by apply.
        editor.remove(keyword);
        editor.apply();
    }

    public static String formatString(String el) {
        // Removes every newline, carriage return and comma. For example, "1,234\r\n" becomes
        // "1234". Null throws.
        return el.replaceAll("[\n\r,]+", "");
    }

    public boolean isValidReceiptQty(int itemQty, int outstandingQty, int receivedQtyInt) {
        // The received quantity may not exceed the item quantity minus the outstanding quantity.
        // For example, item 10 with 4 outstanding allows up to 6, so 7 fails.
        if (receivedQtyInt > (itemQty - outstandingQty)) {
            return false;
        }
        return true;
    }
}
