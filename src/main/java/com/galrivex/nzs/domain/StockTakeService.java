/*
 * Contract for stock-take work on main and consignment stock rooms: freezing rooms or bin ranges,
 * checking availability for counting, locking an item, recording its count and unlocking it,
 * listing counted, outstanding and missing items, and printing a report. Every method returns an
 * rx Observable and takes apiKey and deviceId first, then positional String values, so argument
 * order is the main thing to keep straight when calling or implementing it. Item lists page with a
 * String lastRow rather than int start and limit.
 */
package com.galrivex.nzs.domain;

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

import rx.Observable;

/**
 * Extends the raw Service marker, which adds no methods.
 */
public interface StockTakeService extends Service {


    /**
     * STKQuoteService declares these two methods with the same signatures; the interfaces are
     * separate types, so implementing one does not satisfy the other.
     */
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    /**
     * Shares its response type with getFreezeByMainStkRAvailableCountService, but this consignment
     * version takes no bin or barcode range.
     */
    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountService(String apiKey, String deviceId, String stkrCode, String email, String uCode);

    /**
     * Same name and parameters as in StkAdjustService, but a different response type.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode);

    Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockService(String apiKey, String deviceId, String stkrCode, String email, String uCode);

    Observable<GetCountListMainSockResponse> getCountListMainSockService(String apiKey, String deviceId, String stkrCode, String email, String uCode);

    /**
     * Needs countNumber as well as stkrCode, unlike the two count list methods above, which take
     * only stkrCode, email and uCode.
     */
    Observable<ListMissingProductsResponse> getListMissingProductsService(String apiKey, String deviceId, String stkrCode, String countNumber, String email, String uCode);

    /**
     * Quantities arrive as Strings. Nothing in this interface limits them to numbers.
     */
    Observable<RecordStockCountResponse> doRecordStockCountForItemService(String apiKey, String deviceId, String bin, String stkrCode, String countNumber, String itemCode, String quantity, String bin2Qty, String user, String isBarcode, String uCode);

    /**
     * freezeMainStkRoomService takes the same stkrCode, bin, startBCode, endBCode, email and uCode
     * in the same order.
     */
    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountService(String apiKey, String deviceId, String stkrCode, String bin, String startBCode, String endBCode, String email, String uCode);

    Observable<FreezeStockRoomResponse> freezeMainStkRoomService(String apiKey, String deviceId, String stkrCode, String bin,String startBCode, String endBCode, String email, String uCode);

    /**
     * The consignment freeze takes only stkrCode and the user values, with no bin or range.
     */
    Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomService(String apiKey, String deviceId, String stkrCode, String email,String uCode);

    /**
     * Ends with user then userCode, like the update-or-delete methods, while most methods here end
     * with email then uCode.
     */
    Observable<PrintStockVariantReportResponse> doPrintStockVariantReportService(String apiKey, String deviceId, String stkrCode, String countNumber, String user, String userCode);

    /**
     * Lock and unlock share one parameter list ending in uCode then email, the reverse of most
     * methods here, so swapping the two compiles silently.
     */
    Observable<LockItemBeforeCountResponse> doLockItemBeforeCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email);

    Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email);

    /**
     * The counted and outstanding lists take identical parameters and return one response type, so
     * a caller switches between them by choosing the method alone.
     */
    Observable<ItemMainListOutstandingResponse> getCountedItemsForSTKRCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String lastRow, String email, String uCode);

    Observable<ItemMainListOutstandingResponse> getOutstandingItemsForSTKRCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String lastRow, String email, String uCode);

    /**
     * Same parameters as getFreezeByConsignmentStkRAvailableCountService but a different response
     * type.
     */
    Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListService(String apiKey, String deviceId, String stkrCode, String email, String uCode);

    /**
     * These two add bin to the matching counted and outstanding calls above. The other
     * arguments keep the same order.
     */
    Observable<ItemMainListOutstandingResponse> getCountedItemsSortByBinService(String apiKey, String deviceId, String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode);

    /**
     * bin sits between countNumber and lastRow, so lastRow, email and uCode come one place later
     * than in getOutstandingItemsForSTKRCountService.
     */
    Observable<ItemMainListOutstandingResponse> getOutstandingItemsSortByBinService(String apiKey, String deviceId, String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode);
}
