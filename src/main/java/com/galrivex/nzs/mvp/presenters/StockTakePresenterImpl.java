package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.domain.StockTakeService;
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
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.StockTakeView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the stock take screens. Every public request method follows one pattern: a private
 * ...Observable method builds the StockTakeService call, and a matching ...Subscriber turns both
 * the result and every error into the same response type before handing it to one StockTakeView
 * callback. The view relies on three flags. success is true only for a body delivered through
 * onNext. tokenExpired is true only for RetrofitException.Kind.EXPIRED. APIError is true only when
 * a server error body could be parsed.
 */
public class StockTakePresenterImpl extends BasePresenter implements StockTakePresenter {

    /**
     * Set only by attachView, and only to a StockTakeView. Every subscriber callback reads it at
     * the moment the callback runs, not when the request starts.
     */
    private StockTakeView mStockTakeView;

    /**
     * The consignment stock room list request currently in flight, if any.
     */
    private Subscription mConsignmentStockRoomsListSubscription;

    public StockTakePresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    /**
     * categoryId and lastSyncTime are forwarded as given, so an empty or null lastSyncTime reaches
     * the service unchanged. The list arrives through
     * showFreezeByConsignmentStockRoomsListResponse.
     */
    @Override
    public void getConsignmentStockRoomsList(String apiVersion, String categoryId,
                                             String lastSyncTime) {
        // Each request overwrites the subscription field, so only the latest request is held here.
        // An earlier list request still in flight is unsubscribed first, so only the latest one
        // reports to the view.
        if (mConsignmentStockRoomsListSubscription != null) {
            mConsignmentStockRoomsListSubscription.unsubscribe();
        }
        subscription = mConsignmentStockRoomsListSubscription = getFreezeByConsignmentStockRoomsListObservable(apiVersion,
                categoryId, lastSyncTime)
                .subscribe(getFreezeByConsignmentStockRoomsListSubscriber());
    }

    /**
     * cnsgnStkRoomID and locationCode are forwarded unchanged. The count arrives later through
     * showFreezeByConsignmentStkRAvailableCountResponse.
     */
    @Override
    public void getConsignmentStockRoomAvailableCount(String apiVersion, String cnsgnStkRoomID,
                                                      String locationCode) {
        subscription = getFreezeByConsignmentStkRAvailableCountObservable(apiVersion,
                cnsgnStkRoomID, locationCode)
                .subscribe(getFreezeByConsignmentStkRAvailableCountSubscriber());
    }

    /**
     * Main stock room availability is filtered by type, department, category and sub-category. The
     * response reuses the consignment availability type.
     */
    @Override
    public void getMainStockRoomAvailableCount(String apiVersion, String type,
                                               String department, String category, String subCategory,
                                               String locationCode) {
        subscription = getFreezeByMainStkRAvailableCountObservable(apiVersion,
                type, department, category, subCategory, locationCode)
                .subscribe(getFreezeByMainStkRAvailableCountSubscriber());
    }

    /**
     * The sTK argument is passed on as cCX_FreezeSTK. The result arrives later through
     * showFreezeMainStkRoomResponse.
     */
    @Override
    public void freezeMainStockRoom(String apiVersion, String sTK,
                                    String storeName, String enterprise, String aggregationLevelID, String userID) {
        subscription = freezeMainStkRoomObservable(apiVersion, sTK,
                storeName, enterprise, aggregationLevelID, userID)
                .subscribe(freezeMainStkRoomSubscriber());
    }

    @Override
    public void freezeConsignmentStockRoom(String apiVersion, String consignmentStkRoomID,
                                           String userID) {
        subscription = freezeConsignmentStkRoomObservable(apiVersion, consignmentStkRoomID,
                userID)
                .subscribe(freezeConsignmentStkRoomSubscriber());
    }

    /**
     * mainStkRoomID is handed on as the cCX_FreezeSTK argument of the observable, which forwards
     * it to getCountListMainSockService.
     */
    @Override
    public void getCountListMainSock(String apiVersion, String mainStkRoomID,
                                     String userID) {
        subscription = getCountListMainSockObservable(apiVersion, mainStkRoomID,
                userID)
                .subscribe(getCountListMainSockSubscriber());
    }

    @Override
    public void getCountListConsignmentSock(String apiVersion, String consignmentStkRoomID,
                                            String userID) {
        subscription = getCountListConsignmentSockObservable(apiVersion, consignmentStkRoomID,
                userID)
                .subscribe(getCountListConsignmentSockSubscriber());
    }

    /**
     * searchString, locationCode, branchCode and qOH are forwarded as given. The product
     * specification is derived in the subscriber, not here.
     */
    @Override
    public void getProductDetailForSku(String apiVersion, String searchString,
                                       String locationCode, String branchCode, String qOH, String userID) {
        subscription = getProductDetailForSkuObservable(apiVersion, searchString,
                locationCode, branchCode, qOH, userID)
                .subscribe(getProductDetailForSkuSubscriber());
    }

    /**
     * newQTY is sent as a string exactly as given. Whether it updates or deletes the line is
     * decided by the server, not by this presenter.
     */
    @Override
    public void updateOrDeleteMainSTKR(String apiVersion, String mainStkRoomID,
                                       String skuID, String newQTY, String userID) {
        subscription = updateOrDeleteMainSTKRObservable(apiVersion, mainStkRoomID,
                skuID, newQTY, userID)
                .subscribe(updateOrDeleteMainSTKRSubscriber());
    }

    /**
     * Consignment version of updateOrDeleteMainSTKR. The request is the same shape, but the result
     * goes to showUpdateOrDeleteConsignmentSTKRResponse.
     */
    @Override
    public void updateOrDeleteConsignmentSTKR(String apiVersion,
                                              String consignmentStkRoomID, String skuID, String newQTY,
                                              String userID) {
        subscription = updateOrDeleteConsignmentSTKRObservable(apiVersion,
                consignmentStkRoomID, skuID, newQTY, userID)
                .subscribe(updateOrDeleteConsignmentSTKRSubscriber());
    }

    /**
     * Counted and outstanding requests take identical filters. Only the service method and view
     * callback tell them apart.
     */
    @Override
    public void getCountedItemsStockRoomCount(String apiVersion,
                                              String department, String category, String subCategory,
                                              String searchSKUid) {
        subscription = getCountedItemsStockRoomCountObservable(apiVersion,
                department, category, subCategory, searchSKUid)
                .subscribe(getCountedItemsStockRoomCountSubscriber());
    }

    @Override
    public void getOutstandingItemsStockRoomCount(String apiVersion,
                                                  String department, String category, String subCategory,
                                                  String searchSKUid) {
        subscription = getOutstandingItemsStockRoomCountObservable(apiVersion,
                department, category, subCategory, searchSKUid)
                .subscribe(getOutstandingItemsStockRoomCountSubscriber());
    }

    /**
     * Adds binNumber to the counted-items filters. The result is delivered through
     * showGetCountedItemsSTKRSortByBinResponse.
     */
    @Override
    public void getCountedItemsSTKRSortByBin(String apiVersion, String department,
                                             String category,
                                             String subCategory, String searchSKUId,
                                             String binNumber) {
        subscription = getCountedItemsSTKRSortByBinObservable(apiVersion, department,
                category, subCategory, searchSKUId, binNumber)
                .subscribe(getCountedItemsSTKRSortByBinSubscriber());
    }

    /**
     * Adds binNumber to the outstanding-items filters. The result is delivered through
     * showGetOutstandingItemsSTKRSortByBinResponse.
     */
    @Override
    public void getOutstandingItemsSTKRSortByBin(String apiVersion, String department,
                                                 String category, String subCategory,
                                                 String searchSKUId, String binNumber) {
        subscription = getOutstandingItemsSTKRSortByBinObservable(apiVersion, department,
                category, subCategory, searchSKUId, binNumber)
                .subscribe(getOutstandingItemsSTKRSortByBinSubscriber());
    }

    @Override
    public void doRecordStockCountForItem(String apiVersion, String skuId, String userId,
                                          String nQOH, String locationCode, String ccxactivityFlag,
                                          String ccxserialFlag, String cCX_StockholdingID, String overrideReasonCode) {
        // The count, flags, stockholding ID and override reason are forwarded as given. No parsing
        // or range check happens in this presenter, so an empty or non-numeric nQOH goes to the
        // server as-is.
        subscription = doRecordStockCountForItemObservable(apiVersion, skuId, userId,
                nQOH, locationCode, ccxactivityFlag, ccxserialFlag, cCX_StockholdingID, overrideReasonCode)
                .subscribe(doRecordStockCountForItemSubscriber());
    }

    /**
     * Starts an unlock request. The outcome arrives later through
     * showDoUnlockItemAfterCountResponse, not as a return value, and every failure is also
     * delivered there with success false.
     */
    @Override
    public void doUnlockItemAfterCount(String apiVersion, String cCX_ItemCount_UUID,
                                       String nQOH, String locationCode, String status, String userId) {
        subscription = doUnlockItemAfterCountObservable(apiVersion, cCX_ItemCount_UUID,
                nQOH, locationCode, status, userId)
                .subscribe(doUnlockItemAfterCountSubscriber());
    }

    /**
     * The presenter keeps no state between the lock, record and unlock calls. Each one is an
     * independent request, and any order between them is up to the caller.
     */
    @Override
    public void doLockItemBeforeCount(String apiVersion, String skuId,
                                      String searchCriteria, String CCXcountID,
                                      String locationCode, String userId) {
        subscription = doLockItemBeforeCountObservable(apiVersion, skuId, searchCriteria,
                CCXcountID, locationCode, userId)
                .subscribe(doLockItemBeforeCountSubscriber());
    }

    /**
     * The email address and stock room ID are sent unchanged. The outcome, including any server
     * error body, arrives through showDoPrintStockVariantReportResponse.
     */
    @Override
    public void doPrintStockVariantReport(String apiVersion, String email, String stockRoomID,
                                          String userId) {
        subscription = doPrintStockVariantReportObservable(apiVersion, email, stockRoomID,
                userId)
                .subscribe(doPrintStockVariantReportSubscriber());
    }

    /**
     * Takes the same arguments as the variant report request, but the result goes to
     * showMissingProductsResponse.
     */
    @Override
    public void getListMissingProducts(String apiVersion, String email, String stockRoomID,
                                       String userId) {
        subscription = getListMissingProductsObservable(apiVersion, email, stockRoomID,
                userId)
                .subscribe(getListMissingProductsSubscriber());
    }

    @Override
    public void attachView(View view) {
        if (view instanceof StockTakeView) {
            // Both fields are set to the same object, so the base class and the typed callbacks
            // talk to one view. A view that is not a StockTakeView is ignored and leaves both
            // fields as they were.
            mView = this.mStockTakeView = (StockTakeView) view;
        }
    }

    /**
     * Maps every outcome of the consignment stock room list request into
     * FreezeByConsignmentStockRoomListResponse for the view.
     */
    private Subscriber<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListSubscriber() {
        // DefaultSubscriber receives whatever mView held when this subscriber was built, while the
        // callbacks below read mStockTakeView when they fire. attachView has to run before a
        // request starts, or the two can refer to different views.
        return new DefaultSubscriber<FreezeByConsignmentStockRoomListResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // An expired token is reported without reading any error body. The response is
                    // built locally with success false, tokenExpired true and a fixed message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse
                                = new FreezeByConsignmentStockRoomListResponse();
                        freezeByConsignmentStockRoomListResponse.setSuccess(false);
                        freezeByConsignmentStockRoomListResponse.setTokenExpired(true);
                        freezeByConsignmentStockRoomListResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    } else {
                        // Any other failure first tries to parse the server's error body into the
                        // same response type, so fields the server sent with the error reach the
                        // view.
                        FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse = exception.getErrorBodyAs(FreezeByConsignmentStockRoomListResponse.class);
                        // If no body could be parsed, the message comes from getExceptionMessage
                        // and APIError is false. The view uses this to tell a locally built
                        // failure from a server-reported one.
                        if (freezeByConsignmentStockRoomListResponse == null) {
                            freezeByConsignmentStockRoomListResponse = new FreezeByConsignmentStockRoomListResponse();
                            freezeByConsignmentStockRoomListResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeByConsignmentStockRoomListResponse.setAPIError(false);
                        } else {
                            // APIError true marks that the content of this response came from the
                            // server's error body rather than being built here.
                            freezeByConsignmentStockRoomListResponse.setAPIError(true);
                        }
                        // success is forced to false on both paths, whatever value the parsed
                        // error body carried.
                        freezeByConsignmentStockRoomListResponse.setSuccess(false);
                        mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    }
                } catch (IOException e1) {
                    // An IOException from the try block is also turned into a failed response. The
                    // view therefore receives one response for every error, with a generic message
                    // in place of the exception text.
                    FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse
                            = new FreezeByConsignmentStockRoomListResponse();
                    freezeByConsignmentStockRoomListResponse.setSuccess(false);
                    freezeByConsignmentStockRoomListResponse.setAPIError(false);
                    freezeByConsignmentStockRoomListResponse.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    // The stack trace is printed for diagnosis only. The user sees the fixed retry
                    // message instead of the exception text.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {
                // A null body produces no view callback, so the view is never told about that
                // request.
                if (freezeByConsignmentStockRoomListResponse != null) {
                    // success is set here because onError builds its failure responses with the
                    // same type. The view tells the two apart by this flag, not by which callback
                    // fired.
                    freezeByConsignmentStockRoomListResponse.setSuccess(true);
                    mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                }
            }
        };
    }

    /**
     * Builds the list request with the current access token and device ID, subscribed on the
     * background scheduler and observed on the main scheduler.
     */
    private Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListObservable(String apiVersion,
                                                                                                                String categoryId,
                                                                                                                String lastSyncTime) {
        // Network work runs on the background scheduler, and results come back on the main
        // scheduler because onNext and onError hand responses straight to the view. Dropping
        // observeOn would make the view callbacks run off the main thread.
        try {
            // The access token and device ID are read once, when the request is built. A later
            // token refresh only takes effect through a new call to the public method.
            return getService().getFreezeByConsignmentStockRoomsListService(getAccessToken(), getDeviceID(),
                    apiVersion, categoryId, lastSyncTime)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A failure while building the request is logged under the class name and not passed
            // to the view.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Consignment stock room availability responses, reported through
     * showFreezeByConsignmentStkRAvailableCountResponse.
     */
    private Subscriber<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountSubscriber() {
        return new DefaultSubscriber<FreezeByConsignmentStkRAvailableCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                                = new FreezeByConsignmentStkRAvailableCountResponse();
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        freezeByConsignmentStkRAvailableCountResponse.setTokenExpired(true);
                        freezeByConsignmentStkRAvailableCountResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    } else {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse = exception.getErrorBodyAs(FreezeByConsignmentStkRAvailableCountResponse.class);
                        if (freezeByConsignmentStkRAvailableCountResponse == null) {
                            freezeByConsignmentStkRAvailableCountResponse = new FreezeByConsignmentStkRAvailableCountResponse();
                            freezeByConsignmentStkRAvailableCountResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(false);
                        } else {
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(true);
                        }
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    }
                } catch (IOException e1) {
                    FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                            = new FreezeByConsignmentStkRAvailableCountResponse();
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                    freezeByConsignmentStkRAvailableCountResponse.setAPIError(false);
                    freezeByConsignmentStkRAvailableCountResponse.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {
                if (freezeByConsignmentStkRAvailableCountResponse != null) {
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(true);
                    mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                }
            }
        };
    }

    /**
     * The consignment stock room ID is passed as cCX_FreezeByConsignmentStkRoomID, followed by
     * locationCode.
     */
    private Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountObservable(String api_version,
                                                                                                                        String cCX_FreezeByConsignmentStkRoomID,
                                                                                                                        String locationCode) {
        try {
            return getService().getFreezeByConsignmentStkRAvailableCountService(getAccessToken(), getDeviceID(), api_version,
                    cCX_FreezeByConsignmentStkRoomID, locationCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Main stock room availability uses FreezeByConsignmentStkRAvailableCountResponse as its
     * response type. Only the view callback differs from the consignment version, so a change to
     * that shared type affects both screens.
     */
    private Subscriber<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountSubscriber() {
        return new DefaultSubscriber<FreezeByConsignmentStkRAvailableCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                                = new FreezeByConsignmentStkRAvailableCountResponse();
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        freezeByConsignmentStkRAvailableCountResponse.setTokenExpired(true);
                        freezeByConsignmentStkRAvailableCountResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    } else {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse = exception.getErrorBodyAs(FreezeByConsignmentStkRAvailableCountResponse.class);
                        if (freezeByConsignmentStkRAvailableCountResponse == null) {
                            freezeByConsignmentStkRAvailableCountResponse = new FreezeByConsignmentStkRAvailableCountResponse();
                            freezeByConsignmentStkRAvailableCountResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(false);
                        } else {
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(true);
                        }
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    }
                } catch (IOException e1) {
                    FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                            = new FreezeByConsignmentStkRAvailableCountResponse();
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                    freezeByConsignmentStkRAvailableCountResponse.setAPIError(false);
                    freezeByConsignmentStkRAvailableCountResponse.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse) {
                if (freezeByConsignmentStkRAvailableCountResponse != null) {
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(true);
                    mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                }
            }
        };
    }

    /**
     * Declared with the consignment availability response type to match
     * getFreezeByMainStkRAvailableCountService. The type, department, category and sub-category
     * filters are passed to the server unchanged.
     */
    private Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountObservable(String api_version,
                                                                                                                  String type,
                                                                                                                  String department,
                                                                                                                  String category,
                                                                                                                  String subCategory,
                                                                                                                  String locationCode) {
        try {
            return getService().getFreezeByMainStkRAvailableCountService(getAccessToken(), getDeviceID(),
                    api_version, type, department, category, subCategory, locationCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Shares FreezeStockRoomResponse with the consignment freeze. The view callback,
     * showFreezeMainStkRoomResponse, is the only difference between the two subscribers.
     */
    private Subscriber<FreezeStockRoomResponse> freezeMainStkRoomSubscriber() {
        return new DefaultSubscriber<FreezeStockRoomResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeStockRoomResponse freezeStockRoomResponse
                                = new FreezeStockRoomResponse();
                        freezeStockRoomResponse.setSuccess(false);
                        freezeStockRoomResponse.setTokenExpired(true);
                        freezeStockRoomResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                    } else {
                        FreezeStockRoomResponse freezeStockRoomResponse = exception.getErrorBodyAs(FreezeStockRoomResponse.class);
                        if (freezeStockRoomResponse == null) {
                            freezeStockRoomResponse = new FreezeStockRoomResponse();
                            freezeStockRoomResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeStockRoomResponse.setAPIError(false);
                        } else {
                            freezeStockRoomResponse.setAPIError(true);
                        }
                        freezeStockRoomResponse.setSuccess(false);
                        mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                    }
                } catch (IOException e1) {
                    FreezeStockRoomResponse freezeStockRoomResponse
                            = new FreezeStockRoomResponse();
                    freezeStockRoomResponse.setSuccess(false);
                    freezeStockRoomResponse.setAPIError(false);
                    freezeStockRoomResponse.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeStockRoomResponse freezeStockRoomResponse) {
                if (freezeStockRoomResponse != null) {
                    freezeStockRoomResponse.setSuccess(true);
                    mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                }
            }
        };
    }

    /**
     * storeName, enterprise and aggregationLevelID are forwarded unchanged, after the token and
     * device ID, to freezeMainStkRoomService.
     */
    private Observable<FreezeStockRoomResponse> freezeMainStkRoomObservable(String api_version,
                                                                            String cCX_FreezeSTK, String storeName,
                                                                            String enterprise,
                                                                            String aggregationLevelID,
                                                                            String userID) {
        try {
            return getService().freezeMainStkRoomService(getAccessToken(), getDeviceID(), api_version,
                    cCX_FreezeSTK, storeName, enterprise, aggregationLevelID, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Consignment freeze mapping. It has the same flags and messages as the main freeze, but every
     * branch reports through showFreezeConsignmentStkRoomResponse.
     */
    private Subscriber<FreezeStockRoomResponse> freezeConsignmentStkRoomSubscriber() {
        return new DefaultSubscriber<FreezeStockRoomResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeStockRoomResponse response
                                = new FreezeStockRoomResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                    } else {
                        FreezeStockRoomResponse response = exception.getErrorBodyAs(FreezeStockRoomResponse.class);
                        if (response == null) {
                            response = new FreezeStockRoomResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                    }
                } catch (IOException e1) {
                    FreezeStockRoomResponse response
                            = new FreezeStockRoomResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeStockRoomResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                }
            }
        };
    }

    /**
     * Builds the consignment freeze request from the room ID and user only. No store or enterprise
     * values are sent on this path.
     */
    private Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomObservable(String api_version,
                                                                                   String cCX_FreezeByConsignmentStkRoomID,
                                                                                   String userID) {
        try {
            return getService().freezeConsignmentStkRoomService(getAccessToken(), getDeviceID(), api_version,
                    cCX_FreezeByConsignmentStkRoomID, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Count list responses for the main stock room follow the common mapping through
     * showGetCountListMainSockResponse.
     */
    private Subscriber<GetCountListMainSockResponse> getCountListMainSockSubscriber() {
        return new DefaultSubscriber<GetCountListMainSockResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetCountListMainSockResponse response
                                = new GetCountListMainSockResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountListMainSockResponse(response);
                    } else {
                        GetCountListMainSockResponse response = exception.getErrorBodyAs(GetCountListMainSockResponse.class);
                        if (response == null) {
                            response = new GetCountListMainSockResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetCountListMainSockResponse(response);
                    }
                } catch (IOException e1) {
                    GetCountListMainSockResponse response
                            = new GetCountListMainSockResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetCountListMainSockResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GetCountListMainSockResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountListMainSockResponse(response);
                }
            }
        };
    }

    /**
     * The cCX_FreezeSTK parameter carries the main stock room ID passed in by
     * getCountListMainSock.
     */
    private Observable<GetCountListMainSockResponse> getCountListMainSockObservable(String api_version,
                                                                                    String cCX_FreezeSTK,
                                                                                    String userID) {
        try {
            return getService().getCountListMainSockService(getAccessToken(), getDeviceID(), api_version,
                    cCX_FreezeSTK, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Count list responses for a consignment stock room follow the common mapping through
     * showGetCountListConsignmentSockResponse.
     */
    private Subscriber<GetCountListConsignmentSockResponse> getCountListConsignmentSockSubscriber() {
        return new DefaultSubscriber<GetCountListConsignmentSockResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetCountListConsignmentSockResponse response
                                = new GetCountListConsignmentSockResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountListConsignmentSockResponse(response);
                    } else {
                        GetCountListConsignmentSockResponse response = exception.getErrorBodyAs(GetCountListConsignmentSockResponse.class);
                        if (response == null) {
                            response = new GetCountListConsignmentSockResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetCountListConsignmentSockResponse(response);
                    }
                } catch (IOException e1) {
                    GetCountListConsignmentSockResponse response
                            = new GetCountListConsignmentSockResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetCountListConsignmentSockResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GetCountListConsignmentSockResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountListConsignmentSockResponse(response);
                }
            }
        };
    }

    /**
     * The consignment stock room ID is passed in as cCX_FreezeByConsignmentStkRoomID and forwarded
     * unchanged.
     */
    private Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockObservable(String api_version,
                                                                                                  String cCX_FreezeByConsignmentStkRoomID,
                                                                                                  String userID) {
        try {
            return getService().getCountListConsignmentSockService(getAccessToken(), getDeviceID(),
                    api_version, cCX_FreezeByConsignmentStkRoomID, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    private Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuSubscriber() {
        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse response
                                = new ProductByCodeFeaturedItemsResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetProductDetailForSkuResponse(response);
                    } else {
                        ProductByCodeFeaturedItemsResponse response = exception.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (response == null) {
                            response = new ProductByCodeFeaturedItemsResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetProductDetailForSkuResponse(response);
                    }
                } catch (IOException e1) {
                    ProductByCodeFeaturedItemsResponse response
                            = new ProductByCodeFeaturedItemsResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetProductDetailForSkuResponse(response);
                    e1.printStackTrace();
                }
            }

            // Uses the same flag handling as the other subscribers, and also fills in the product
            // specification before the view sees the response.
            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    // The extended description is converted only when present. A missing one
                    // leaves productSpecification untouched and never passes null to
                    // convertXMLFile.
                    if (response.getItmExtDescJson() != null)
                        response.setProductSpecification(CommonUtils.getInstance()
                                .convertXMLFile(response.getItmExtDescJson()));
                    mStockTakeView.showGetProductDetailForSkuResponse(response);
                }
            }
        };
    }

    /**
     * The SKU search string is passed as cCX_SearchString. qOH is sent as a string, with no
     * numeric check.
     */
    private Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuObservable(String api_version,
                                                                                            String cCX_SearchString,
                                                                                            String locationCode,
                                                                                            String branchCode, String qOH,
                                                                                            String userID) {
        try {
            return getService().getProductDetailForSkuService(getAccessToken(), getDeviceID(), api_version,
                    cCX_SearchString, locationCode, branchCode, qOH, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Shares UpdateOrDeleteSTKRResponse with the consignment variant. Only the view callback
     * separates them, so a copy of this method must change the callback in all four places.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UpdateOrDeleteSTKRResponse response
                                = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                    } else {
                        UpdateOrDeleteSTKRResponse response = exception.getErrorBodyAs(UpdateOrDeleteSTKRResponse.class);
                        if (response == null) {
                            response = new UpdateOrDeleteSTKRResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                    }
                } catch (IOException e1) {
                    UpdateOrDeleteSTKRResponse response
                            = new UpdateOrDeleteSTKRResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UpdateOrDeleteSTKRResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                }
            }
        };
    }

    /**
     * Arguments reach updateOrDeleteMainSTKRService in the same order they arrive. The stock room,
     * SKU, quantity and user are all plain strings.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRObservable(String apiVersion, String mainStkRoomID,
                                                                                    String skuID, String newQTY,
                                                                                    String userID) {
        try {
            return getService().updateOrDeleteMainSTKRService(getAccessToken(), getDeviceID(), apiVersion,
                    mainStkRoomID, skuID, newQTY, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Same mapping as updateOrDeleteMainSTKRSubscriber. Every branch calls
     * showUpdateOrDeleteConsignmentSTKRResponse.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UpdateOrDeleteSTKRResponse response
                                = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    } else {
                        UpdateOrDeleteSTKRResponse response = exception.getErrorBodyAs(UpdateOrDeleteSTKRResponse.class);
                        if (response == null) {
                            response = new UpdateOrDeleteSTKRResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    }
                } catch (IOException e1) {
                    UpdateOrDeleteSTKRResponse response
                            = new UpdateOrDeleteSTKRResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UpdateOrDeleteSTKRResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                }
            }
        };
    }

    /**
     * The consignment stock room ID is passed in second position to
     * updateOrDeleteConsignmentSTKRService, ahead of skuID, newQTY and userID.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRObservable(String apiVersion, String cnsgnSTKRoomID,
                                                                                           String skuID, String newQTY,
                                                                                           String userID) {
        try {
            return getService().updateOrDeleteConsignmentSTKRService(getAccessToken(), getDeviceID(), apiVersion,
                    cnsgnSTKRoomID, skuID, newQTY, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Counted items for the stock room count. The counted, outstanding and two sort-by-bin
     * subscribers all share ItemMainListOutstandingResponse and differ only in the view callback.
     * A copied subscriber must change that callback in every branch, or results land on the wrong
     * list.
     */
    private Subscriber<ItemMainListOutstandingResponse> getCountedItemsStockRoomCountSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                    } else {
                        ItemMainListOutstandingResponse response = exception.getErrorBodyAs(ItemMainListOutstandingResponse.class);
                        if (response == null) {
                            response = new ItemMainListOutstandingResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                    }
                } catch (IOException e1) {
                    ItemMainListOutstandingResponse response
                            = new ItemMainListOutstandingResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ItemMainListOutstandingResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                }
            }
        };
    }

    /**
     * The filters go to getCountedItemsForSTKRCountService in the order department, category,
     * sub-category, then SKU search. No filter is checked or defaulted here.
     */
    private Observable<ItemMainListOutstandingResponse> getCountedItemsStockRoomCountObservable(String apiVersion,
                                                                                                String department,
                                                                                                String category,
                                                                                                String subCategory,
                                                                                                String searchSKUId) {
        try {
            return getService().getCountedItemsForSTKRCountService(getAccessToken(), getDeviceID(), apiVersion,
                    department, category, subCategory, searchSKUId)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Outstanding items for the stock room count. Same response type as the counted list, reported
     * through showGetOutstandingItemsForSTKRCountResponse.
     */
    private Subscriber<ItemMainListOutstandingResponse> getOutstandingItemsStockRoomCountSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                    } else {
                        ItemMainListOutstandingResponse response = exception.getErrorBodyAs(ItemMainListOutstandingResponse.class);
                        if (response == null) {
                            response = new ItemMainListOutstandingResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                    }
                } catch (IOException e1) {
                    ItemMainListOutstandingResponse response
                            = new ItemMainListOutstandingResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ItemMainListOutstandingResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                }
            }
        };
    }

    /**
     * Uses the same filter order as the counted list, sent to
     * getOutstandingItemsForSTKRCountService.
     */
    private Observable<ItemMainListOutstandingResponse> getOutstandingItemsStockRoomCountObservable(String apiVersion,
                                                                                                    String department,
                                                                                                    String category,
                                                                                                    String subCategory,
                                                                                                    String searchSKUId) {
        try {
            return getService().getOutstandingItemsForSTKRCountService(getAccessToken(), getDeviceID(), apiVersion,
                    department, category, subCategory, searchSKUId)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Counted items sorted by bin. Same response type as the other item lists, reported through
     * showGetCountedItemsSTKRSortByBinResponse.
     */
    private Subscriber<ItemMainListOutstandingResponse> getCountedItemsSTKRSortByBinSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                    } else {
                        ItemMainListOutstandingResponse response = exception.getErrorBodyAs(ItemMainListOutstandingResponse.class);
                        if (response == null) {
                            response = new ItemMainListOutstandingResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                    }
                } catch (IOException e1) {
                    ItemMainListOutstandingResponse response
                            = new ItemMainListOutstandingResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ItemMainListOutstandingResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                }
            }
        };
    }

    /**
     * binNumber is the extra, last argument compared with the stock room count request. All values
     * are forwarded unchanged.
     */
    private Observable<ItemMainListOutstandingResponse> getCountedItemsSTKRSortByBinObservable(String apiVersion,
                                                                                                String department, String category,
                                                                                                String subCategory, String searchSKUId,
                                                                                                String binNumber) {
        try {
            return getService().getCountedItemsSortByBinService(getAccessToken(), getDeviceID(), apiVersion,
                    department, category, subCategory, searchSKUId, binNumber)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Outstanding items sorted by bin. Same response type as the other item lists, reported
     * through showGetOutstandingItemsSTKRSortByBinResponse.
     */
    private Subscriber<ItemMainListOutstandingResponse> getOutstandingItemsSTKRSortByBinSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                    } else {
                        ItemMainListOutstandingResponse response = exception.getErrorBodyAs(ItemMainListOutstandingResponse.class);
                        if (response == null) {
                            response = new ItemMainListOutstandingResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                    }
                } catch (IOException e1) {
                    ItemMainListOutstandingResponse response
                            = new ItemMainListOutstandingResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ItemMainListOutstandingResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                }
            }
        };
    }

    /**
     * Mirrors the counted sort-by-bin request, with binNumber last, but calls
     * getOutstandingItemsSortByBinService.
     */
    private Observable<ItemMainListOutstandingResponse> getOutstandingItemsSTKRSortByBinObservable(String apiVersion,
                                                                                                    String department, String category,
                                                                                                    String subCategory, String searchSKUId,
                                                                                                    String binNumber) {
        try {
            return getService().getOutstandingItemsSortByBinService(getAccessToken(), getDeviceID(), apiVersion,
                    department, category, subCategory, searchSKUId, binNumber)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Recorded counts follow the common mapping. A parsed server error keeps the server's message,
     * and anything else is shown with getExceptionMessage or the generic retry text.
     */
    private Subscriber<RecordStockCountResponse> doRecordStockCountForItemSubscriber() {
        return new DefaultSubscriber<RecordStockCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        RecordStockCountResponse response
                                = new RecordStockCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoRecordStockCountForItemResponse(response);
                    } else {
                        RecordStockCountResponse response = exception.getErrorBodyAs(RecordStockCountResponse.class);
                        if (response == null) {
                            response = new RecordStockCountResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showDoRecordStockCountForItemResponse(response);
                    }
                } catch (IOException e1) {
                    RecordStockCountResponse response
                            = new RecordStockCountResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showDoRecordStockCountForItemResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(RecordStockCountResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showDoRecordStockCountForItemResponse(response);
                }
            }
        };
    }

    /**
     * Nine strings are passed by position to doRecordStockCountForItemService. The compiler cannot
     * catch two swapped arguments, so this order must match the service declaration exactly.
     */
    private Observable<RecordStockCountResponse> doRecordStockCountForItemObservable(String apiVersion, String skuId,
                                                                                      String item_userId, String nQOH,
                                                                                      String locationCode,
                                                                                      String ccxactivityFlag,
                                                                                      String ccxserialFlag,
                                                                                      String CCX_StockholdingID,
                                                                                      String overrideReasonCode) {
        try {
            return getService().doRecordStockCountForItemService(getAccessToken(), getDeviceID(), apiVersion,
                    skuId, item_userId, nQOH, locationCode, ccxactivityFlag, ccxserialFlag, CCX_StockholdingID,
                    overrideReasonCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Error and success mapping for unlocks. Every branch calls
     * showDoUnlockItemAfterCountResponse, so the view hears about each finished request once,
     * except when onNext receives a null body.
     */
    private Subscriber<UnlockItemAfterCountResponse> doUnlockItemAfterCountSubscriber() {
        return new DefaultSubscriber<UnlockItemAfterCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UnlockItemAfterCountResponse response
                                = new UnlockItemAfterCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                    } else {
                        UnlockItemAfterCountResponse response = exception.getErrorBodyAs(UnlockItemAfterCountResponse.class);
                        if (response == null) {
                            response = new UnlockItemAfterCountResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                    }
                } catch (IOException e1) {
                    UnlockItemAfterCountResponse response
                            = new UnlockItemAfterCountResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UnlockItemAfterCountResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                }
            }
        };
    }

    /**
     * cCX_ItemCountUUid, nQOH, locationCode, status and item_userId are forwarded positionally.
     * status is sent as given, with no check against known values here.
     */
    private Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountObservable(String apiVersion,
                                                                                      String cCX_ItemCountUUid, String nQOH,
                                                                                      String locationCode,
                                                                                      String status, String item_userId) {
        try {
            return getService().doUnlockItemAfterCountService(getAccessToken(), getDeviceID(), apiVersion,
                    cCX_ItemCountUUid, nQOH, locationCode, status, item_userId)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Lock responses follow the common mapping. A lock refused by the server arrives here only as
     * an error body, with APIError true and success false.
     */
    private Subscriber<LockItemBeforeCountResponse> doLockItemBeforeCountSubscriber() {
        return new DefaultSubscriber<LockItemBeforeCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        LockItemBeforeCountResponse response
                                = new LockItemBeforeCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoLockItemBeforeCountResponse(response);
                    } else {
                        LockItemBeforeCountResponse response = exception.getErrorBodyAs(LockItemBeforeCountResponse.class);
                        if (response == null) {
                            response = new LockItemBeforeCountResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showDoLockItemBeforeCountResponse(response);
                    }
                } catch (IOException e1) {
                    LockItemBeforeCountResponse response
                            = new LockItemBeforeCountResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showDoLockItemBeforeCountResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(LockItemBeforeCountResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showDoLockItemBeforeCountResponse(response);
                }
            }
        };
    }

    /**
     * Six positional strings go to doLockItemBeforeCountService. searchCriteria and CCXcountID are
     * passed through unchanged, and the argument order must match the service method.
     */
    private Observable<LockItemBeforeCountResponse> doLockItemBeforeCountObservable(String apiVersion,
                                                                                    String sKUID,
                                                                                    String searchCriteria,
                                                                                    String CCXcountID,
                                                                                    String locationCode,
                                                                                    String item_userId) {
        try {
            return getService().doLockItemBeforeCountService(getAccessToken(), getDeviceID(), apiVersion,
                    sKUID, searchCriteria, CCXcountID, locationCode, item_userId)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Report request responses follow the common mapping. success true only means onNext received
     * a non-null body.
     */
    private Subscriber<PrintStockVariantReportResponse> doPrintStockVariantReportSubscriber() {
        return new DefaultSubscriber<PrintStockVariantReportResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        PrintStockVariantReportResponse response
                                = new PrintStockVariantReportResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoPrintStockVariantReportResponse(response);
                    } else {
                        PrintStockVariantReportResponse response = exception.getErrorBodyAs(PrintStockVariantReportResponse.class);
                        if (response == null) {
                            response = new PrintStockVariantReportResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showDoPrintStockVariantReportResponse(response);
                    }
                } catch (IOException e1) {
                    PrintStockVariantReportResponse response
                            = new PrintStockVariantReportResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showDoPrintStockVariantReportResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(PrintStockVariantReportResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showDoPrintStockVariantReportResponse(response);
                }
            }
        };
    }

    /**
     * email, stockRoomID and userID go to doPrintStockVariantReportService in that order, after
     * the token, device ID and API version.
     */
    private Observable<PrintStockVariantReportResponse> doPrintStockVariantReportObservable(String apiVersion,
                                                                                            String email,
                                                                                            String stockRoomID,
                                                                                            String userID) {
        try {
            return getService().doPrintStockVariantReportService(getAccessToken(), getDeviceID(), apiVersion,
                    email, stockRoomID, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Missing product responses follow the common mapping through showMissingProductsResponse.
     */
    private Subscriber<ListMissingProductsResponse> getListMissingProductsSubscriber() {
        return new DefaultSubscriber<ListMissingProductsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ListMissingProductsResponse response
                                = new ListMissingProductsResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showMissingProductsResponse(response);
                    } else {
                        ListMissingProductsResponse response = exception.getErrorBodyAs(ListMissingProductsResponse.class);
                        if (response == null) {
                            response = new ListMissingProductsResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mStockTakeView.showMissingProductsResponse(response);
                    }
                } catch (IOException e1) {
                    ListMissingProductsResponse response
                            = new ListMissingProductsResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showMissingProductsResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ListMissingProductsResponse response) {
                // A null body reaches no view callback. A non-null one is marked successful before
                // it is shown.
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showMissingProductsResponse(response);
                }
            }
        };
    }

    /**
     * Forwards email, stockRoomID and userID unchanged to getListMissingProductsService.
     */
    private Observable<ListMissingProductsResponse> getListMissingProductsObservable(String apiVersion,
                                                                                     String email,
                                                                                     String stockRoomID,
                                                                                     String userID) {
        try {
            return getService().getListMissingProductsService(getAccessToken(), getDeviceID(), apiVersion,
                    email, stockRoomID, userID)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Casts on every call, so the Service passed to the constructor must be a StockTakeService.
     * Any other type fails with ClassCastException as soon as a request is built.
     */
    private StockTakeService getService() {
        return (StockTakeService) mService;
    }
}
