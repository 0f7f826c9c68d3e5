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
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Every method only forwards its arguments, unchanged and in the same order, to the API from
 * mNZSService and switches delivery to the Android main thread. No argument is checked here, so
 * null or empty strings go to the API as given.
 */
public class StockTakeServiceImpl implements StockTakeService {

    /**
     * getApi() is called again on each request rather than cached, so each call uses whatever API
     * instance mNZSService returns at that moment.
     */
    private final NZSService mNZSService;

    public StockTakeServiceImpl(NZSService mNZSService) {
        this.mNZSService = mNZSService;
    }

    @Override
    public Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListService(String token, String outletId, String sessionId, String userId, String lang) {
        // observeOn moves only the emissions and errors seen by the subscriber onto the main
        // thread. It does not choose where the request itself runs, because no subscribeOn is
        // applied here. Subscribers may touch views directly, but must not block.
        return mNZSService.getApi().getFreezeByConsignmentStockRoomsListAPI(token, outletId, sessionId, userId, lang)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountService(String token, String outletId, String sessionId, String userId, String lang) {
        return mNZSService.getApi().getFreezeByConsignmentStkRAvailableCountAPI(token, outletId, sessionId, userId, lang)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountService(String token, String outletId, String sessionId, String userId, String lang, String calenderType, String currentInput, String label) {
        // This main-room count returns the same response type as the consignment count. Callers
        // cannot tell the two results apart by type.
        return mNZSService.getApi().getFreezeByMainStkRAvailableCountAPI(token, outletId, sessionId, userId, lang, calenderType, currentInput, label)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeStockRoomResponse> freezeMainStkRoomService(String token, String outletId, String sessionId, String userId, String lang, String calenderType, String currentInput, String label) {
        // The three trailing strings go after lang in this exact order. They are all Strings, so
        // swapping two of them still compiles but sends the wrong values.
        return mNZSService.getApi().freezeMainStkRoomAPI(token, outletId, sessionId, userId, lang, calenderType, currentInput, label)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomService(String token, String outletId, String sessionId, String userId, String lang) {
        return mNZSService.getApi().freezeConsignmentStkRoomAPI(token, outletId, sessionId, userId, lang)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetCountListMainSockResponse> getCountListMainSockService(String token, String outletId, String sessionId, String userId, String lang) {
        return mNZSService.getApi().getCountListMainSockAPI(token, outletId, sessionId, userId, lang)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockService(String token, String outletId, String sessionId, String userId, String lang) {
        return mNZSService.getApi().getCountListConsignmentSockAPI(token, outletId, sessionId, userId, lang)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuService(String token, String outletId, String sessionId, String userId, String lang, String pID, String stkrID, String sStockNo) {
        // The last three arguments are positional Strings, and the API takes them in the same
        // order.
        return mNZSService.getApi().getProductDetailForSkuAPI(token, outletId, sessionId, userId, lang, pID, stkrID, sStockNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String token, String outletId, String sessionId, String userId, String lang, String stockTakeId, String newReference) {
        // The new name is the last argument, after stockTakeId. The same call serves both update
        // and delete, and nothing here decides which one happens.
        return mNZSService.getApi().updateOrDeleteMainSTKRAPI(token, outletId, sessionId, userId, lang, stockTakeId, newReference)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String token, String outletId, String sessionId, String userId, String lang, String stkrId, String newReference) {
        return mNZSService.getApi().updateOrDeleteConsignmentSTKRAPI(token, outletId, sessionId, userId, lang, stkrId, newReference)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getOutstandingItemsForSTKRCountService(String token, String outletId, String sessionId, String userId, String lang, String stkrId, String filter) {
        return mNZSService.getApi().getOutstandingItemsForSTKRCountAPI(token, outletId, sessionId, userId, lang, stkrId, filter)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getCountedItemsForSTKRCountService(String token, String outletId, String sessionId, String userId, String lang, String stkrId, String filter) {
        return mNZSService.getApi().getCountedItemsForSTKRCountAPI(token, outletId, sessionId, userId, lang, stkrId, filter)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getOutstandingItemsSortByBinService(String token, String outletId, String sessionId, String userId, String lang, String bin, String offset, String limit) {
        // offset and limit stay Strings and are not parsed or range-checked, so a non-numeric
        // value is only rejected, if at all, by the API.
        return mNZSService.getApi().getOutstandingItemsSortByBinAPI(token, outletId, sessionId, userId, lang, bin, offset, limit)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getCountedItemsSortByBinService(String token, String outletId, String sessionId, String userId, String lang, String bin, String offset, String limit) {
        return mNZSService.getApi().getCountedItemsSortByBinAPI(token, outletId, sessionId, userId, lang, bin, offset, limit)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RecordStockCountResponse> doRecordStockCountForItemService(String token, String outletId, String sessionId, String userId, String lang, String product, String stkr, String stockNo, String user, String expectedUnit, String stockIn) {
        // There are eleven String parameters with no type safety. The order must match
        // doRecordStockCountForItemAPI exactly.
        return mNZSService.getApi().doRecordStockCountForItemAPI(token, outletId, sessionId, userId, lang, product, stkr, stockNo, user, expectedUnit, stockIn)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountService(String token, String outletId, String sessionId, String userId, String lang, String product, String stkr, String stockNo) {
        // Lock, record and unlock are separate, independent calls. This class does not make unlock
        // follow record, or record follow lock; the caller must keep that order.
        return mNZSService.getApi().doUnlockItemAfterCountAPI(token, outletId, sessionId, userId, lang, product, stkr, stockNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LockItemBeforeCountResponse> doLockItemBeforeCountService(String token, String outletId, String sessionId, String userId, String lang, String product, String stkr, String stockNo) {
        return mNZSService.getApi().doLockItemBeforeCountAPI(token, outletId, sessionId, userId, lang, product, stkr, stockNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PrintStockVariantReportResponse> doPrintStockVariantReportService(String token, String outletId, String sessionId, String userId, String lang, String filter) {
        return mNZSService.getApi().doPrintStockVariantReportAPI(token, outletId, sessionId, userId, lang, filter)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ListMissingProductsResponse> getListMissingProductsService(String token, String outletId, String sessionId, String userId, String lang, String filter) {
        return mNZSService.getApi().getListMissingProductsAPI(token, outletId, sessionId, userId, lang, filter)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
