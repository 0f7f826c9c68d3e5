/*
 * Declares the stock-take operations as methods that all return void, so any result must reach
 * callers some other way than a return value. Nearly every call takes stkrCode first, and most end
 * with an email or user argument plus a user code.
 */
package com.galrivex.nzs.mvp.presenters;

public interface StockTakePresenter extends Presenter {
    void getCountListConsignmentSock(String stkrCode, String email, String uCode);

    void getCountListMainSock(String stkrCode, String email, String uCode);

    /**
     * Note the parameter order: uCode comes before email here and in doUnlockItemAfterCount, while
     * most other methods put email before uCode.
     */
    void doLockItemBeforeCount(String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email);

    void updateOrDeleteConsignmentSTKR(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    /**
     * The second parameter is named updateOrDelete here too, matching
     * updateOrDeleteConsignmentSTKR.
     */
    void updateOrDeleteMainSTKR(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    void doUnlockItemAfterCount(String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email);

    /**
     * Bin quantities are passed as Strings, and this method takes user rather than email.
     */
    void doRecordStockCountForItem(String bin, String stkrCode, String countNumber, String itemCode, String bin1Quantity, String bin2Quantity, String user, String isBarcode, String uCode);

    /**
     * Has the same parameter list as getMainStockRoomAvailableCount.
     */
    void freezeMainStockRoom(String stkrCode, String bin, String startBCode, String endBCode, String email, String uCode);

    /**
     * Has the same parameters as getConsignmentStockRoomAvailableCount and
     * getConsignmentStockRoomsList.
     */
    void freezeConsignmentStockRoom(String stkrCode, String email, String uCode);

    void doPrintStockVariantReport(String stkrCode, String countNumber, String user, String userCode);

    void getCountedItemsSTKRSortByBin(String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode);

    void getCountedItemsStockRoomCount(String stkrCode, String countNumber, String lastRow, String email, String uCode);

    /**
     * Takes the same parameter list, in the same order, as
     * getCountedItemsStockRoomCount.
     */
    void getOutstandingItemsStockRoomCount(String stkrCode, String countNumber, String lastRow, String email, String uCode);

    void getListMissingProducts(String stkrCode, String countNumber, String email, String uCode);

    void getOutstandingItemsSTKRSortByBin(String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode);

    /**
     * Same signature as StkAdjustPresenterImpl.getProductDetailForSku.
     */
    void getProductDetailForSku(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode);

    void getMainStockRoomAvailableCount(String stkrCode, String bin, String startBCode, String endBCode, String email, String uCode);

    void getConsignmentStockRoomAvailableCount(String stkrCode, String email, String uCode);

    void getConsignmentStockRoomsList(String stkrCode, String email, String uCode);
}
