/*
 * Connects the stock-take screen to a stock-take web service. Each public request method builds an
 * RxJava Observable for one service call, subscribes a matching Subscriber to it and keeps the
 * Subscription in the inherited subscription field. Every Observable sends the access token and
 * device ID ahead of the caller's strings, subscribes on the scheduler's backgroundThread and
 * observes on its mainThread. Each Subscriber turns a result or an error into one response object
 * with its success flag set, and hands it to the matching show method of StockTakeView. attachView
 * has to run first, because subscribers read mView when they are created and mStockTakeView when
 * they fire.
 */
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
 * Presenter for the stock-take screens. Its public methods take plain strings for the stock room
 * code, count number, item, bin and user identifiers, and pass them on with no check or
 * conversion. Every request kind repeats the same error-mapping pattern in its own subscriber
 * factory, so a change to that pattern has to be made in each factory below to keep the view's
 * flags consistent.
 */
public class StockTakePresenterImpl extends BasePresenter implements StockTakePresenter {

    /**
     * Typed view reference, set in attachView together with mView. Subscribers call its show
     * methods when a result or error arrives, so it stays null until a StockTakeView has been
     * attached.
     */
    private StockTakeView mStockTakeView;

    /**
     * The consignment stock room list request currently in flight, if any.
     */
    private Subscription mConsignmentStockRoomsListSubscription;

    /**
     * Passes the activity, service and scheduler straight to BasePresenter. getService later casts
     * the stored service to StockTakeService, so the Service given here has to be a
     * StockTakeService before any request can be built.
     */
    public StockTakePresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    /**
     * email and uCode are forwarded as given, so an empty or null uCode reaches
     * the service unchanged. The list arrives through
     * showFreezeByConsignmentStockRoomsListResponse.
     */
    @Override
    public void getConsignmentStockRoomsList(String stkrCode, String email,
                                             String uCode) {
        // Each request overwrites the subscription field, so only the latest request is held here.
        // An earlier list request still in flight is unsubscribed first, so only the latest one
        // reports to the view.
        if (mConsignmentStockRoomsListSubscription != null) {
            mConsignmentStockRoomsListSubscription.unsubscribe();
        }
        // The chained assignment stores the same Subscription in both fields. The inherited
        // subscription field and the dedicated field point at this list request until another
        // request method overwrites subscription. The dedicated field is only replaced by the next
        // list request.
        subscription = mConsignmentStockRoomsListSubscription = getFreezeByConsignmentStockRoomsListObservable(stkrCode,
                email, uCode)
                .subscribe(getFreezeByConsignmentStockRoomsListSubscriber());
    }

    /**
     * email and uCode are forwarded unchanged. The count arrives later through
     * showFreezeByConsignmentStkRAvailableCountResponse.
     */
    @Override
    public void getConsignmentStockRoomAvailableCount(String stkrCode, String email,
                                                      String uCode) {
        // Unlike the list request, nothing earlier is cancelled here; the inherited subscription
        // field is simply overwritten. Two quick calls can therefore both reach
        // showFreezeByConsignmentStkRAvailableCountResponse, in the order their responses come
        // back.
        subscription = getFreezeByConsignmentStkRAvailableCountObservable(stkrCode,
                email, uCode)
                .subscribe(getFreezeByConsignmentStkRAvailableCountSubscriber());
    }

    /**
     * Main stock room availability is filtered by bin, startBCode and endBCode. The
     * response reuses the consignment availability type.
     */
    @Override
    public void getMainStockRoomAvailableCount(String stkrCode, String bin,
                                               String startBCode, String endBCode, String email,
                                               String uCode) {
        // Six strings go to the service in the order stkrCode, bin, startBCode, endBCode, email,
        // uCode. The result comes back through showFreezeByMainStkRAvailableCountResponse, not
        // through the consignment show method, even though the response type is shared.
        subscription = getFreezeByMainStkRAvailableCountObservable(stkrCode,
                bin, startBCode, endBCode, email, uCode)
                .subscribe(getFreezeByMainStkRAvailableCountSubscriber());
    }

    /**
     * The bin argument is passed on unchanged. The result arrives later through
     * showFreezeMainStkRoomResponse.
     */
    @Override
    public void freezeMainStockRoom(String stkrCode, String bin,
                                    String startBCode, String endBCode, String email, String uCode) {
        // Takes the same six strings in the same order as getMainStockRoomAvailableCount. It
        // overwrites the inherited subscription field without cancelling any earlier request, so
        // an availability call still in flight will also report to the view.
        subscription = freezeMainStkRoomObservable(stkrCode, bin,
                startBCode, endBCode, email, uCode)
                .subscribe(freezeMainStkRoomSubscriber());
    }

    /**
     * Freezes a consignment stock room using only stkrCode, email and uCode. The result is
     * delivered through showFreezeConsignmentStkRoomResponse, which is a different view method
     * from the main stock room freeze, although both paths use FreezeStockRoomResponse.
     */
    @Override
    public void freezeConsignmentStockRoom(String stkrCode, String email,
                                           String uCode) {
        subscription = freezeConsignmentStkRoomObservable(stkrCode, email,
                uCode)
                .subscribe(freezeConsignmentStkRoomSubscriber());
    }

    /**
     * stkrCode is handed on as the stkrCode argument of the observable, which forwards
     * it to getCountListMainSockService.
     */
    @Override
    public void getCountListMainSock(String stkrCode, String email,
                                     String uCode) {
        // The count list for the main stock room is shown through
        // showGetCountListMainSockResponse. A failure reaches the same view method as a response
        // with success false, rather than being thrown to the caller.
        subscription = getCountListMainSockObservable(stkrCode, email,
                uCode)
                .subscribe(getCountListMainSockSubscriber());
    }

    /**
     * Fetches the consignment count list with stkrCode, email and uCode. The outcome arrives
     * through showGetCountListConsignmentSockResponse, with success true when data came back and
     * false on every error branch.
     */
    @Override
    public void getCountListConsignmentSock(String stkrCode, String email,
                                            String uCode) {
        subscription = getCountListConsignmentSockObservable(stkrCode, email,
                uCode)
                .subscribe(getCountListConsignmentSockSubscriber());
    }

    /**
     * countNumber, itemCode, isBarcode and email are forwarded as given. The product
     * specification is derived in the subscriber, not here.
     */
    @Override
    public void getProductDetailForSku(String stkrCode, String countNumber,
                                       String itemCode, String isBarcode, String email, String uCode) {
        // The subscriber is created here, before the request starts. When the response carries
        // one, that subscriber turns the item's extended description into a product specification
        // before the view sees the result.
        subscription = getProductDetailForSkuObservable(stkrCode, countNumber,
                itemCode, isBarcode, email, uCode)
                .subscribe(getProductDetailForSkuSubscriber());
    }

    /**
     * updateOrDelete is sent as a string exactly as given. Whether it updates or deletes the line is
     * decided by the server, not by this presenter.
     */
    @Override
    public void updateOrDeleteMainSTKR(String stkrCode, String updateOrDelete,
                                       String countNumber, String user, String userCode) {
        // Sends user and userCode in the slots that most other requests use for email and uCode.
        // The reply reaches showUpdateOrDeleteMainSTKRResponse, whether it succeeded or failed.
        subscription = updateOrDeleteMainSTKRObservable(stkrCode, updateOrDelete,
                countNumber, user, userCode)
                .subscribe(updateOrDeleteMainSTKRSubscriber());
    }

    /**
     * Same argument list as updateOrDeleteMainSTKR, but sent to the consignment service call. Both
     * paths return UpdateOrDeleteSTKRResponse, so only the view method,
     * showUpdateOrDeleteConsignmentSTKRResponse, tells the two results apart.
     */
    @Override
    public void updateOrDeleteConsignmentSTKR(String stkrCode,
                                              String updateOrDelete, String countNumber, String user,
                                              String userCode) {
        subscription = updateOrDeleteConsignmentSTKRObservable(stkrCode,
                updateOrDelete, countNumber, user, userCode)
                .subscribe(updateOrDeleteConsignmentSTKRSubscriber());
    }

    /**
     * Requests counted items for one stock room count. lastRow is forwarded as given, with no
     * default. Results and errors arrive at showGetCountedItemsForSTKRCountResponse as
     * ItemMainListOutstandingResponse, the same type the outstanding list uses.
     */
    @Override
    public void getCountedItemsStockRoomCount(String stkrCode,
                                              String countNumber, String lastRow, String email,
                                              String uCode) {
        subscription = getCountedItemsStockRoomCountObservable(stkrCode,
                countNumber, lastRow, email, uCode)
                .subscribe(getCountedItemsStockRoomCountSubscriber());
    }

    /**
     * Takes the same five strings as getCountedItemsStockRoomCount and returns the same response
     * type. It calls the outstanding-items service instead and reports through
     * showGetOutstandingItemsForSTKRCountResponse, so the counted and outstanding lists arrive at
     * separate view callbacks.
     */
    @Override
    public void getOutstandingItemsStockRoomCount(String stkrCode,
                                                  String countNumber, String lastRow, String email,
                                                  String uCode) {
        subscription = getOutstandingItemsStockRoomCountObservable(stkrCode,
                countNumber, lastRow, email, uCode)
                .subscribe(getOutstandingItemsStockRoomCountSubscriber());
    }

    /**
     * Adds bin to the counted-items filters. The result is delivered through
     * showGetCountedItemsSTKRSortByBinResponse.
     */
    @Override
    public void getCountedItemsSTKRSortByBin(String stkrCode, String countNumber,
                                             String bin,
                                             String lastRow, String email,
                                             String uCode) {
        subscription = getCountedItemsSTKRSortByBinObservable(stkrCode, countNumber,
                bin, lastRow, email, uCode)
                .subscribe(getCountedItemsSTKRSortByBinSubscriber());
    }

    /**
     * Adds bin to the outstanding-items filters. The result is delivered through
     * showGetOutstandingItemsSTKRSortByBinResponse.
     */
    @Override
    public void getOutstandingItemsSTKRSortByBin(String stkrCode, String countNumber,
                                                 String bin, String lastRow,
                                                 String email, String uCode) {
        subscription = getOutstandingItemsSTKRSortByBinObservable(stkrCode, countNumber,
                bin, lastRow, email, uCode)
                .subscribe(getOutstandingItemsSTKRSortByBinSubscriber());
    }

    /**
     * Unlike the other requests, bin comes first here, ahead of stkrCode. The argument order must
     * match doRecordStockCountForItemObservable and the service method. All nine values are
     * Strings, so swapping two of them still compiles and would send wrong data.
     */
    @Override
    public void doRecordStockCountForItem(String bin, String stkrCode, String countNumber,
                                          String itemCode, String bin1Quantity, String bin2Quantity,
                                          String user, String isBarcode, String uCode) {
        // The bin quantities, user and flags are forwarded as given. No parsing
        // or range check happens in this presenter, so an empty or non-numeric bin1Quantity goes to the
        // server as-is.
        subscription = doRecordStockCountForItemObservable(bin, stkrCode, countNumber,
                itemCode, bin1Quantity, bin2Quantity, user, isBarcode, uCode)
                .subscribe(doRecordStockCountForItemSubscriber());
    }

    /**
     * uCode comes before email here, which is the reverse of most request methods. That order is
     * kept through the observable into doUnlockItemAfterCountService. The outcome goes to
     * showDoUnlockItemAfterCountResponse.
     */
    @Override
    public void doUnlockItemAfterCount(String stkrCode, String countNumber,
                                       String itemCode, String isBarcode, String uCode, String email) {
        subscription = doUnlockItemAfterCountObservable(stkrCode, countNumber,
                itemCode, isBarcode, uCode, email)
                .subscribe(doUnlockItemAfterCountSubscriber());
    }

    /**
     * Same six strings in the same order as doUnlockItemAfterCount, with uCode before email, but
     * it calls the lock service and reports through showDoLockItemBeforeCountResponse. This class
     * keeps no state that ties lock, record and unlock calls to each other or enforces an order
     * between them.
     */
    @Override
    public void doLockItemBeforeCount(String stkrCode, String countNumber,
                                      String itemCode, String isBarcode,
                                      String uCode, String email) {
        subscription = doLockItemBeforeCountObservable(stkrCode, countNumber, itemCode,
                isBarcode, uCode, email)
                .subscribe(doLockItemBeforeCountSubscriber());
    }

    /**
     * The stock room code and count number are sent unchanged. The outcome, including any server
     * error body, arrives through showDoPrintStockVariantReportResponse.
     */
    @Override
    public void doPrintStockVariantReport(String stkrCode, String countNumber, String user,
                                          String userCode) {
        subscription = doPrintStockVariantReportObservable(stkrCode, countNumber, user,
                userCode)
                .subscribe(doPrintStockVariantReportSubscriber());
    }

    /**
     * Asks for the products missing from one count, identified by stkrCode and countNumber. The
     * outcome, success or failure, reaches showMissingProductsResponse.
     */
    @Override
    public void getListMissingProducts(String stkrCode, String countNumber, String email,
                                       String uCode) {
        subscription = getListMissingProductsObservable(stkrCode, countNumber, email,
                uCode)
                .subscribe(getListMissingProductsSubscriber());
    }

    /**
     * A view that is not a StockTakeView is ignored, and both mView and mStockTakeView keep their
     * earlier values. Subscribers built before a successful attach have already captured whatever
     * mView held at that time.
     */
    @Override
    public void attachView(View view) {
        if (view instanceof StockTakeView) {
            // Both references are set from one cast, so after an accepted attach the base class's
            // mView and the typed mStockTakeView refer to the same object.
            mView = this.mStockTakeView = (StockTakeView) view;
        }
    }

    /**
     * Builds the subscriber for the consignment stock room list. Every response it sends to
     * showFreezeByConsignmentStockRoomsListResponse has success set explicitly: true on data and
     * false on each error branch. The other flags tell the error branches apart.
     */
    private Subscriber<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListSubscriber() {
        // mView is read when this subscriber is created, that is when the request method runs, and
        // not when the response arrives. onError and onNext below replace the handling for both
        // outcomes.
        return new DefaultSubscriber<FreezeByConsignmentStockRoomListResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                // The try covers the cast and the parse of the error body. Only IOException is
                // caught here, so any other exception raised inside leaves onError without a view
                // callback.
                try {
                    // The error is cast to RetrofitException so that its kind and its error body
                    // can be read.
                    RetrofitException exception = (RetrofitException) e;
                    // EXPIRED is checked first and needs no error body. The response is built
                    // locally with tokenExpired true and a fixed denial message. APIError is not
                    // set on this branch, so it keeps the new object's default.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse
                                = new FreezeByConsignmentStockRoomListResponse();
                        freezeByConsignmentStockRoomListResponse.setSuccess(false);
                        freezeByConsignmentStockRoomListResponse.setTokenExpired(true);
                        freezeByConsignmentStockRoomListResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    } else {
                        // For any other kind, the server's error body is parsed into the same
                        // response type. Apart from the flags set below, whatever the server put
                        // in that body reaches the view unchanged.
                        FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse = exception.getErrorBodyAs(FreezeByConsignmentStockRoomListResponse.class);
                        // A null parse result means no error body could be used. A fresh response
                        // then takes its message from getExceptionMessage, and APIError false
                        // records that no server body is behind it.
                        if (freezeByConsignmentStockRoomListResponse == null) {
                            freezeByConsignmentStockRoomListResponse = new FreezeByConsignmentStockRoomListResponse();
                            freezeByConsignmentStockRoomListResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeByConsignmentStockRoomListResponse.setAPIError(false);
                        } else {
                            // APIError true records that the server supplied the body. Example: a
                            // parsed body keeps the server's message, gets APIError true here and
                            // success false just below.
                            freezeByConsignmentStockRoomListResponse.setAPIError(true);
                        }
                        // success is set false after either the body or the fallback is chosen, so
                        // any success value a parsed body held is overwritten with false before
                        // the view sees it.
                        freezeByConsignmentStockRoomListResponse.setSuccess(false);
                        mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    }
                } catch (IOException e1) {
                    // Reading the error body failed. The view still gets a response, with success
                    // and APIError both false and a generic retry message, so a failed body read
                    // still ends in a callback.
                    FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse
                            = new FreezeByConsignmentStockRoomListResponse();
                    freezeByConsignmentStockRoomListResponse.setSuccess(false);
                    freezeByConsignmentStockRoomListResponse.setAPIError(false);
                    freezeByConsignmentStockRoomListResponse.setMessage("An error occured. Please try again later.");
                    mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                    // The stack trace is printed only on this branch; the other error branches log
                    // nothing here.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeByConsignmentStockRoomListResponse freezeByConsignmentStockRoomListResponse) {
                // A null item from the stream is dropped without any view callback. Only non-null
                // data is marked successful and shown.
                if (freezeByConsignmentStockRoomListResponse != null) {
                    // success true is set here instead of being read from the payload, so every
                    // delivered result carries true whatever the body contained.
                    freezeByConsignmentStockRoomListResponse.setSuccess(true);
                    mStockTakeView.showFreezeByConsignmentStockRoomsListResponse(freezeByConsignmentStockRoomListResponse);
                }
            }
        };
    }

    /**
     * getAccessToken and getDeviceID are called each time this builder runs, so every request
     * carries the values that hold at the moment it is built, followed by the three caller
     * strings.
     */
    private Observable<FreezeByConsignmentStockRoomListResponse> getFreezeByConsignmentStockRoomsListObservable(String stkrCode,
                                                                                                                String email,
                                                                                                                String uCode) {
        // Everything that can throw while the request is being built, including the
        // StockTakeService cast in getService, sits inside this try.
        try {
            // Work is subscribed on the scheduler's backgroundThread and results are observed on
            // its mainThread. The subscriber's calls into the view therefore run on whatever
            // mainThread supplies.
            return getService().getFreezeByConsignmentStockRoomsListService(getAccessToken(), getDeviceID(),
                    stkrCode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A failure while building the request is only logged, under the class's simple name
            // with the exception's toString. The method then returns null.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Maps the outcome of the consignment availability count onto
     * FreezeByConsignmentStkRAvailableCountResponse for
     * showFreezeByConsignmentStkRAvailableCountResponse. It takes the same three error routes as
     * the list subscriber: token expiry, a parsed server body, or a locally built fallback.
     */
    private Subscriber<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountSubscriber() {
        return new DefaultSubscriber<FreezeByConsignmentStkRAvailableCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Example: an EXPIRED error yields success false, tokenExpired true and the
                    // fixed denial message. No error body is read on this branch, so the
                    // IOException handler cannot be reached from it.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                                = new FreezeByConsignmentStkRAvailableCountResponse();
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        freezeByConsignmentStkRAvailableCountResponse.setTokenExpired(true);
                        freezeByConsignmentStkRAvailableCountResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    } else {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse = exception.getErrorBodyAs(FreezeByConsignmentStkRAvailableCountResponse.class);
                        // Fallback case: when no body parses, the message is whatever
                        // getExceptionMessage returns for the original throwable, and APIError is
                        // false.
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
                // Only a non-null count response is shown, and success is forced to true first.
                if (freezeByConsignmentStkRAvailableCountResponse != null) {
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(true);
                    mStockTakeView.showFreezeByConsignmentStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                }
            }
        };
    }

    /**
     * The consignment stock room code is passed as stkrCode, followed by
     * email and uCode.
     */
    private Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByConsignmentStkRAvailableCountObservable(String stkrCode,
                                                                                                                        String email,
                                                                                                                        String uCode) {
        try {
            return getService().getFreezeByConsignmentStkRAvailableCountService(getAccessToken(), getDeviceID(), stkrCode,
                    email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Logged and swallowed; the count request is then not started.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the main stock room availability count. It uses the consignment response type
     * throughout, including for the parsed error body, but every branch reports to
     * showFreezeByMainStkRAvailableCountResponse, never to the consignment show method.
     */
    private Subscriber<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountSubscriber() {
        return new DefaultSubscriber<FreezeByConsignmentStkRAvailableCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry is reported without touching the error body. The view sees
                    // tokenExpired true and success false on the main availability callback.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse
                                = new FreezeByConsignmentStkRAvailableCountResponse();
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        freezeByConsignmentStkRAvailableCountResponse.setTokenExpired(true);
                        freezeByConsignmentStkRAvailableCountResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                    } else {
                        // The server's error body is read as the consignment availability type,
                        // which is the type this request uses for both data and errors.
                        FreezeByConsignmentStkRAvailableCountResponse freezeByConsignmentStkRAvailableCountResponse = exception.getErrorBodyAs(FreezeByConsignmentStkRAvailableCountResponse.class);
                        if (freezeByConsignmentStkRAvailableCountResponse == null) {
                            freezeByConsignmentStkRAvailableCountResponse = new FreezeByConsignmentStkRAvailableCountResponse();
                            freezeByConsignmentStkRAvailableCountResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(false);
                        } else {
                            freezeByConsignmentStkRAvailableCountResponse.setAPIError(true);
                        }
                        freezeByConsignmentStkRAvailableCountResponse.setSuccess(false);
                        // Reached both for a parsed server body (APIError true) and for the
                        // getExceptionMessage fallback (APIError false); success is false in both
                        // cases.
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
                // Non-null data reaches the main availability callback with success forced to
                // true. A null item causes no callback.
                if (freezeByConsignmentStkRAvailableCountResponse != null) {
                    freezeByConsignmentStkRAvailableCountResponse.setSuccess(true);
                    mStockTakeView.showFreezeByMainStkRAvailableCountResponse(freezeByConsignmentStkRAvailableCountResponse);
                }
            }
        };
    }

    /**
     * Declared with the consignment availability response type to match
     * getFreezeByMainStkRAvailableCountService. The bin, startBCode and endBCode
     * filters are passed to the server unchanged.
     */
    private Observable<FreezeByConsignmentStkRAvailableCountResponse> getFreezeByMainStkRAvailableCountObservable(String stkrCode,
                                                                                                                  String bin,
                                                                                                                  String startBCode,
                                                                                                                  String endBCode,
                                                                                                                  String email,
                                                                                                                  String uCode) {
        try {
            // Eight values reach the service: token, device ID, then stkrCode, bin, startBCode,
            // endBCode, email and uCode, in the order they were received.
            return getService().getFreezeByMainStkRAvailableCountService(getAccessToken(), getDeviceID(),
                    stkrCode, bin, startBCode, endBCode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A build failure is only logged here, and no main availability request is started.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for freezing a main stock room. Its results and errors all go to
     * showFreezeMainStkRoomResponse as FreezeStockRoomResponse, the same type the consignment
     * freeze subscriber uses.
     */
    private Subscriber<FreezeStockRoomResponse> freezeMainStkRoomSubscriber() {
        return new DefaultSubscriber<FreezeStockRoomResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: a new FreezeStockRoomResponse with tokenExpired true and the
                    // fixed denial message is shown. The freeze outcome itself is not known on
                    // this branch.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeStockRoomResponse freezeStockRoomResponse
                                = new FreezeStockRoomResponse();
                        freezeStockRoomResponse.setSuccess(false);
                        freezeStockRoomResponse.setTokenExpired(true);
                        freezeStockRoomResponse.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                    } else {
                        // Otherwise the error body is parsed as FreezeStockRoomResponse. A null
                        // result falls back to a message built from the throwable.
                        FreezeStockRoomResponse freezeStockRoomResponse = exception.getErrorBodyAs(FreezeStockRoomResponse.class);
                        if (freezeStockRoomResponse == null) {
                            freezeStockRoomResponse = new FreezeStockRoomResponse();
                            freezeStockRoomResponse.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            freezeStockRoomResponse.setAPIError(false);
                        } else {
                            // A body parsed from the server is flagged with APIError true before
                            // success is forced to false.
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
                    // A failed body read still produces a freeze callback, with both flags false
                    // and the generic retry message.
                    mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(FreezeStockRoomResponse freezeStockRoomResponse) {
                // A non-null freeze result is shown with success true; a null one gives the view
                // no callback.
                if (freezeStockRoomResponse != null) {
                    freezeStockRoomResponse.setSuccess(true);
                    mStockTakeView.showFreezeMainStkRoomResponse(freezeStockRoomResponse);
                }
            }
        };
    }

    /**
     * startBCode, endBCode and email are forwarded unchanged, after the token and
     * device ID, to freezeMainStkRoomService.
     */
    private Observable<FreezeStockRoomResponse> freezeMainStkRoomObservable(String stkrCode,
                                                                            String bin, String startBCode,
                                                                            String endBCode,
                                                                            String email,
                                                                            String uCode) {
        try {
            return getService().freezeMainStkRoomService(getAccessToken(), getDeviceID(), stkrCode,
                    bin, startBCode, endBCode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // If building the freeze request throws, the exception text is logged and the method
            // returns null.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for freezing a consignment stock room. It mirrors the main freeze subscriber step
     * for step, but every branch calls showFreezeConsignmentStkRoomResponse, so a change to one
     * freeze path does not reach the other.
     */
    private Subscriber<FreezeStockRoomResponse> freezeConsignmentStkRoomSubscriber() {
        return new DefaultSubscriber<FreezeStockRoomResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: the view gets tokenExpired true, success false and the fixed
                    // message on the consignment freeze callback.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FreezeStockRoomResponse response
                                = new FreezeStockRoomResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                    } else {
                        // Error body parsing for this request uses FreezeStockRoomResponse. A null
                        // result means the fallback message from getExceptionMessage is used
                        // instead.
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
                // Delivered with success true only when the stream emits a non-null response.
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showFreezeConsignmentStkRoomResponse(response);
                }
            }
        };
    }

    /**
     * Builds the consignment freeze request from stkrCode, email and uCode only. No bin range
     * values are sent on this path.
     */
    private Observable<FreezeStockRoomResponse> freezeConsignmentStkRoomObservable(String stkrCode,
                                                                                   String email,
                                                                                   String uCode) {
        try {
            // The consignment freeze call takes only three caller strings after the token and
            // device ID, with no bin or code range.
            return getService().freezeConsignmentStkRoomService(getAccessToken(), getDeviceID(), stkrCode,
                    email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Build failures are logged under the class's simple name, and no freeze request is
            // started.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the main stock room count list. Every branch ends in
     * showGetCountListMainSockResponse, with success true only when onNext receives data.
     */
    private Subscriber<GetCountListMainSockResponse> getCountListMainSockSubscriber() {
        return new DefaultSubscriber<GetCountListMainSockResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Example: on an expired token the list response carries tokenExpired true and
                    // no list data, since it is a freshly built object.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetCountListMainSockResponse response
                                = new GetCountListMainSockResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountListMainSockResponse(response);
                    } else {
                        // A parsed error body becomes the response shown to the view, flagged
                        // APIError true. If there is no body, a new response is built with the
                        // exception's message and APIError false.
                        GetCountListMainSockResponse response = exception.getErrorBodyAs(GetCountListMainSockResponse.class);
                        if (response == null) {
                            response = new GetCountListMainSockResponse();
                            response.setMessage(StockTakePresenterImpl.this.getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        // success false is applied to both the parsed body and the fallback, so
                        // the view can treat them the same apart from APIError.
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
                // A non-null count list is passed on with success forced to true.
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountListMainSockResponse(response);
                }
            }
        };
    }

    /**
     * The stkrCode parameter carries the main stock room code passed in by
     * getCountListMainSock.
     */
    private Observable<GetCountListMainSockResponse> getCountListMainSockObservable(String stkrCode,
                                                                                    String email,
                                                                                    String uCode) {
        try {
            // The token and device ID precede stkrCode, email and uCode in the service call.
            return getService().getCountListMainSockService(getAccessToken(), getDeviceID(), stkrCode,
                    email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the consignment count list. It has the same three error branches as the main
     * count list subscriber, but reports to showGetCountListConsignmentSockResponse with
     * GetCountListConsignmentSockResponse.
     */
    private Subscriber<GetCountListConsignmentSockResponse> getCountListConsignmentSockSubscriber() {
        return new DefaultSubscriber<GetCountListConsignmentSockResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry produces a locally built consignment count list response with
                    // tokenExpired true and the fixed denial message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetCountListConsignmentSockResponse response
                                = new GetCountListConsignmentSockResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountListConsignmentSockResponse(response);
                    } else {
                        // Any other kind reads the error body as
                        // GetCountListConsignmentSockResponse. A null result leads to the
                        // getExceptionMessage fallback with APIError false.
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
                // Null results are dropped without any callback; non-null ones are shown with
                // success true.
                if (response != null) {
                    response.setSuccess(true);
                    mStockTakeView.showGetCountListConsignmentSockResponse(response);
                }
            }
        };
    }

    /**
     * The consignment stock room code is passed in as stkrCode and forwarded
     * unchanged.
     */
    private Observable<GetCountListConsignmentSockResponse> getCountListConsignmentSockObservable(String stkrCode,
                                                                                                  String email,
                                                                                                  String uCode) {
        try {
            // Observed on the scheduler's mainThread, so the subscriber above updates the view
            // from there.
            return getService().getCountListConsignmentSockService(getAccessToken(), getDeviceID(),
                    stkrCode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the product detail lookup. Its error handling matches the other subscribers,
     * but onNext does extra work: it fills in a product specification before the view is called,
     * so the view receives a response that is already enriched.
     */
    private Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuSubscriber() {
        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: a product response with no item data, tokenExpired true and
                    // success false is shown.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse response
                                = new ProductByCodeFeaturedItemsResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetProductDetailForSkuResponse(response);
                    } else {
                        // The error body is parsed as ProductByCodeFeaturedItemsResponse. The
                        // specification conversion in onNext does not run on any error branch.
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

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse response) {
                // Only a non-null product response is marked successful, converted and shown.
                if (response != null) {
                    response.setSuccess(true);
                    // The extended description is converted only when it is present. With a null
                    // value setProductSpecification is not called, so the specification keeps
                    // whatever the response already held.
                    if (response.getItmExtDescJson() != null)
                        response.setProductSpecification(CommonUtils.getInstance()
                                .convertXMLFile(response.getItmExtDescJson()));
                    // The view is called after the conversion, so the specification is already set
                    // when showGetProductDetailForSkuResponse runs.
                    mStockTakeView.showGetProductDetailForSkuResponse(response);
                }
            }
        };
    }

    /**
     * The item code is passed as itemCode. isBarcode is sent as a string, with no
     * check.
     */
    private Observable<ProductByCodeFeaturedItemsResponse> getProductDetailForSkuObservable(String stkrCode,
                                                                                            String countNumber,
                                                                                            String itemCode,
                                                                                            String isBarcode, String email,
                                                                                            String uCode) {
        try {
            // All six caller strings follow the token and device ID, in the order they were
            // received.
            return getService().getProductDetailForSkuService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, itemCode, isBarcode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            // A build failure is logged, and no product lookup is made.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for updating or deleting a main stock room count line. Every branch ends in
     * showUpdateOrDeleteMainSTKRResponse, so the view has to tell success from failure by the
     * flags and not by which callback fired.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry: success false, tokenExpired true and the fixed message.
                    // Nothing is known about whether the update or delete took effect.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UpdateOrDeleteSTKRResponse response
                                = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                    } else {
                        // A server-side rejection that comes with a body is shown with that body's
                        // content, APIError true and success false.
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
                    // A non-null reply is marked successful whether the operation was an update or
                    // a delete; this subscriber does not look at which one it was.
                    response.setSuccess(true);
                    mStockTakeView.showUpdateOrDeleteMainSTKRResponse(response);
                }
            }
        };
    }

    /**
     * Arguments reach updateOrDeleteMainSTKRService in the same order they arrive. stkrCode,
     * countNumber, user and userCode are all plain strings.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRObservable(String stkrCode, String updateOrDelete,
                                                                                    String countNumber, String user,
                                                                                    String userCode) {
        try {
            // The token and device ID go first, followed by stkrCode, updateOrDelete, countNumber,
            // user and userCode.
            return getService().updateOrDeleteMainSTKRService(getAccessToken(), getDeviceID(), stkrCode,
                    updateOrDelete, countNumber, user, userCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Build failures are logged, and no update or delete request is sent.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for updating or deleting a consignment count line. It is the same as the main
     * variant except that every branch calls showUpdateOrDeleteConsignmentSTKRResponse.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token on the consignment update path: the view gets tokenExpired
                    // true and the fixed denial message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UpdateOrDeleteSTKRResponse response
                                = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    } else {
                        // The error body is parsed as UpdateOrDeleteSTKRResponse. With no body,
                        // the message comes from getExceptionMessage and APIError is false.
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
                    // A non-null result is shown with success true; a null one causes no callback.
                    response.setSuccess(true);
                    mStockTakeView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                }
            }
        };
    }

    /**
     * The consignment stock room code is passed in first position to
     * updateOrDeleteConsignmentSTKRService, ahead of updateOrDelete, countNumber, user and userCode.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRObservable(String stkrCode, String updateOrDelete,
                                                                                           String countNumber, String user,
                                                                                           String userCode) {
        try {
            // Runs on the scheduler's backgroundThread and delivers on its mainThread, like every
            // request in this class.
            return getService().updateOrDeleteConsignmentSTKRService(getAccessToken(), getDeviceID(), stkrCode,
                    updateOrDelete, countNumber, user, userCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the counted-items list of a stock room count. Both data and errors use
     * ItemMainListOutstandingResponse and go to showGetCountedItemsForSTKRCountResponse.
     */
    private Subscriber<ItemMainListOutstandingResponse> getCountedItemsStockRoomCountSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry yields a counted-items response with tokenExpired true. It
                    // holds no list data because it is built fresh.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                    } else {
                        // The error body is read as ItemMainListOutstandingResponse, the same type
                        // that carries successful list data.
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
                    // A non-null counted list is shown with success true.
                    response.setSuccess(true);
                    mStockTakeView.showGetCountedItemsForSTKRCountResponse(response);
                }
            }
        };
    }

    /**
     * The filters go to getCountedItemsForSTKRCountService in the order stkrCode, countNumber,
     * lastRow, email, then uCode. No filter is checked or defaulted here.
     */
    private Observable<ItemMainListOutstandingResponse> getCountedItemsStockRoomCountObservable(String stkrCode,
                                                                                                String countNumber,
                                                                                                String lastRow,
                                                                                                String email,
                                                                                                String uCode) {
        try {
            // stkrCode, countNumber, lastRow, email and uCode follow the token and device ID in
            // that order.
            return getService().getCountedItemsForSTKRCountService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, lastRow, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the outstanding-items list. It uses the same response type as the
     * counted-items subscriber, but reports to showGetOutstandingItemsForSTKRCountResponse, so
     * reusing the wrong factory would send the data to the other list's callback.
     */
    private Subscriber<ItemMainListOutstandingResponse> getOutstandingItemsStockRoomCountSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: an outstanding-items response with tokenExpired true, success
                    // false and the fixed message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                    } else {
                        // Server error bodies are parsed as ItemMainListOutstandingResponse. A
                        // null result falls back to the throwable's message with APIError false.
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
                    // Only non-null outstanding data is shown, with success forced to true.
                    response.setSuccess(true);
                    mStockTakeView.showGetOutstandingItemsForSTKRCountResponse(response);
                }
            }
        };
    }

    /**
     * Builds the outstanding-items request from the same five strings, in the same order, as the
     * counted-items request, but calls getOutstandingItemsForSTKRCountService. No value is checked
     * or defaulted here.
     */
    private Observable<ItemMainListOutstandingResponse> getOutstandingItemsStockRoomCountObservable(String stkrCode,
                                                                                                    String countNumber,
                                                                                                    String lastRow,
                                                                                                    String email,
                                                                                                    String uCode) {
        try {
            // The token and device ID are read when this runs and are placed ahead of the caller's
            // five strings.
            return getService().getOutstandingItemsForSTKRCountService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, lastRow, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A build failure is logged, and no outstanding-items request starts.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for counted items filtered by bin. It reports to
     * showGetCountedItemsSTKRSortByBinResponse, separately from the unfiltered counted-items
     * callback, although the response type is the same.
     */
    private Subscriber<ItemMainListOutstandingResponse> getCountedItemsSTKRSortByBinSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry on the bin-sorted counted list: tokenExpired true, success
                    // false and the fixed message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                    } else {
                        // The error body is parsed as ItemMainListOutstandingResponse. With no
                        // body, a fresh response carries getExceptionMessage's text and APIError
                        // false.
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
                    // A non-null bin-sorted list is shown with success true.
                    response.setSuccess(true);
                    mStockTakeView.showGetCountedItemsSTKRSortByBinResponse(response);
                }
            }
        };
    }

    /**
     * bin is the extra argument compared with the stock room count request. All values
     * are forwarded unchanged.
     */
    private Observable<ItemMainListOutstandingResponse> getCountedItemsSTKRSortByBinObservable(String stkrCode,
                                                                                                String countNumber, String bin,
                                                                                                String lastRow, String email,
                                                                                                String uCode) {
        try {
            // Eight arguments: the token, the device ID, then stkrCode, countNumber, bin, lastRow,
            // email and uCode.
            return getService().getCountedItemsSortByBinService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, bin, lastRow, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for outstanding items filtered by bin. It reports to
     * showGetOutstandingItemsSTKRSortByBinResponse, which is distinct from both counted callbacks
     * and from the unfiltered outstanding callback.
     */
    private Subscriber<ItemMainListOutstandingResponse> getOutstandingItemsSTKRSortByBinSubscriber() {
        return new DefaultSubscriber<ItemMainListOutstandingResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: the bin-sorted outstanding response has tokenExpired true and
                    // the fixed denial message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ItemMainListOutstandingResponse response
                                = new ItemMainListOutstandingResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                    } else {
                        // Server error bodies are read as ItemMainListOutstandingResponse and
                        // flagged APIError true below; the fallback gets APIError false.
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
                    // A non-null bin-sorted outstanding list is shown with success true.
                    response.setSuccess(true);
                    mStockTakeView.showGetOutstandingItemsSTKRSortByBinResponse(response);
                }
            }
        };
    }

    /**
     * Mirrors the counted sort-by-bin request, with bin third, but calls
     * getOutstandingItemsSortByBinService.
     */
    private Observable<ItemMainListOutstandingResponse> getOutstandingItemsSTKRSortByBinObservable(String stkrCode,
                                                                                                    String countNumber, String bin,
                                                                                                    String lastRow, String email,
                                                                                                    String uCode) {
        try {
            // The order of the caller strings matches the counted sort-by-bin builder, so both
            // lists can be requested with identical arguments.
            return getService().getOutstandingItemsSortByBinService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, bin, lastRow, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for recording a stock count for one item. Every branch ends in
     * showDoRecordStockCountForItemResponse, so a rejected count still reaches the view, with
     * success false and, if the server sent a body, APIError true.
     */
    private Subscriber<RecordStockCountResponse> doRecordStockCountForItemSubscriber() {
        return new DefaultSubscriber<RecordStockCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: the count is reported as failed with tokenExpired true. The
                    // view cannot tell from this response whether the count was stored.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        RecordStockCountResponse response
                                = new RecordStockCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoRecordStockCountForItemResponse(response);
                    } else {
                        // The server's error body, when present, supplies the
                        // RecordStockCountResponse the view sees, including its message.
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
                    // A non-null record result is shown with success forced to true.
                    response.setSuccess(true);
                    mStockTakeView.showDoRecordStockCountForItemResponse(response);
                }
            }
        };
    }

    /**
     * Builds the count request with bin ahead of stkrCode, followed by countNumber, itemCode, both
     * bin quantities, user, isBarcode and uCode. The quantities stay Strings all the way to the
     * service.
     */
    private Observable<RecordStockCountResponse> doRecordStockCountForItemObservable(String bin, String stkrCode,
                                                                                      String countNumber, String itemCode,
                                                                                      String bin1Quantity,
                                                                                      String bin2Quantity,
                                                                                      String user,
                                                                                      String isBarcode,
                                                                                      String uCode) {
        try {
            // Eleven values in all reach the service: the token, the device ID and the nine caller
            // strings, in the order they were received.
            return getService().doRecordStockCountForItemService(getAccessToken(), getDeviceID(), bin,
                    stkrCode, countNumber, itemCode, bin1Quantity, bin2Quantity, user, isBarcode,
                    uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A build failure is logged, and the count is not sent.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for unlocking an item after counting. Results and errors go to
     * showDoUnlockItemAfterCountResponse, with the same flag rules as the other subscribers.
     */
    private Subscriber<UnlockItemAfterCountResponse> doUnlockItemAfterCountSubscriber() {
        return new DefaultSubscriber<UnlockItemAfterCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: an unlock response with tokenExpired true and the fixed
                    // message; the unlock outcome itself is unknown.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        UnlockItemAfterCountResponse response
                                = new UnlockItemAfterCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                    } else {
                        // A server error body is parsed as UnlockItemAfterCountResponse. A null
                        // result falls back to getExceptionMessage with APIError false.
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
                    // A non-null unlock result is shown with success true.
                    response.setSuccess(true);
                    mStockTakeView.showDoUnlockItemAfterCountResponse(response);
                }
            }
        };
    }

    /**
     * countNumber, itemCode, isBarcode, uCode and email are forwarded positionally.
     * isBarcode is sent as given, with no check against known values here.
     */
    private Observable<UnlockItemAfterCountResponse> doUnlockItemAfterCountObservable(String stkrCode,
                                                                                      String countNumber, String itemCode,
                                                                                      String isBarcode,
                                                                                      String uCode, String email) {
        try {
            // uCode is passed before email, matching the order of the request method's parameters.
            return getService().doUnlockItemAfterCountService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, itemCode, isBarcode, uCode, email)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for locking an item before counting. Every branch calls
     * showDoLockItemBeforeCountResponse, so a lock that fails, for example because the token
     * expired, is reported there with success false.
     */
    private Subscriber<LockItemBeforeCountResponse> doLockItemBeforeCountSubscriber() {
        return new DefaultSubscriber<LockItemBeforeCountResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token on the lock path: tokenExpired true, success false and the
                    // fixed denial message.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        LockItemBeforeCountResponse response
                                = new LockItemBeforeCountResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoLockItemBeforeCountResponse(response);
                    } else {
                        // The error body is read as LockItemBeforeCountResponse. With no body, the
                        // response is built from getExceptionMessage and APIError is false.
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
                    // A non-null lock result is shown with success forced to true.
                    response.setSuccess(true);
                    mStockTakeView.showDoLockItemBeforeCountResponse(response);
                }
            }
        };
    }

    /**
     * Six positional strings go to doLockItemBeforeCountService. itemCode and isBarcode are
     * passed through unchanged, and the argument order must match the service method.
     */
    private Observable<LockItemBeforeCountResponse> doLockItemBeforeCountObservable(String stkrCode,
                                                                                    String countNumber,
                                                                                    String itemCode,
                                                                                    String isBarcode,
                                                                                    String uCode,
                                                                                    String email) {
        try {
            // The token and device ID come first, then stkrCode, countNumber, itemCode, isBarcode,
            // uCode and email.
            return getService().doLockItemBeforeCountService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, itemCode, isBarcode, uCode, email)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // A build failure is logged, and no lock request is made.
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the stock variant report request. Every outcome reaches
     * showDoPrintStockVariantReportResponse with success set, and APIError tells a server-sent
     * error body from a locally built one.
     */
    private Subscriber<PrintStockVariantReportResponse> doPrintStockVariantReportSubscriber() {
        return new DefaultSubscriber<PrintStockVariantReportResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: a report response with tokenExpired true and the fixed
                    // message is shown in place of any report.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        PrintStockVariantReportResponse response
                                = new PrintStockVariantReportResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showDoPrintStockVariantReportResponse(response);
                    } else {
                        // The server's error body becomes the response when it parses; otherwise
                        // the fallback uses getExceptionMessage with APIError false.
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
                    // A non-null report response is shown with success true.
                    response.setSuccess(true);
                    mStockTakeView.showDoPrintStockVariantReportResponse(response);
                }
            }
        };
    }

    /**
     * countNumber, user and userCode go to doPrintStockVariantReportService in that order, after
     * the token, device ID and stkrCode.
     */
    private Observable<PrintStockVariantReportResponse> doPrintStockVariantReportObservable(String stkrCode,
                                                                                            String countNumber,
                                                                                            String user,
                                                                                            String userCode) {
        try {
            // Four caller strings follow the token and device ID: stkrCode, countNumber, user and
            // userCode.
            return getService().doPrintStockVariantReportService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, user, userCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the missing-products list. It follows the same token-expiry, server-body and
     * fallback routes as the other subscribers, and every branch reports to
     * showMissingProductsResponse.
     */
    private Subscriber<ListMissingProductsResponse> getListMissingProductsSubscriber() {
        return new DefaultSubscriber<ListMissingProductsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // Expired token: a missing-products response with tokenExpired true and no
                    // list data.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ListMissingProductsResponse response
                                = new ListMissingProductsResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mStockTakeView.showMissingProductsResponse(response);
                    } else {
                        // The error body is parsed as ListMissingProductsResponse. A null result
                        // leads to the getExceptionMessage fallback with APIError false.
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
                if (response != null) {
                    // A non-null missing-products list is shown with success forced to true.
                    response.setSuccess(true);
                    mStockTakeView.showMissingProductsResponse(response);
                }
            }
        };
    }

    /**
     * Forwards countNumber, email and uCode unchanged to getListMissingProductsService.
     */
    private Observable<ListMissingProductsResponse> getListMissingProductsObservable(String stkrCode,
                                                                                     String countNumber,
                                                                                     String email,
                                                                                     String uCode) {
        try {
            // The token and device ID are followed by stkrCode, countNumber, email and uCode.
            return getService().getListMissingProductsService(getAccessToken(), getDeviceID(), stkrCode,
                    countNumber, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(StockTakePresenterImpl.class.getSimpleName(), e.toString());
        }
        return null;
    }

    /**
     * Casts the inherited service on every call and keeps no reference of its own. Each observable
     * builder calls this inside its try, so a service that is not a StockTakeService ends up in
     * that builder's log-and-return-null path.
     */
    private StockTakeService getService() {
        return (StockTakeService) mService;
    }
}
