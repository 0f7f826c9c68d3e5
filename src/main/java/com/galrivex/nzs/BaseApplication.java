/*
 * Acts as the Android Application object. It holds process-wide screen state, wraps the cart, PO
 * receipt and lot database calls, and encrypts saved credentials with keys from the Android
 * keystore. onCreate puts the instance in a static field reachable through getBaseApplication,
 * opens a private SharedPreferences file named after the package, configures the image loader and
 * loads the AndroidKeyStore. The preference and key methods depend on that state. The many boolean
 * and string fields are plain flags that screens write and read through getters and setters with
 * no logic of their own. Cart and lot methods forward to DatabaseManager and turn its integer
 * results into toasts and badge refreshes, while saveEncryptPasswordAndUserName and
 * getDecryptString pair each keystore alias with a preference key of the same name.
 */
package com.galrivex.nzs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItemDB;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.POReceiptItemDB;
import com.galrivex.nzs.model.db.DatabaseManager;
import com.galrivex.nzs.model.entities.response.ItemDataProDetails;
import com.galrivex.nzs.ui.activities.BaseActivity;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.SignUpActivity;
import com.galrivex.nzs.ui.fragments.CartFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

/**
 * Extends MultiDexApplication, so the framework builds it once per process and runs onCreate
 * before any activity; until then the static instance and the preferences field are null.
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * Shared by createNewKeys, deleteKey, encryptString and decryptString; assigned and loaded
     * only in onCreate, and left null if KeyStore.getInstance throws there.
     */
    KeyStore keyStore;
    /**
     * Set in onCreate and handed out by getBaseApplication, so static code such as
     * exTokenClearData can reach this object without a Context.
     */
    private static BaseApplication baseApplication;
    /**
     * Log tag taken from the runtime class's simple name, used by the catch blocks in the key and
     * navigation methods.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Starts true, so the app counts as being in the background until some caller sets it to
     * false.
     */
    private boolean appIsBackground = true;
    /**
     * Held only in memory; nothing in this class stores it in preferences or clears it.
     */
    private String user_mail = null;
    /**
     * Public and also exposed through accessors, so it can be written either way; it keeps the
     * last fragment given until replaced.
     */
    public Fragment parenTFragmentForBreadCrumb = null;
    /**
     * Assigned in onCreate; every method that reads or removes keys goes through this one private
     * file.
     */
    private SharedPreferences preferences;
    private boolean openProductList = false;
    private boolean openProductDetailView = false;
    /**
     * This and the load-style flags below are screen-routing switches: each is only stored and
     * returned, starts false, and any meaning lies with the screens that set and read it.
     */
    private boolean loadContractorBarCodeResponseScreen = false;
    /**
     * Keeps a reference to the given MainActivity until it is set again; nothing in this class
     * resets it to null.
     */
    private MainActivity mainActivityForLogOut = null;
    /**
     * Guest choices kept in memory only; exTokenClearData resets the branch to null but leaves the
     * date as it was.
     */
    private String guestUserSelectedBranch = null;
    private String guestUserSelectedDate = null;
    /**
     * Label text shared between receipt screens; null until a screen sets it.
     */
    private String receiptPreReceiptLabel = null;
    private boolean selectCourier = false;
    private boolean scanContractorBarCodeFromCheckout = false;
    private boolean orderConfirm = false;
    private boolean alsoBoughtOrInterestedInFragment = false;
    private boolean loadSpeechToText = false;
    private boolean loadSpeechToTextOderLineNo = false;
    private boolean loadOderNoScanScreen = false;
    private boolean loadReportingScreen = false;
    private boolean loadPODScreen = false;
    private boolean loadPOReceiptScreen = false;
    private boolean loadPOReceiptGetPONumberScreen = false;
    private boolean loadScanByItemScreen = false;
    private boolean enableButtonClick = false;
    /**
     * Order and picking slip numbers passed between screens; they start null and this class never
     * resets them.
     */
    private String orderNumber = null;
    private String preOrderLineOrderNumber = null;
    private String pickingSlipNumber = null;
    private boolean dontCallUnLock = false;
    private boolean loadContractorCodeScanScreen = false;
    private boolean loadPreDispatchOrderLinesScreen = false;
    private boolean loadPreDispatchOrderLinesScreenFromSpeechToText = false;
    private boolean isVisiblePreDispatchedOrderScreen = false;
    private boolean loadStockTakeScreen = false;
    private boolean loadCountListScreen = false;
    private boolean loadDeleteCountListScreen = false;
    private boolean loadUpdateCountListScreen = false;
    private boolean loadReceiptedSummeryScreen = false;
    private boolean loadReceiptDetailsScreen = false;
    private boolean loadPoProductDetailsScreen = false;
    private boolean loadPoAddUnitScreen = false;
    private boolean loadPoScanProductCodeScreen = false;
    private boolean loadCountListItemList = false;
    /**
     * Has no initializer, but Java defaults a boolean field to false, the same as the flags around
     * it.
     */
    private boolean loadAddLabelBottomSheet;
    private boolean loadAddReceiptBottomSheet;
    private boolean loadAddBinMaintenanceBottomSheet = false;
    private boolean loadItemToPickScreen = false;
    private boolean loadItemPickUpQuantityBottomSheet = false;
    private boolean loadAboutUsWebPageScreen = false;
    private boolean loadLotDetailsSeeMoreScreen = false;
    private boolean loadAdviceNoteScanScreen = false;
    private boolean loadUnrecognizedItemScreen = false;
    private boolean loadBinMaintenanceScreen = false;
    private boolean loadScanBinScreen = false;
    private boolean loadMainProductDetailsScreen = false;
    private boolean loadContractorScanResponseScreen = false;
    private boolean loadPDScanSTKScreen = false;
    private boolean loadFromPODScanScreen = false;
    private boolean loadFromSTROrderNoScanScreen = false;
    private boolean loadFromSTRProductCodeScanScreen = false;
    private boolean loadFromPreDOrderNoScanScreen = false;
    private boolean loadFromPreDOrderProductCodeScanScreen = false;
    private boolean loadFromOrderConfirmationScreen = false;
    private boolean loadBinScanBinMScreen = false;
    /**
     * Label text for the bin scan flow, null until set.
     */
    private String scanBin1Bin2Label = null;
    private boolean loadReportingOptionScreen = false;
    private boolean loadOCProductDetailsScreen = false;
    private boolean loadStockStatusReportingOptionScreen = false;
    /**
     * Public, unlike the other flags, so it can be read or written directly as well as through its
     * accessors.
     */
    public boolean loadItemPickScanOrderScreen = false;
    private boolean loadStockAdjustmentScreen = false;
    private boolean loadStkAdjustScanItemScreen = false;
    private boolean loadStkMovementQtyScreen = false;
    private boolean loadScanOrderNumberScreen = false;
    private boolean loadOrderConfirmationScreen = false;
    private boolean loadChargeCodeListScreen = false;
    private boolean loadDispatchMethodListScreen = false;
    private boolean loadIsOutstandingScreen = false;
    private boolean loadPickingListScreen = false;
    private boolean loadPickingOrderSummaryScreen = false;

    public boolean isAppIsBackground() {
        return appIsBackground;
    }

    public void setAppIsBackground(boolean appIsBackground) {
        this.appIsBackground = appIsBackground;
    }

    public String getUser_mail() {
        return user_mail;
    }

    public void setUser_mail(String user_mail) {
        this.user_mail = user_mail;
    }

    public Fragment getParenTFragmentForBreadCrumb() {
        return parenTFragmentForBreadCrumb;
    }

    public void setParenTFragmentForBreadCrumb(Fragment parenTFragmentForBreadCrumb) {
        this.parenTFragmentForBreadCrumb = parenTFragmentForBreadCrumb;
    }

    public boolean isOpenProductList() {
        return openProductList;
    }

    public void setOpenProductList(boolean openProductList) {
        this.openProductList = openProductList;
    }

    public boolean isOpenProductDetailView() {
        return openProductDetailView;
    }

    public void setOpenProductDetailView(boolean openProductDetailView) {
        this.openProductDetailView = openProductDetailView;
    }

    public boolean isLoadContractorBarCodeResponseScreen() {
        return loadContractorBarCodeResponseScreen;
    }

    public void setLoadContractorBarCodeResponseScreen(boolean loadContractorBarCodeResponseScreen) {
        this.loadContractorBarCodeResponseScreen = loadContractorBarCodeResponseScreen;
    }

    public MainActivity getMainActivityForLogOut() {
        return mainActivityForLogOut;
    }

    public void setMainActivityForLogOut(MainActivity mainActivityForLogOut) {
        this.mainActivityForLogOut = mainActivityForLogOut;
    }

    public String getGuestUserSelectedBranch() {
        return guestUserSelectedBranch;
    }

    public void setGuestUserSelectedBranch(String guestUserSelectedBranch) {
        this.guestUserSelectedBranch = guestUserSelectedBranch;
    }

    public String getGuestUserSelectedDate() {
        return guestUserSelectedDate;
    }

    public void setGuestUserSelectedDate(String guestUserSelectedDate) {
        this.guestUserSelectedDate = guestUserSelectedDate;
    }

    public String getReceiptPreReceiptLabel() {
        return receiptPreReceiptLabel;
    }

    public void setReceiptPreReceiptLabel(String receiptPreReceiptLabel) {
        this.receiptPreReceiptLabel = receiptPreReceiptLabel;
    }

    public boolean isSelectCourier() {
        return selectCourier;
    }

    public void setSelectCourier(boolean selectCourier) {
        this.selectCourier = selectCourier;
    }

    public boolean isScanContractorBarCodeFromCheckout() {
        return scanContractorBarCodeFromCheckout;
    }

    public void setScanContractorBarCodeFromCheckout(boolean scanContractorBarCodeFromCheckout) {
        this.scanContractorBarCodeFromCheckout = scanContractorBarCodeFromCheckout;
    }

    public boolean isOrderConfirm() {
        return orderConfirm;
    }

    public void setOrderConfirm(boolean orderConfirm) {
        this.orderConfirm = orderConfirm;
    }

    public boolean isAlsoBoughtOrInterestedInFragment() {
        return alsoBoughtOrInterestedInFragment;
    }

    public void setAlsoBoughtOrInterestedInFragment(boolean alsoBoughtOrInterestedInFragment) {
        this.alsoBoughtOrInterestedInFragment = alsoBoughtOrInterestedInFragment;
    }

    public boolean isLoadSpeechToText() {
        return loadSpeechToText;
    }

    public void setLoadSpeechToText(boolean loadSpeechToText) {
        this.loadSpeechToText = loadSpeechToText;
    }
    public boolean isLoadSpeechToTextOderLineNo() {
        return loadSpeechToTextOderLineNo;
    }

    public void setLoadSpeechToTextOderLineNo(boolean loadSpeechToTextOderLineNo) {
        this.loadSpeechToTextOderLineNo = loadSpeechToTextOderLineNo;
    }
    public boolean isLoadOderNoScanScreen() {
        return loadOderNoScanScreen;
    }

    public void setLoadOderNoScanScreen(boolean loadOderNoScanScreen) {
        this.loadOderNoScanScreen = loadOderNoScanScreen;
    }
    public boolean isLoadReportingScreen() {
        return loadReportingScreen;
    }

    public void setLoadReportingScreen(boolean loadReportingScreen) {
        this.loadReportingScreen = loadReportingScreen;
    }
    public boolean isLoadPODScreen() {
        return loadPODScreen;
    }

    public void setLoadPODScreen(boolean loadPODScreen) {
        this.loadPODScreen = loadPODScreen;
    }
    public boolean isLoadPOReceiptScreen() {
        return loadPOReceiptScreen;
    }
    public boolean isLoadPOReceiptGetPONumberScreen() {
        return loadPOReceiptGetPONumberScreen;
    }
    public void setLoadPOReceiptScreen(boolean loadPOReceiptScreen) {
        this.loadPOReceiptScreen = loadPOReceiptScreen;
    }
    public void setLoadPOReceiptGetPONumberScreen(boolean loadPOReceiptGetPONumberScreen) {
        this.loadPOReceiptGetPONumberScreen = loadPOReceiptGetPONumberScreen;
    }

    public boolean isLoadScanByItemScreen() {
        return loadScanByItemScreen;
    }

    public void setLoadScanByItemScreen(boolean loadScanByItemScreen) {
        this.loadScanByItemScreen = loadScanByItemScreen;
    }

    public boolean isEnableButtonClick() {
        return enableButtonClick;
    }

    public void setEnableButtonClick(boolean enableButtonClick) {
        this.enableButtonClick = enableButtonClick;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getPreOrderLineOrderNumber() {
        return preOrderLineOrderNumber;
    }

    public void setPreOrderLineOrderNumber(String preOrderLineOrderNumber) {
        this.preOrderLineOrderNumber = preOrderLineOrderNumber;
    }

    public String getPickingSlipNumber() {
        return pickingSlipNumber;
    }

    public void setPickingSlipNumber(String pickingSlipNumber) {
        this.pickingSlipNumber = pickingSlipNumber;
    }

    public boolean isDontCallUnLock() {
        return dontCallUnLock;
    }

    public void setDontCallUnLock(boolean dontCallUnLock) {
        this.dontCallUnLock = dontCallUnLock;
    }

    public boolean isLoadContractorCodeScanScreen() {
        return loadContractorCodeScanScreen;
    }

    public void setLoadContractorCodeScanScreen(boolean loadContractorCodeScanScreen) {
        this.loadContractorCodeScanScreen = loadContractorCodeScanScreen;
    }
    public boolean isLoadPreDispatchOrderLinesScreen() {
        return loadPreDispatchOrderLinesScreen;
    }

    public void setLoadPreDispatchOrderLinesScreen(boolean loadPreDispatchOrderLinesScreen) {
        this.loadPreDispatchOrderLinesScreen = loadPreDispatchOrderLinesScreen;
    }
    public boolean isLoadPreDispatchOrderLinesScreenFromSpeechToText() {
        return loadPreDispatchOrderLinesScreenFromSpeechToText;
    }

    public void setLoadPreDispatchOrderLinesScreenFromSpeechToText(boolean loadPreDispatchOrderLinesScreenFromSpeechToText) {
        this.loadPreDispatchOrderLinesScreenFromSpeechToText = loadPreDispatchOrderLinesScreenFromSpeechToText;
    }

    /**
     * The field itself is named with an is prefix, so this getter and the field share one name.
     */
    public boolean isVisiblePreDispatchedOrderScreen() {
        return isVisiblePreDispatchedOrderScreen;
    }

    public void setVisiblePreDispatchedOrderScreen(boolean visiblePreDispatchedOrderScreen) {
        isVisiblePreDispatchedOrderScreen = visiblePreDispatchedOrderScreen;
    }
    public boolean isLoadStockTakeScreen() {
        return loadStockTakeScreen;
    }

    public void setLoadStockTakeScreen(boolean loadStockTakeScreen) {
        this.loadStockTakeScreen = loadStockTakeScreen;
    }
    public boolean isLoadCountListScreen() {
        return loadCountListScreen;
    }

    public void setLoadCountListScreen(boolean loadCountListScreen) {
        this.loadCountListScreen = loadCountListScreen;
    }

    public boolean isLoadDeleteCountListScreen() {
        return loadDeleteCountListScreen;
    }

    public void setLoadDeleteCountListScreen(boolean loadDeleteCountListScreen) {
        this.loadDeleteCountListScreen = loadDeleteCountListScreen;
    }
    public boolean isLoadUpdateCountListScreen() {
        return loadUpdateCountListScreen;
    }

    public void setLoadUpdateCountListScreen(boolean loadUpdateCountListScreen) {
        this.loadUpdateCountListScreen = loadUpdateCountListScreen;
    }
    public boolean isLoadReceiptedSummeryScreen() {
        return loadReceiptedSummeryScreen;
    }

    public void setLoadReceiptedSummeryScreen(boolean loadReceiptedSummeryScreen) {
        this.loadReceiptedSummeryScreen = loadReceiptedSummeryScreen;
    }
    public boolean isLoadReceiptDetailsScreen() {
        return loadReceiptDetailsScreen;
    }

    public void setLoadReceiptDetailsScreen(boolean loadReceiptDetailsScreen) {
        this.loadReceiptDetailsScreen = loadReceiptDetailsScreen;
    }
    public boolean isLoadPoProductDetailsScreen() {
        return loadPoProductDetailsScreen;
    }

    public void setLoadPoProductDetailsScreen(boolean loadPoProductDetailsScreen) {
        this.loadPoProductDetailsScreen = loadPoProductDetailsScreen;
    }

    public boolean isLoadPoAddUnitScreen() {
        return loadPoAddUnitScreen;
    }

    public void setLoadPoAddUnitScreen(boolean loadPoAddUnitScreen) {
        this.loadPoAddUnitScreen = loadPoAddUnitScreen;
    }

    public boolean isLoadPoScanProductCodeScreen() {
        return loadPoScanProductCodeScreen;
    }

    public void setLoadPoScanProductCodeScreen(boolean loadPoScanProductCodeScreen) {
        this.loadPoScanProductCodeScreen = loadPoScanProductCodeScreen;
    }
    public boolean isLoadCountListItemList() {
        return loadCountListItemList;
    }

    public void setLoadCountListItemList(boolean loadCountListItemList) {
        this.loadCountListItemList = loadCountListItemList;
    }
    public boolean isLoadAddLabelBottomSheet() {
        return loadAddLabelBottomSheet;
    }

    public void setLoadAddLabelBottomSheet(boolean loadAddLabelBottomSheet) {
        this.loadAddLabelBottomSheet = loadAddLabelBottomSheet;
    }
    public boolean isLoadAddReceiptBottomSheet() {
        return loadAddReceiptBottomSheet;
    }

    public void setLoadAddReceiptBottomSheet(boolean loadAddReceiptBottomSheet) {
        this.loadAddReceiptBottomSheet = loadAddReceiptBottomSheet;
    }

    public boolean isLoadAddBinMaintenanceBottomSheet() {
        return loadAddBinMaintenanceBottomSheet;
    }

    public void setLoadAddBinMaintenanceBottomSheet(boolean loadAddBinMaintenanceBottomSheet) {
        this.loadAddBinMaintenanceBottomSheet = loadAddBinMaintenanceBottomSheet;
    }


    public boolean isLoadItemToPickScreen() {
        return loadItemToPickScreen;
    }

    public void setLoadItemToPickScreen(boolean loadItemToPickScreen) {
        this.loadItemToPickScreen = loadItemToPickScreen;
    }

    public boolean isLoadItemPickUpQuantityBottomSheet() {
        return loadItemPickUpQuantityBottomSheet;
    }

    public void setLoadItemPickUpQuantityBottomSheet(boolean loadItemPickUpQuantityBottomSheet) {
        this.loadItemPickUpQuantityBottomSheet = loadItemPickUpQuantityBottomSheet;
    }
    public boolean isLoadAboutUsWebPageScreen() {
        return loadAboutUsWebPageScreen;
    }

    public void setLoadAboutUsWebPageScreen(boolean loadAboutUsWebPageScreen) {
        this.loadAboutUsWebPageScreen = loadAboutUsWebPageScreen;
    }

    public boolean isLoadLotDetailsSeeMoreScreen() {
        return loadLotDetailsSeeMoreScreen;
    }

    public void setLoadLotDetailsSeeMoreScreen(boolean loadLotDetailsSeeMoreScreen) {
        this.loadLotDetailsSeeMoreScreen = loadLotDetailsSeeMoreScreen;
    }
    public boolean isLoadAdviceNoteScanScreen() {
        return loadAdviceNoteScanScreen;
    }

    public void setLoadAdviceNoteScanScreen(boolean loadAdviceNoteScanScreen) {
        this.loadAdviceNoteScanScreen = loadAdviceNoteScanScreen;
    }

    public boolean isLoadUnrecognizedItemScreen() {
        return loadUnrecognizedItemScreen;
    }

    public void setLoadUnrecognizedItemScreen(boolean loadUnrecognizedItemScreen) {
        this.loadUnrecognizedItemScreen = loadUnrecognizedItemScreen;
    }
    public boolean isLoadBinMaintenanceScreen() {
        return loadBinMaintenanceScreen;
    }

    public void setLoadBinMaintenanceScreen(boolean loadBinMaintenanceScreen) {
        this.loadBinMaintenanceScreen = loadBinMaintenanceScreen;
    }

    public boolean isLoadScanBinScreen() {
        return loadScanBinScreen;
    }

    public void setLoadScanBinScreen(boolean loadScanBinScreen) {
        this.loadScanBinScreen = loadScanBinScreen;
    }
    public boolean isLoadMainProductDetailsScreen() {
        return loadMainProductDetailsScreen;
    }

    public void setLoadMainProductDetailsScreen(boolean loadMainProductDetailsScreen) {
        this.loadMainProductDetailsScreen = loadMainProductDetailsScreen;
    }
    public boolean isLoadContractorScanResponseScreen() {
        return loadContractorScanResponseScreen;
    }
    public void setLoadContractorScanResponseScreen(boolean loadContractorScanResponseScreen) {
        this.loadContractorScanResponseScreen = loadContractorScanResponseScreen;
    }

    public boolean isLoadPDScanSTKScreen() {
        return loadPDScanSTKScreen;
    }

    public void setLoadPDScanSTKScreen(boolean loadPDScanSTKScreen) {
        this.loadPDScanSTKScreen = loadPDScanSTKScreen;
    }
    public boolean isLoadFromPODScanScreen() {
        return loadFromPODScanScreen;
    }

    public void setLoadFromPODScanScreen(boolean loadFromPODScanScreen) {
        this.loadFromPODScanScreen = loadFromPODScanScreen;
    }
    public boolean isLoadFromSTROrderNoScanScreen() {
        return loadFromSTROrderNoScanScreen;
    }

    public void setLoadFromSTROrderNoScanScreen(boolean loadFromSTROrderNoScanScreen) {
        this.loadFromSTROrderNoScanScreen = loadFromSTROrderNoScanScreen;
    }

    public boolean isLoadFromSTRProductCodeScanScreen() {
        return loadFromSTRProductCodeScanScreen;
    }

    public void setLoadFromSTRProductCodeScanScreen(boolean loadFromSTRProductCodeScanScreen) {
        this.loadFromSTRProductCodeScanScreen = loadFromSTRProductCodeScanScreen;
    }

    public boolean isLoadFromPreDOrderNoScanScreen() {
        return loadFromPreDOrderNoScanScreen;
    }

    public void setLoadFromPreDOrderNoScanScreen(boolean loadFromPreDOrderNoScanScreen) {
        this.loadFromPreDOrderNoScanScreen = loadFromPreDOrderNoScanScreen;
    }

    public boolean isLoadFromPreDOrderProductCodeScanScreen() {
        return loadFromPreDOrderProductCodeScanScreen;
    }

    public void setLoadFromPreDOrderProductCodeScanScreen(boolean loadFromPreDOrderProductCodeScanScreen) {
        this.loadFromPreDOrderProductCodeScanScreen = loadFromPreDOrderProductCodeScanScreen;
    }

    public boolean isLoadFromOrderConfirmationScreen() {
        return loadFromOrderConfirmationScreen;
    }

    public void setLoadFromOrderConfirmationScreen(boolean loadFromOrderConfirmationScreen) {
        this.loadFromOrderConfirmationScreen = loadFromOrderConfirmationScreen;
    }
    public boolean isLoadBinScanBinMScreen() {
        return loadBinScanBinMScreen;
    }


    public void setLoadBinScanBinMScreen(boolean loadBinScanBinMScreen) {
        this.loadBinScanBinMScreen = loadBinScanBinMScreen;
    }

    public String getScanBin1Bin2Label() {
        return scanBin1Bin2Label;
    }

    public void setScanBin1Bin2Label(String scanBin1Bin2Label) {
        this.scanBin1Bin2Label = scanBin1Bin2Label;
    }

    public boolean isLoadReportingOptionScreen() {
        return loadReportingOptionScreen;
    }

    public void setLoadReportingOptionScreen(boolean loadReportingOptionScreen) {
        this.loadReportingOptionScreen = loadReportingOptionScreen;
    }

    public boolean isLoadOCProductDetailsScreen() {
        return loadOCProductDetailsScreen;
    }

    public void setLoadOCProductDetailsScreen(boolean loadOCProductDetailsScreen) {
        this.loadOCProductDetailsScreen = loadOCProductDetailsScreen;
    }

    public boolean isLoadStockStatusReportingOptionScreen() {
        return loadStockStatusReportingOptionScreen;
    }

    public void setLoadStockStatusReportingOptionScreen(boolean loadStockStatusReportingOptionScreen) {
        this.loadStockStatusReportingOptionScreen = loadStockStatusReportingOptionScreen;
    }
    public boolean isLoadItemPickScanOrderScreen() {
        return loadItemPickScanOrderScreen;
    }

    public void setLoadItemPickScanOrderScreen(boolean loadItemPickScanOrderScreen) {
        this.loadItemPickScanOrderScreen = loadItemPickScanOrderScreen;
    }

    public boolean isLoadStockAdjustmentScreen() {
        return loadStockAdjustmentScreen;
    }

    public void setLoadStockAdjustmentScreen(boolean loadStockAdjustmentScreen) {
        this.loadStockAdjustmentScreen = loadStockAdjustmentScreen;
    }

    public boolean isLoadStkAdjustScanItemScreen() {
        return loadStkAdjustScanItemScreen;
    }

    public void setLoadStkAdjustScanItemScreen(boolean loadStkAdjustScanItemScreen) {
        this.loadStkAdjustScanItemScreen = loadStkAdjustScanItemScreen;
    }

    public boolean isLoadStkMovementQtyScreen() {
        return loadStkMovementQtyScreen;
    }

    public void setLoadStkMovementQtyScreen(boolean loadStkMovementQtyScreen) {
        this.loadStkMovementQtyScreen = loadStkMovementQtyScreen;
    }

    public boolean isLoadScanOrderNumberScreen() {
        return loadScanOrderNumberScreen;
    }

    public void setLoadScanOrderNumberScreen(boolean loadScanOrderNumberScreen) {
        this.loadScanOrderNumberScreen = loadScanOrderNumberScreen;
    }

    public boolean isLoadOrderConfirmationScreen() {
        return loadOrderConfirmationScreen;
    }

    public void setLoadOrderConfirmationScreen(boolean loadOrderConfirmationScreen) {
        this.loadOrderConfirmationScreen = loadOrderConfirmationScreen;
    }

    public boolean isLoadChargeCodeListScreen() {
        return loadChargeCodeListScreen;
    }

    public void setLoadChargeCodeListScreen(boolean loadChargeCodeListScreen) {
        this.loadChargeCodeListScreen = loadChargeCodeListScreen;
    }

    public boolean isLoadDispatchMethodListScreen() {
        return loadDispatchMethodListScreen;
    }

    public void setLoadDispatchMethodListScreen(boolean loadDispatchMethodListScreen) {
        this.loadDispatchMethodListScreen = loadDispatchMethodListScreen;
    }

    public boolean isLoadIsOutstandingScreen() {
        return loadIsOutstandingScreen;
    }

    public void setLoadIsOutstandingScreen(boolean loadIsOutstandingScreen) {
        this.loadIsOutstandingScreen = loadIsOutstandingScreen;
    }

    public boolean isLoadPickingListScreen() {
        return loadPickingListScreen;
    }

    public void setLoadPickingListScreen(boolean loadPickingListScreen) {
        this.loadPickingListScreen = loadPickingListScreen;
    }

    public boolean isLoadPickingOrderSummaryScreen() {
        return loadPickingOrderSummaryScreen;
    }

    public void setLoadPickingOrderSummaryScreen(boolean loadPickingOrderSummaryScreen) {
        this.loadPickingOrderSummaryScreen = loadPickingOrderSummaryScreen;
    }

    /**
     * Runs once per process before any screen. The order matters: the static instance, the
     * preferences file, the image loader and the keystore must all be ready before activities call
     * into this class.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // getApplicationContext returns this Application object, so the cast holds; storing it
        // makes the instance reachable from static code.
        baseApplication = (BaseApplication) getApplicationContext();
        // Private file named after the package; every key removed or written in this class,
        // encrypted credentials included, lives here.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Configures the global ImageLoader once, so screens can call ImageLoader.getInstance()
        // directly to display images.
        initImageLoader(getApplicationContext());
        try {
            // secure key
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore is loaded with a null parameter; entries cannot be read, created or
            // deleted until load has run.
            keyStore.load(null);
        } catch (Exception e) {
            // A failure is only printed, so the app still starts, with keyStore null or unloaded
            // for the key methods below.
            e.printStackTrace();
        }
    }


    /**
     * Static access point for code without a Context; returns null if called before onCreate.
     */
    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    /**
     * Static, so it can be called with any Context; it sets the configuration of the process-wide
     * ImageLoader singleton.
     */
    public static void initImageLoader(Context context) {

        // Display defaults: memory caching is off and disk caching on, so a repeated image is
        // reread from disk rather than memory, and EXIF orientation is applied when decoding.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal-priority
        // work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps at most one decoded size of each image in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by an MD5 hash of the image URI, which gives fixed-length
        // file names whatever the URI contains.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO processes the most recently queued request first. For example, images for rows just
        // scrolled into view load before requests queued earlier.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(options);
        // Every later ImageLoader.getInstance() call in the process uses this configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * Public entry point that delegates to clearUserData and clears nothing beyond it.
     */
    public void clearData() {
        clearUserData();
    }

    /**
     * Removes the session, customer, contractor, quote-variance and picking-slip filter keys. Each
     * remove uses its own editor and apply(), which updates the in-memory preferences at once and
     * writes to disk in the background; keys that are absent are ignored. Cart rows in the
     * database and the stored encrypted credentials are left alone.
     */
    private void clearUserData() {
        preferences.edit().remove("USER_INFO").apply();
        preferences.edit().remove("USER_CODE").apply();
        preferences.edit().remove("access_token").apply();
        preferences.edit().remove("CATALOG_LIST").apply();
        preferences.edit().remove("IS_VERIFICATION_CODE_SEND").apply();
        preferences.edit().remove("IS_FORGOT_PASSWORD").apply();
        preferences.edit().remove("CONFIG_DETAIL").apply();
        preferences.edit().remove("CUSTOMER_INFO").apply();
        preferences.edit().remove("IS_SET_CUSTOMER").apply();
        preferences.edit().remove("CONTRACTOR_INFO").apply();
        preferences.edit().remove("CustomerSearchNameFilter").apply();
        preferences.edit().remove("CustomerSearchRegionFilter").apply();
        // Dropping the quote-variance pair here means addToProductCart no longer shows its
        // clear-cart prompt after this runs.
        preferences.edit().remove("IS_STK_QUOTE_VARIANCE").apply();
        preferences.edit().remove("STK_QUOTE_VARIANCE").apply();
        preferences.edit().remove("STATUS_ADDED_USER_CODE").apply();
        preferences.edit().remove("IS_FIRST_TIME_CASH_SALE_CALL").apply();
        preferences.edit().remove("RECEIPT_ONE_OR_MORE_INFO").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_NATIONAL_CONTRACT").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_COOPERATE_CODE").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_LOCATION").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_CUSTOMER_SEARCH_NAME").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_CUSTOMER_SEARCH_REGION").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_CUSTOMER_NAME").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_CUSTOMER_NUMBER").apply();
        preferences.edit().remove("PICKING_SLIP_FILTER_CUSTOMER_SEQUENCE").apply();
    }
    /**
     * Narrower reset: it drops only the customer selection keys and leaves login, contractor and
     * filter data in place.
     */
    public void clearCustomerData() {
        preferences.edit().remove("CUSTOMER_INFO").apply();
        preferences.edit().remove("IS_SET_CUSTOMER").apply();
        preferences.edit().remove("STATUS_ADDED_USER_CODE").apply();
    }

    /**
     * Drops only the contractor record; customer and session keys stay.
     */
    public void clearContractorData() {
        preferences.edit().remove("CONTRACTOR_INFO").apply();
    }

    /**
     * If the IS_STK_QUOTE_VARIANCE flag is set and this is a new add rather than a quantity
     * update, the user is first asked whether to clear the cart. Otherwise the item is inserted at
     * once and the database result is returned.
     */
    public int addToProductCart(Item orderItem, boolean updateTotalQuantity) {
        boolean isQuoteVariance = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
        // A one-element array lets the anonymous dialog listeners write a result, since captured
        // locals must be effectively final; it starts at -1.
        final int[] isSuccess = {-1};
        if (isQuoteVariance && !updateTotalQuantity) {
            // With no current BaseActivity, no dialog appears and the call returns -1 without
            // touching the cart.
            if (BaseActivity.baseActivity!=null) {
                BaseActivity.baseActivity.showAlertDialog("Warning",
                        "Found products added in the cart to quote the variance. Are you sure you want to delete them before adding products to cart.", getString(R.string.clear_continue), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // clearAllCartItems also removes the quote-variance flags, so the
                                // insert that follows goes in as a normal add.
                                clearAllCartItems();
                                isSuccess[0] = addProductItemToCart(orderItem, updateTotalQuantity);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel leaves the cart and the quote-variance flags as they
                                // were.
                                isSuccess[0] = -1;
                            }
                        });
            }
            // showAlertDialog is not waited on, so this returns whatever isSuccess[0] holds right
            // now, which is -1 unless a listener has already run; a later listener result stays in
            // the array.
            return isSuccess[0];
        } else {
            // Normal path with no prompt: the result of addProductItemToCart is passed back
            // unchanged.
            return addProductItemToCart(orderItem, updateTotalQuantity);
        }
    }

    /**
     * Same flow as the Item overload, for ItemDataProDetails; both end in
     * DatabaseManager.insertItem after conversion to ItemDB.
     */
    public int addToProductCart(ItemDataProDetails orderItem, boolean updateTotalQuantity) {
        boolean isQuoteVariance = preferences.getBoolean("IS_STK_QUOTE_VARIANCE", false);
        final int[] isSuccess = {-1};
        if (isQuoteVariance && !updateTotalQuantity) {
            if (BaseActivity.baseActivity!=null) {
                BaseActivity.baseActivity.showAlertDialog("Warning",
                        "Found products added in the cart to quote the variance. Are you sure you want to delete them before adding products to cart.", getString(R.string.clear_continue), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearAllCartItems();
                                isSuccess[0] = addProductItemToCart(orderItem, updateTotalQuantity);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isSuccess[0] = -1;
                            }
                        });
            }
            // As in the Item overload, the value returned is what the array holds just after the
            // dialog was requested.
            return isSuccess[0];
        } else {
            return addProductItemToCart(orderItem, updateTotalQuantity);
        }
    }

    /**
     * Converts the item to ItemDB, inserts it, and turns the result into feedback: -2 shows the
     * maximum-quantity toast, -1 a failure toast, and any other value counts as success. The raw
     * result is returned in every case.
     */
    public int addProductItemToCart(ItemDataProDetails orderItem, boolean updateTotalQuantity) {
        ItemDB itemDB = CommonUtils.getInstance().convertItemToItemDB(orderItem);
        // updateTotalQuantity is passed through, so DatabaseManager decides whether this adds a
        // row or changes a quantity.
        int result = DatabaseManager.getInstance(getApplicationContext()).insertItem(itemDB, updateTotalQuantity);
        if (result == -1 || result == -2) {
            if (result == -2) {
                Toast.makeText(getApplicationContext(), "Maximum allowable quantity has been reached.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Add To Cart Fail :", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only plain adds refresh the badge count and any open cart view; a quantity update
            // leaves that UI to the caller.
            if (!updateTotalQuantity) {
                setItemCountToCart();
                // CartFragment.cartFragment is null when no cart screen exists, and then the
                // refresh is skipped.
                if (CartFragment.cartFragment != null) {
                    CartFragment.cartFragment.refreshCartView();
                }
            }
        }
        return result;
    }

    /**
     * Item overload with the same result handling. For example, insertItem returning -2 shows the
     * maximum-quantity toast and returns -2 to the caller.
     */
    public int addProductItemToCart(Item orderItem, boolean updateTotalQuantity) {
        ItemDB itemDB = CommonUtils.getInstance().convertItemToItemDB(orderItem);
        int result = DatabaseManager.getInstance(getApplicationContext()).insertItem(itemDB, updateTotalQuantity);
        if (result == -1 || result == -2) {
            if (result == -2) {
                Toast.makeText(getApplicationContext(), "Maximum allowable quantity has been reached.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Add To Cart Fail :", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!updateTotalQuantity) {
                setItemCountToCart();
                if (CartFragment.cartFragment != null) {
                    CartFragment.cartFragment.refreshCartView();
                }
            }
        }
        return result;
    }

    /**
     * Reads every cart row and converts the ItemDB list into Item objects for the screens.
     */
    public ArrayList<Item> getAllCartProductItems() {
        List<ItemDB> itemdbList;
        itemdbList = DatabaseManager.getInstance(getApplicationContext()).getAllItems();
        return CommonUtils.getInstance().convertArrayOfItemDBToArrayOfItem(itemdbList);
    }

    /**
     * Queries the row count and pushes it as text to the main fragment badge; for example, 3 rows
     * become the string "3". Nothing happens when MainFragment.mainFragment is null, and a
     * negative count is ignored.
     */
    public void setItemCountToCart() {
        // The count from the database is narrowed with an int cast before it is shown.
        int count = (int) DatabaseManager.getInstance(getApplicationContext()).getAllItemsCounts();
        if (MainFragment.mainFragment != null) {
            if (count >= 0) {
                MainFragment.mainFragment.setMessageCount((count + ""));
            }
        }
    }

    /**
     * Deletes the cart row for the given code; the badge is refreshed unless the database reports
     * -1.
     */
    public void deleteItem(String selectedCodeOvr) {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteItem(selectedCodeOvr);
        if (result != -1) {
            setItemCountToCart();
        }
    }

    /**
     * Clears the quote-variance keys before the table, so the next add no longer triggers the
     * clear-cart prompt, then refreshes the badge unless clearAllData returns -1.
     */
    public void clearAllCartItems() {
        preferences.edit().remove("IS_STK_QUOTE_VARIANCE").apply();
        preferences.edit().remove("STK_QUOTE_VARIANCE").apply();
        int result = DatabaseManager.getInstance(getApplicationContext()).clearAllData();
        if (result != -1) {
            setItemCountToCart();
        }
    }

    /**
     * Same count that setItemCountToCart displays, returned to the caller instead.
     */
    public int getItemCountOfCart() {
        return (int) DatabaseManager.getInstance(getApplicationContext()).getAllItemsCounts();
    }

    /**
     * Thin pass-through: the DatabaseManager result is returned with no toast.
     */
    public int addToPOReceiptItemToDB(POReceiptItemDB poReceiptItemDB) {
        return DatabaseManager.getInstance(getApplicationContext()).insertPOReceiptItem(poReceiptItemDB);
    }

    /**
     * Only a -1 result is reported, as a toast; the caller gets nothing back.
     */
    public void deletePOReceiptItemToDB(String poNumber) {
        int result = DatabaseManager.getInstance(getApplicationContext()).deletePOReceiptItem(poNumber);
        if (result == -1)
            Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes every PO receipt row, showing the failure toast only when the result is -1.
     */
    public void deleteAllPOReceiptItems() {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteAllPOReceiptItems();
        if (result == -1)
            Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pass-through reads of PO receipt rows, either all of them or the one matching a PO number.
     */
    public List<POReceiptItemDB> getAllPOReceiptItems() {
        return DatabaseManager.getInstance(getApplicationContext()).getAllPOReceiptItems();
    }

    public POReceiptItemDB getPOReceiptItems(String poNumber) {
        return DatabaseManager.getInstance(getApplicationContext()).getPOReceiptItems(poNumber);
    }

    /**
     * Unlike the cart methods, success here is a result of exactly 0. Any other value, -1
     * included, shows the save-failure toast, and the raw value is returned.
     */
    public int addLotItemToDB(LotItemDB lotItemDB) {
        int result = DatabaseManager.getInstance(getApplicationContext()).insertLotItem(lotItemDB);
        if (result == 0)
            Toast.makeText(getApplicationContext(), "Items Save success", Toast.LENGTH_SHORT).show();
        else Toast.makeText(getApplicationContext(), "Item Save Fail", Toast.LENGTH_SHORT).show();
        return result;
    }

    /**
     * The label count travels as a String; the database result is returned unchanged and no toast
     * is shown.
     */
    public int updateNoOfLabelCount(String poNumber, String itemCode, String noOfLabelCount) {
        return DatabaseManager.getInstance(getApplicationContext()).updateNoOfLabelCount(poNumber, itemCode, noOfLabelCount);
    }

    public List<LotItemDB> getAllLotItems() {
        return DatabaseManager.getInstance(getApplicationContext()).getAllLotItems();
    }

    public List<LotItemDB> getLotItems(String poNumber, String itemCode) {
        return DatabaseManager.getInstance(getApplicationContext()).getLotItems(poNumber, itemCode);
    }

    /**
     * Returns the label count as the String DatabaseManager gives back.
     */
    public String getNoOfLabelCount(String poNumber, String itemCode) {
        return DatabaseManager.getInstance(getApplicationContext()).getNoOfLabelCount(poNumber, itemCode);
    }

    /**
     * Looks up one lot row by all four keys: PO number, item code, lot number and expiry date.
     */
    public LotItemDB getExactLotItems(String poNumber, String itemCode, String lotNumber, String expiryDate) {
        return DatabaseManager.getInstance(getApplicationContext()).getExactLotItems(poNumber, itemCode, lotNumber, expiryDate);
    }

    /**
     * Returns false only for a -1 result, after the failure toast; any other result returns true.
     */
    public boolean deleteLotItems(String poNumber, String itemCode, String lotNumber, String expiryDate) {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteLotItem(poNumber, itemCode, lotNumber, expiryDate);
        if (result == -1) {
            Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Narrower deletes, keyed by PO number and item code here or by PO number alone below; only -1
     * is reported.
     */
    public void deleteLotItemByPoNumberNItemCode(String poNumber, String itemCode) {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteLotItemByPoNumberNItemCode(poNumber, itemCode);
        if (result == -1)
            Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
    }

    public void deleteLotItemByPoNumber(String poNumber) {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteLotItemByPoNumber(poNumber);
        if (result == -1)
            Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports both outcomes: any result other than -1 shows the success toast, -1 the failure
     * toast.
     */
    public void deleteAllLotItems() {
        int result = DatabaseManager.getInstance(getApplicationContext()).deleteAllLotItem();
        if (result != -1)
            Toast.makeText(getApplicationContext(), "Item delete successful", Toast.LENGTH_SHORT).show();
        else Toast.makeText(getApplicationContext(), "Item delete Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the user keys and the checkout order, resets the guest branch, opens SignUpActivity
     * with a TOKEN_EX_MSG extra and finishes the calling screen.
     */
    public void exTokenClearData(Context context) {
        try {
            clearUserData();
            preferences.edit().remove("ORDER_DETAIL_CHECKOUT").apply();
            // Goes through the static instance, which is this same object once onCreate has run.
            getBaseApplication().setGuestUserSelectedBranch(null);
            Intent intent = new Intent(context, SignUpActivity.class);
            Bundle bundle = new Bundle();
            // The extra's key and value are the same string, so the sign-up screen receives this
            // marker in its bundle.
            bundle.putString("TOKEN_EX_MSG", "TOKEN_EX_MSG");
            intent.putExtras(bundle);
            // context must be an Activity, because the next line casts it to finish it; otherwise
            // the catch below handles the cast failure after the new screen was already requested.
            context.startActivity(intent);
            ((Activity) context).finish();
        } catch (Exception ex) {
            // Errors are only logged; preference removals already applied stay applied.
            Log.e(TAG, "exTokenClearData: " + ex.toString());
        }

    }

    /**
     * Creates an RSA key pair under keyName in the AndroidKeyStore unless the alias already
     * exists, so repeated calls keep the first key.
     */
    public void createNewKeys(String keyName) {
        try {
            // Create new key if needed
            if (!keyStore.containsAlias(keyName)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid from now until one year from now; a key made at a given
                // moment is valid until the same moment a year later.
                end.add(Calendar.YEAR, 1);
                // The spec takes this Context, the alias, a subject, serial number 1 and the
                // validity range; subject and serial are fixed, so every alias gets the same
                // certificate details.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
                        .setAlias(keyName)
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                // Using the AndroidKeyStore provider stores the pair in the keystore under the
                // alias; the returned KeyPair is not kept, because later lookups go through
                // keyStore.getEntry.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                generator.initialize(spec);
                generator.generateKeyPair();
            }
        } catch (Exception e) {
            // Any failure is logged and no key is made, so a later encryptString for this alias
            // returns null.
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Removes the alias and its key pair; only KeyStoreException is caught and logged.
     */
    public void deleteKey(String keyName) {
        try {
            keyStore.deleteEntry(keyName);
        } catch (KeyStoreException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Encrypts with the public key from the alias's certificate and returns Base64 text, or null
     * after logging on any failure, including a missing alias.
     */
    public String encryptString(String alias, String initialText) {
        try {
            // getEntry returns null for an unknown alias, so the getCertificate call then fails
            // and the catch returns null.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            // Encrypt the text
            Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            input.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, input);
            // Text is encoded as UTF-8, matching the UTF-8 decoding in decryptString.
            cipherOutputStream.write(initialText.getBytes(StandardCharsets.UTF_8));
            // close() runs doFinal, which emits the ciphertext; before that the RSA cipher only
            // buffers, so toByteArray must come after close.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            // Base64.DEFAULT may insert line breaks; decryptString decodes with the same flag, so
            // stored strings round-trip.
            return Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Reverses encryptString: it Base64-decodes, decrypts with the alias's private key and
     * rebuilds a UTF-8 string; any failure is logged and returns null.
     */
    public String decryptString(String alias, String cipherText) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            output.init(Cipher.DECRYPT_MODE, privateKey);

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output);
            // The plaintext length is not known in advance, so bytes are gathered one at a time
            // and copied into an array afterwards.
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // read() gives each byte as 0 to 255 and -1 at the end; the byte cast turns, for
            // example, 200 back into -56 so the original bit pattern is kept.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            // UTF-8 matches the encoding used on the encrypt side.
            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Stores the user name and password encrypted, each under a preference key equal to its
     * keystore alias. Both aliases are deleted and recreated first, so each save uses fresh key
     * pairs and text encrypted by an earlier save no longer decrypts. Empty inputs are skipped,
     * and both arguments must be non-null because isEmpty is called on them.
     */
    public void saveEncryptPasswordAndUserName(String userName, String password) {
        deleteKey("NZS_SAVE_USER_NAME");
        deleteKey("NZS_SAVE_PASSWORD");
        createNewKeys("NZS_SAVE_USER_NAME");
        createNewKeys("NZS_SAVE_PASSWORD");
        if (!userName.isEmpty()) {
            String encrypt = encryptString("NZS_SAVE_USER_NAME", userName);
            // A null or empty result means encryption failed, and the stored preference is left as
            // it was.
            if (encrypt != null && !encrypt.isEmpty()) {
                preferences.edit().putString("NZS_SAVE_USER_NAME", encrypt).apply();
            }
        }
        if (!password.isEmpty()) {
            String encrypt = encryptString("NZS_SAVE_PASSWORD", password);
            if (encrypt != null && !encrypt.isEmpty()) {
                preferences.edit().putString("NZS_SAVE_PASSWORD", encrypt).apply();
            }
        }
    }

    /**
     * Reads the preference whose key is the alias and decrypts it with the keystore key of the
     * same name. It returns null when nothing is stored or decryption fails; for example, passing
     * NZS_SAVE_PASSWORD reverses what saveEncryptPasswordAndUserName stored for the password.
     */
    public String getDecryptString(String alias) {
        String encrypt = preferences.getString(alias, null);
        if (encrypt != null && !encrypt.isEmpty()) {
            return decryptString(alias, encrypt);
        }
        return null;
    }
}
