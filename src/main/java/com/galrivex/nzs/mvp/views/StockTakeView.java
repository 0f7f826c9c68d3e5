/*
 * Declares nineteen callbacks for stock take, each receiving one response object. They cover
 * updating or deleting main and consignment STKR, freezing stock rooms, and listing frozen rooms
 * and available counts. They also cover missing products, outstanding and counted items, count
 * lists and product lookup by SKU. The rest handle the lock, record, variant report and unlock
 * steps for counting an item. The implementer also provides the inherited showMessage(String).
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStkRAvailableCountResponse;
import com.galrivex.nzs.model.entities.response.FreezeByConsignmentStockRoomListResponse;
import com.galrivex.nzs.model.entities.response.FreezeStockRoomResponse;
import com.galrivex.nzs.model.entities.response.GetCountListConsignmentSockResponse;
import com.galrivex.nzs.model.entities.response.GetCountListMainSockResponse;
import com.galrivex.nzs.model.entities.response.ItemMainListOutstandingResponse;
import com.galrivex.nzs.model.entities.response.ListMissingProductsResponse;
import com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse;
import com.galrivex.nzs.model.entities.response.PrintStockVariantReportResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.RecordStockCountResponse;
import com.galrivex.nzs.model.entities.response.UnlockItemAfterCountResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;

/**
 * View of Stock take screens.
 */

public interface StockTakeView extends View {

    /**
     * These two methods have the same signatures as in STKQuoteView, so a class implementing both
     * interfaces satisfies each with one method.
     */
    void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse);

    void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse);

    /**
     * Consignment and main freeze results share FreezeStockRoomResponse. The two available-count
     * callbacks below, including the main one, both use
     * FreezeByConsignmentStkRAvailableCountResponse.
     */
    void showFreezeConsignmentStkRoomResponse(FreezeStockRoomResponse freezeConsignmentStkRoomResponse);

    void showFreezeMainStkRoomResponse(FreezeStockRoomResponse freezeMainStkRoomResponse);

    void showFreezeByConsignmentStockRoomsListResponse(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse);

    void showFreezeByConsignmentStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse);

    void showFreezeByMainStkRAvailableCountResponse(FreezeByConsignmentStkRAvailableCountResponse freezeByMainStkRAvailableCountResponse);

    void showMissingProductsResponse(ListMissingProductsResponse listMissingProductsResponse);

    /**
     * Four callbacks all take ItemMainListOutstandingResponse: outstanding or counted, each
     * unsorted or sorted by bin. The method called is the only thing marking which list arrived.
     */
    void showGetOutstandingItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemOutstandingListResponse);

    void showGetOutstandingItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse);

    void showGetCountedItemsForSTKRCountResponse(ItemMainListOutstandingResponse itemCountedListResponse);

    void showGetCountedItemsSTKRSortByBinResponse(ItemMainListOutstandingResponse itemMainListOutstandingResponse);

    void showGetCountListConsignmentSockResponse(GetCountListConsignmentSockResponse getCountListConsignmentSockResponse);

    void showGetCountListMainSockResponse(GetCountListMainSockResponse getCountListMainSockResponse);

    /**
     * Unlike the same-named methods in BinMaintenanceView and StkAdjustView, this one takes
     * ProductByCodeFeaturedItemsResponse.
     */
    void showGetProductDetailForSkuResponse(ProductByCodeFeaturedItemsResponse multipleProductDetailsResponse);

    void showDoLockItemBeforeCountResponse(LockItemBeforeCountResponse lockItemBeforeCountResponse);

    void showDoRecordStockCountForItemResponse(RecordStockCountResponse recordStockCountResponse);

    void showDoPrintStockVariantReportResponse(PrintStockVariantReportResponse printStockVariantReportResponse);

    void showDoUnlockItemAfterCountResponse(UnlockItemAfterCountResponse unlockItemAfterCountResponse);
}
