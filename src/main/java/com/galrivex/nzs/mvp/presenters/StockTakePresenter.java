package com.galrivex.nzs.mvp.presenters;

/**
 * Stock-take operations for main and consignment stock rooms. Every argument is a String, so the
 * compiler will not catch arguments passed in the wrong order.
 */
public interface StockTakePresenter extends Presenter {
    void getCountListConsignmentSock(String userName, String consignmentStockID, String stockRoomType);

    void getCountListMainSock(String userName, String mainStockID, String stockRoomType);

    /**
     * Takes the same parameter list, in the same order, as doUnlockItemAfterCount.
     */
    void doLockItemBeforeCount(String userName, String cwItemNumber, String stockRoomType, String countRef, String storeId, String stockRoomId);

    void updateOrDeleteConsignmentSTKR(String userName, String consignmentStockID, String binNumber, String cwItemNumber, String stockRoomType);

    /**
     * The second parameter is named consignmentStockID here too, matching
     * updateOrDeleteConsignmentSTKR.
     */
    void updateOrDeleteMainSTKR(String userName, String consignmentStockID, String binNumber, String cwItemNumber, String stockRoomType);

    void doUnlockItemAfterCount(String userName, String cwItemNumber, String stockRoomType, String countRef, String storeId, String stockRoomId);

    void doRecordStockCountForItem(String userName, String stockRoomId, String countRef, String storeId, String entryFrom, String stockType, String stockAvailableDropdown, String cwItemNumber, String enterStockTake);

    void freezeMainStockRoom(String userName, String stockRoomId, String countRef, String storeId, String entryFrom, String stockType);

    void freezeConsignmentStockRoom(String userName, String stockRoomId, String countRef);

    void doPrintStockVariantReport(String userName, String stockRoomId, String countRef, String storeId);

    void getCountedItemsSTKRSortByBin(String userName, String stockRoomId, String countRef, String stockRoomType, String binNumber, String cwItemNumber);

    void getCountedItemsStockRoomCount(String userName, String stockRoomId, String countRef, String stockRoomCode, String storeCode);

    /**
     * storeCode comes before stockRoomCode here, the reverse of the order in
     * getCountedItemsStockRoomCount.
     */
    void getOutstandingItemsStockRoomCount(String userName, String stockRoomId, String countRef, String storeCode, String stockRoomCode);

    void getListMissingProducts(String userName, String countRef, String storeCode, String stockRoomCode);

    void getOutstandingItemsSTKRSortByBin(String userName, String stockRoomId, String countRef, String stockRoomType, String binNumber, String cwItemNumber);

    void getProductDetailForSku(String storeCode, String stockRoomCode, String binNumber, String cwItemNumber, String menuId, String searchValue);

    void getMainStockRoomAvailableCount(String userName, String associateCode, String itmEncNo, String mapCode, String binCode, String binEncNo);

    void getConsignmentStockRoomAvailableCount(String userName, String associateCode, String itmEncNo);

    void getConsignmentStockRoomsList(String userName, String binNumber, String cwItemNumber);
}
