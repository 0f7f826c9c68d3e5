/*
 * Wraps each stock-take request of the REST client held in mNZSService. Every method passes its
 * string arguments unchanged, in the order it received them, to the matching call on
 * mNZSService.getApi(), and returns that Observable with observeOn(AndroidSchedulers.mainThread())
 * applied, so subscribers get results and errors on the Android main thread. No method parses,
 * checks or combines its arguments, and the one injected NZSService is the only state. No
 * subscribeOn is set here, so the thread the request itself runs on is left to the API Observable
 * or to the caller. None of these methods calls another, so any order between them, such as
 * locking an item before recording its count and unlocking it after, is left to callers.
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
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StockTakeServiceImpl implements StockTakeService {

    /**
     * Set once and never reassigned. getApi() is called again on every request rather than cached,
     * so each call uses whatever API instance the NZSService returns at that moment.
     */
    private final NZSService mNZSService;

    /**
     * No null check is made, so a null NZSService fails only with a NullPointerException when the
     * first service method runs.
     */
    public StockTakeServiceImpl(NZSService mNZSService) {
        this.mNZSService = mNZSService;
    }

    @Override
    public Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListService(String apiKey, String deviceId, String stkrCode, String email, String uCode) {
        // observeOn only moves delivery of onNext, onError and onCompleted to the main thread.
        // With RxJava's default observeOn, an error can reach the subscriber before items still
        // queued for delivery.
        return mNZSService.getApi().getFreezeByConsignmentStockRoomsListAPI(apiKey, deviceId, stkrCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountService(String apiKey, String deviceId, String stkrCode, String email, String uCode) {
        // Takes the consignment arguments only, with no bin or barcode range, unlike the main-room
        // variant below.
        return mNZSService.getApi().getFreezeByConsignmentStkRAvailableCountAPI(apiKey, deviceId, stkrCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same FreezeByConsignmentStkRAvailableCountResponse type as the consignment
     * variant, but adds bin, startBCode and endBCode, passed on in that order.
     */
    @Override
    public Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountService(String apiKey, String deviceId, String stkrCode, String bin, String startBCode, String endBCode, String email, String uCode) {
        return mNZSService.getApi().getFreezeByMainStkRAvailableCountAPI(apiKey, deviceId, stkrCode, bin, startBCode, endBCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FreezeStockRoomResponse> freezeMainStkRoomService(String apiKey, String deviceId, String stkrCode, String bin, String startBCode, String endBCode, String email, String uCode) {
        // The three trailing strings go after startBCode in this exact order. They are all Strings, so
        // swapping two of them still compiles but sends the wrong values.
        return mNZSService.getApi().freezeMainStkRoomAPI(apiKey, deviceId, stkrCode, bin, startBCode, endBCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same response type as freezeMainStkRoomService, but without the bin and barcode range
     * arguments.
     */
    @Override
    public Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomService(String apiKey, String deviceId, String stkrCode, String email, String uCode) {
        return mNZSService.getApi().freezeConsignmentStkRoomAPI(apiKey, deviceId, stkrCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetCountListMainSockResponse> getCountListMainSockService(String apiKey, String deviceId, String stkrCode, String email, String uCode) {
        return mNZSService.getApi().getCountListMainSockAPI(apiKey, deviceId, stkrCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockService(String apiKey, String deviceId, String stkrCode, String email, String uCode) {
        return mNZSService.getApi().getCountListConsignmentSockAPI(apiKey, deviceId, stkrCode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * countNumber and isBarcode stay plain strings passed through as given, so this layer never
     * turns isBarcode into a boolean or checks countNumber.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        return mNZSService.getApi().getProductDetailForSkuAPI(apiKey, deviceId, stkrCode, countNumber, itemCode, isBarcode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        // The same call serves both update and delete, and nothing here decides which one happens.
        return mNZSService.getApi().updateOrDeleteMainSTKRAPI(apiKey, deviceId, stkrCode, updateOrDelete, countNumber, user, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors updateOrDeleteMainSTKRService with the same argument order, identifying the caller
     * by user and userCode rather than email and uCode. Only the API call differs.
     */
    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        return mNZSService.getApi().updateOrDeleteConsignmentSTKRAPI(apiKey, deviceId, stkrCode, updateOrDelete, countNumber, user, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getOutstandingItemsForSTKRCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String lastRow, String email, String uCode) {
        return mNZSService.getApi().getOutstandingItemsForSTKRCountAPI(apiKey, deviceId, stkrCode, countNumber, lastRow, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments in the same order as getOutstandingItemsForSTKRCountService and
     * differs only in the API method it calls. The two sort-by-bin methods below pair up the same
     * way.
     */
    @Override
    public Observable<ItemMainListOutstandingResponse> getCountedItemsForSTKRCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String lastRow, String email, String uCode) {
        return mNZSService.getApi().getCountedItemsForSTKRCountAPI(apiKey, deviceId, stkrCode, countNumber, lastRow, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getOutstandingItemsSortByBinService(String apiKey, String deviceId, String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode) {
        // lastRow stays a String and is not parsed or range-checked, so a non-numeric value is
        // only rejected, if at all, by the API.
        return mNZSService.getApi().getOutstandingItemsSortByBinAPI(apiKey, deviceId, stkrCode, countNumber, bin, lastRow, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ItemMainListOutstandingResponse> getCountedItemsSortByBinService(String apiKey, String deviceId, String stkrCode, String countNumber, String bin, String lastRow, String email, String uCode) {
        return mNZSService.getApi().getCountedItemsSortByBinAPI(apiKey, deviceId, stkrCode, countNumber, bin, lastRow, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * bin comes first here, before stkrCode, unlike every other method in this class. quantity and
     * bin2Qty also travel as strings, so a mix-up among these string parameters still compiles.
     */
    @Override
    public Observable<RecordStockCountResponse> doRecordStockCountForItemService(String apiKey, String deviceId, String bin, String stkrCode, String countNumber, String itemCode, String quantity, String bin2Qty, String user, String isBarcode, String uCode) {
        return mNZSService.getApi().doRecordStockCountForItemAPI(apiKey, deviceId, bin, stkrCode, countNumber, itemCode, quantity, bin2Qty, user, isBarcode, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here uCode comes before email, the reverse of the other methods in this class. The lock call
     * below uses this same order.
     */
    @Override
    public Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email) {
        return mNZSService.getApi().doUnlockItemAfterCountAPI(apiKey, deviceId, stkrCode, countNumber, itemCode, isBarcode, uCode, email)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes exactly the same arguments in the same order as doUnlockItemAfterCountService, so a
     * caller pairing the two can pass one set of values to both.
     */
    @Override
    public Observable<LockItemBeforeCountResponse> doLockItemBeforeCountService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String uCode, String email) {
        return mNZSService.getApi().doLockItemBeforeCountAPI(apiKey, deviceId, stkrCode, countNumber, itemCode, isBarcode, uCode, email)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identifies the caller by user and userCode, as the update-or-delete methods do, rather than
     * by email and uCode.
     */
    @Override
    public Observable<PrintStockVariantReportResponse> doPrintStockVariantReportService(String apiKey, String deviceId, String stkrCode, String countNumber, String user, String userCode) {
        return mNZSService.getApi().doPrintStockVariantReportAPI(apiKey, deviceId, stkrCode, countNumber, user, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like the rest, it returns the API Observable with only the main-thread observeOn added. An
     * empty result or a failure reaches the subscriber exactly as the API reports it.
     */
    @Override
    public Observable<ListMissingProductsResponse> getListMissingProductsService(String apiKey, String deviceId, String stkrCode, String countNumber, String email, String uCode) {
        return mNZSService.getApi().getListMissingProductsAPI(apiKey, deviceId, stkrCode, countNumber, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
