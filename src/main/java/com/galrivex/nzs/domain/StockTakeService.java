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
 * Stock-take operations for main and consignment stock rooms: freezing, counting, locking items
 * and reporting. All arguments are Strings, so the compiler will not catch swapped positions.
 */
public interface StockTakeService extends Service {


    /**
     * These two have the same signatures as in STKQuoteService.
     */
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String wid, String dcid, String userId, String token, String sessionGUID, String productID, String quantity);

    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String wid, String dcid, String userId, String token, String referenceId, String productId, String quantity);

    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountService(String wid, String dcid, String userId, String token, String referenceId);

    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuService(String wid, String dcid, String userId, String token, String sku, String productName, String pid, String prdnum);

    Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockService(String wid, String dcid, String userId, String token, String referenceId);

    Observable<GetCountListMainSockResponse> getCountListMainSockService(String wid, String dcid, String userId, String token, String referenceId);

    /**
     * scanNumber is the only argument beyond referenceId.
     */
    Observable<ListMissingProductsResponse> getListMissingProductsService(String wid, String dcid, String userId, String token, String referenceId, String scanNumber);

    /**
     * Quantities and part packs arrive as Strings. Nothing in this interface limits them to
     * numbers.
     */
    Observable<RecordStockCountResponse> doRecordStockCountForItemService(String wid, String dcid, String userId, String token, String sku, String countQTy, String partPack, String partPack2, String partPack3, String partPack4, String referenceId);

    /**
     * Parameter order here is deliveryMethod, username, accountNo, freezeConsignmentStkRoom.
     * freezeMainStkRoomService takes accountNo first and username last.
     */
    Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountService(String wid, String dcid, String userId, String token, String deliveryMethod, String username, String accountNo, String freezeConsignmentStkRoom);

    Observable<FreezeStockRoomResponse> freezeMainStkRoomService(String wid, String dcid, String userId, String token,String accountNo, String deliveryMethod, String freezeConsignmentStkRoom, String username);

    Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomService(String wid, String dcid, String userId, String token,String accountNo);

    Observable<PrintStockVariantReportResponse> doPrintStockVariantReportService(String wid, String dcid, String userId, String token, String stockRoomId, String orderBy);

    /**
     * Has the same argument shape as doUnlockItemAfterCountService.
     */
    Observable<LockItemBeforeCountResponse> doLockItemBeforeCountService(String wid, String dcid, String userId, String token, String docId, String product, String pid, String prdnum);

    Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountService(String wid, String dcid, String userId, String token, String documentID, String product, String pid, String prdnum);

    /**
     * The counted and outstanding lists share one response type and argument list.
     */
    Observable<ItemMainListOutstandingResponse> getCountedItemsForSTKRCountService(String wid, String dcid, String userId, String token, String referenceId, String searchWildcard, String additionalInfo);

    Observable<ItemMainListOutstandingResponse> getOutstandingItemsForSTKRCountService(String wid, String dcid, String userId, String token, String referenceId, String searchWildcard, String additionalInfo);

    /**
     * Takes apikey and depotCode instead of userId and token.
     */
    Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListService(String wid, String dcid, String apikey, String depotCode, String orderBy);

    /**
     * These two add orderBy to the matching counted and outstanding calls above. The other
     * arguments keep the same order.
     */
    Observable<ItemMainListOutstandingResponse> getCountedItemsSortByBinService(String wid, String dcid, String userId, String token, String referenceId, String searchWildcard, String additionalInfo, String orderBy);

    Observable<ItemMainListOutstandingResponse> getOutstandingItemsSortByBinService(String wid, String dcid, String userId, String token, String referenceId, String searchWildcard, String additionalInfo, String orderBy);
}
