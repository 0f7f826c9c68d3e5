/*
 * Drives the purchase-order receiving screen: each public request method builds an RxJava call on
 * a PORService, runs it on the scheduler's background thread and delivers the outcome on its main
 * thread to the attached PORView. Every request pairs an observable builder with a subscriber
 * builder. The subscriber turns both results and failures into a response object of the call's own
 * type, with success, token-expiry and API-error flags set, and passes it to one show method on
 * the view. Results can only reach the view after attachView has stored a PORView in the shared
 * mPORView field. The handle of the latest subscription is kept in the inherited subscription
 * field.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PORService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.PORView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter whose nine public request methods each start one service call and route its outcome to
 * a matching PORView show method.
 */
public class PORPresenterImpl extends BasePresenter implements PORPresenter {

    /**
     * Log tag used when building a service observable throws.
     */
    private static final String TAG = PORPresenterImpl.class.getSimpleName();

    /**
     * Typed view used by every onNext and onError below; it is assigned only in attachView, so a
     * PORView must be attached before any request completes.
     */
    private PORView mPORView;

    /**
     * All dependencies go to the base class; the scheduler supplies the background and main
     * threads used by every observable here, and the Service must be a PORService for getService
     * to work.
     */
    public PORPresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    @Override
    public void getReceiptDetails(PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        // subscribe returns the Subscription, which replaces whatever the inherited subscription
        // field held before, so that field only refers to the most recent request started by any
        // of these methods.
        subscription = doReceiptDetailsObservable(poGetReciepDetailsRequest).subscribe(doReceiptDetailsSubscriber());
    }

    @Override
    public void getPOOutStandingDetails(PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        // Takes the same request type as getReceiptDetails but calls a different service method
        // and reports through showPOOutStandingDetailsResponse.
        subscription = doPOOutStandingDetailsObservable(poGetReciepDetailsRequest).subscribe(doPOOutStandingDetailsSubscriber());
    }

    @Override
    public void getPOItemsByWebId(String poNumber, String webId, String sequence,
                                  String customerNo, String email, String contractorNo, String uCode) {

        // Looks a PO item up by web id; the result has the same type as the product code lookup
        // but goes to showPOItemsByWebIdResponse.
        subscription = doPOItemsByWebIdObservable(poNumber, webId, sequence, customerNo,
                email, contractorNo, uCode).subscribe(doPOItemsByWebIdSubscriber());
    }

    @Override
    public void getPOItemsByProductCode(String poNumber, String productCode, String sequence,
                                        String customerNo, String email, String contractorNo, String uCode) {

        // Seven string arguments are forwarded unchanged, in this order, to the observable
        // builder.
        subscription = doPOItemByProductCodeObservable(poNumber, productCode, sequence, customerNo,
                email, contractorNo, uCode).subscribe(doPOItemByProductCodeSubscriber());
    }

    @Override
    public void getWholeOrderReceiptDetails(PoWholeOrdereRecieptRequest poWholeOrderRecieptRequest) {

        // Whole-order receipt: request and response types are shared with getAddUnit, and only the
        // service call and the view method differ.
        subscription = doWholeOrderReceiptDetailsObservable(poWholeOrderRecieptRequest).subscribe(doWholeOrderReceiptDetailsSubscriber());
    }

    @Override
    public void getAddUnit(PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {

        // Reuses the whole-order request and response types, yet reports through
        // showAddUnitResponse, so the view can tell the two flows apart even though the payloads
        // are alike.
        subscription = doPOAddUnitObservable(poWholeOrdereRecieptRequest).subscribe(doPOAddUnitSubscriber());
    }

    @Override
    public void setNewBarcode(SetNewBarcodeRequest setNewBarcodeRequest) {

        // Sends a new barcode assignment and reports through showSetNewBarcodeResponse.
        subscription = setNewBarcodeObservable(setNewBarcodeRequest).subscribe(setNewBarcodeSubscriber());
    }

    @Override
    public void lockUnlock(LockUnlockRequest lockUnlockRequest) {

        // Sends the lock or unlock request and reports through showLockUnlockResponse.
        subscription = lockUnlockObservable(lockUnlockRequest).subscribe(lockUnlockSubscriber());
    }

    @Override
    public void printLabel(PrintLabelsRequest printLabelsRequest) {

        // Label printing is the one flow whose success flag comes from the response body rather
        // than from delivery alone; see printLabelSubscriber.
        subscription = printLabelsObservable(printLabelsRequest).subscribe(printLabelSubscriber());
    }

    @Override
    public void attachView(View view) {

        // Views that are not a PORView are ignored, leaving both view fields as they were.
        if (view instanceof PORView) {
            // The chained assignment sets the base-class mView, which each DefaultSubscriber is
            // built with, and the typed mPORView used for the show calls.
            mView = mPORView = (PORView) view;
        }
    }

    /**
     * If building the call throws, the exception is only logged and null is returned instead of an
     * observable.
     */
    public Observable<PoRecieptDetailsResponse> doReceiptDetailsObservable(PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        try {

            // The access token and device id are read each time an observable is built rather than
            // kept in this class; subscribeOn moves the network work off the main thread and
            // observeOn brings callbacks back to it for the view.
            return getService().getPOReceiptDetailsService(getAccessToken(), getDeviceID(), poGetReciepDetailsRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Built per request, so every call gets a fresh subscriber bound to the mView present at that
     * moment; only onError and onNext are overridden here.
     */
    public Subscriber<PoRecieptDetailsResponse> doReceiptDetailsSubscriber() {

        return new DefaultSubscriber<PoRecieptDetailsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    // The handler relies on every error that reaches it being a RetrofitException,
                    // whose kind and error body drive the three outcomes below.
                    RetrofitException retrofitException = (RetrofitException) e;

                    // An expired token short-circuits body parsing: the view gets a fixed denial
                    // message with tokenExpired true so it can react to the expiry itself.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        PoRecieptDetailsResponse errorResponse = new PoRecieptDetailsResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showReceiptDetailsResponse(errorResponse);

                    } else {
                        // Tries to read the HTTP error body as the same response type the call
                        // normally returns; reading it can throw the IOException handled below.
                        PoRecieptDetailsResponse errorResponse = retrofitException.getErrorBodyAs(PoRecieptDetailsResponse.class);

                        // No usable body: the message comes from the exception through
                        // getExceptionMessage, and APIError false marks the failure as not coming
                        // from a server reply.
                        if (errorResponse == null) {
                            errorResponse = new PoRecieptDetailsResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            // A parsed body keeps the server's own fields and message; APIError
                            // true tells the view that the server reported the failure.
                            errorResponse.setAPIError(true);
                        }
                        // Set after both branches so a parsed error body is reported as a failure
                        // even when its own success field says otherwise.
                        errorResponse.setSuccess(false);
                        mPORView.showReceiptDetailsResponse(errorResponse);
                    }

                } catch (IOException t) {
                    // Reading the error body failed, so the view gets a generic retry message with
                    // both flags false and the stack trace is printed.
                    PoRecieptDetailsResponse errorResponse = new PoRecieptDetailsResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showReceiptDetailsResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(PoRecieptDetailsResponse response) {

                // A null emission is dropped and the view is not called.
                if (response != null) {

                    // Any non-null reply counts as success regardless of the success value it was
                    // parsed with.
                    response.setSuccess(true);
                    mPORView.showReceiptDetailsResponse(response);
                }
            }
        };
    }

    /**
     * Same call layout as doReceiptDetailsObservable, against the outstanding-details service
     * method.
     */
    public Observable<POOutStandingDetailResponse> doPOOutStandingDetailsObservable(PoGetReciepDetailsRequest poGetReciepDetailsRequest) {

        try {

            return getService().getPOOutStandingDetailsService(getAccessToken(), getDeviceID(), poGetReciepDetailsRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Same three-way error mapping as the receipt-details subscriber, all reported through
     * showPOOutStandingDetailsResponse.
     */
    public Subscriber<POOutStandingDetailResponse> doPOOutStandingDetailsSubscriber() {

        return new DefaultSubscriber<POOutStandingDetailResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    // The token-expiry and error-body handling in this and the later subscribers
                    // follows the receipt-details subscriber step for step, changing only the
                    // response type and the view method.
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        POOutStandingDetailResponse errorResponse = new POOutStandingDetailResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showPOOutStandingDetailsResponse(errorResponse);

                    } else {
                        POOutStandingDetailResponse errorResponse = retrofitException.getErrorBodyAs(POOutStandingDetailResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new POOutStandingDetailResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showPOOutStandingDetailsResponse(errorResponse);
                    }

                } catch (IOException t) {
                    POOutStandingDetailResponse errorResponse = new POOutStandingDetailResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showPOOutStandingDetailsResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(POOutStandingDetailResponse response) {

                if (response != null) {

                    // A non-null reply is marked successful before it reaches the view.
                    response.setSuccess(true);
                    mPORView.showPOOutStandingDetailsResponse(response);
                }
            }
        };
    }

    /**
     * Whole-order receipt call; on a build failure the error is logged and null returned, as in
     * the other builders.
     */
    public Observable<POWholeOrderReceiptResponse> doWholeOrderReceiptDetailsObservable(PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {

        try {

            return getService().getWholeOrderReceiptService(getAccessToken(), getDeviceID(), poWholeOrdereRecieptRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Maps outcomes of the whole-order receipt call onto POWholeOrderReceiptResponse for
     * showPOWholeOrderReceiptResponse.
     */
    public Subscriber<POWholeOrderReceiptResponse> doWholeOrderReceiptDetailsSubscriber() {

        return new DefaultSubscriber<POWholeOrderReceiptResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        POWholeOrderReceiptResponse errorResponse = new POWholeOrderReceiptResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showPOWholeOrderReceiptResponse(errorResponse);

                    } else {
                        // Error body parsed as POWholeOrderReceiptResponse; a null result falls
                        // back to the exception message with APIError false.
                        POWholeOrderReceiptResponse errorResponse = retrofitException.getErrorBodyAs(POWholeOrderReceiptResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new POWholeOrderReceiptResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showPOWholeOrderReceiptResponse(errorResponse);
                    }

                } catch (IOException t) {
                    POWholeOrderReceiptResponse errorResponse = new POWholeOrderReceiptResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showPOWholeOrderReceiptResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(POWholeOrderReceiptResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    mPORView.showPOWholeOrderReceiptResponse(response);
                }
            }
        };
    }

    /**
     * Product code lookup of an item on the given PO; the seven caller strings are forwarded after
     * the token and device id.
     */
    public Observable<ProductByCodeFeaturedItemsResponse> doPOItemByProductCodeObservable(String poNumber, String productCode,
                                                                                          String sequence, String customerNo, String email,
                                                                                          String contractorNo, String uCode) {

        try {

            // Arguments are positional and must match the service signature. The device id from
            // getDeviceID() goes first, and the caller's productCode is passed separately after
            // poNumber.
            return getService().getPOItemsByProductCodeService(getAccessToken(), getDeviceID(), poNumber, productCode,
                    sequence, customerNo, email, contractorNo, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Both item lookup subscribers add a conversion step in onNext that the other subscribers
     * lack.
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> doPOItemByProductCodeSubscriber() {

        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        ProductByCodeFeaturedItemsResponse errorResponse = new ProductByCodeFeaturedItemsResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showPOItemsByProductCodeResponse(errorResponse);

                    } else {
                        // Error body parsed as ProductByCodeFeaturedItemsResponse, the same type
                        // the success path emits.
                        ProductByCodeFeaturedItemsResponse errorResponse = retrofitException.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new ProductByCodeFeaturedItemsResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showPOItemsByProductCodeResponse(errorResponse);
                    }

                } catch (IOException t) {
                    ProductByCodeFeaturedItemsResponse errorResponse = new ProductByCodeFeaturedItemsResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showPOItemsByProductCodeResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    // When itmExtDescJson is present it is converted through
                    // CommonUtils.convertXMLFile and stored as the product specification before
                    // the view sees the response; when absent the specification is left unset and
                    // the response is still shown.
                    if (response.getItmExtDescJson() != null) {
                        response.setProductSpecification(CommonUtils.getInstance().convertXMLFile(response.getItmExtDescJson()));
                    }
                    mPORView.showPOItemsByProductCodeResponse(response);
                }
            }
        };
    }

    /**
     * Web id lookup of an item on the given PO, returning the same response type as the product
     * code lookup.
     */
    public Observable<ProductByCodeFeaturedItemsResponse> doPOItemsByWebIdObservable(String poNumber, String webId,
                                                                                     String sequence, String customerNo, String email,
                                                                                     String contractorNo, String uCode) {

        try {

            // Same argument layout as the product code lookup, with webId in the
            // productCode position. Both lookups deliver a ProductByCodeFeaturedItemsResponse.
            return getService().getPOItemsByWebIdService(getAccessToken(), getDeviceID(), poNumber, webId,
                    sequence, customerNo, email, contractorNo, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Mirrors the product code subscriber exactly, except that every outcome goes to
     * showPOItemsByWebIdResponse.
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> doPOItemsByWebIdSubscriber() {

        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        ProductByCodeFeaturedItemsResponse errorResponse = new ProductByCodeFeaturedItemsResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showPOItemsByWebIdResponse(errorResponse);

                    } else {
                        ProductByCodeFeaturedItemsResponse errorResponse = retrofitException.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new ProductByCodeFeaturedItemsResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showPOItemsByWebIdResponse(errorResponse);
                    }

                } catch (IOException t) {
                    ProductByCodeFeaturedItemsResponse errorResponse = new ProductByCodeFeaturedItemsResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showPOItemsByWebIdResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    // Same specification conversion as the product code path, so both lookups hand
                    // the view a response prepared the same way.
                    if (response.getItmExtDescJson() != null) {
                        response.setProductSpecification(CommonUtils.getInstance().convertXMLFile(response.getItmExtDescJson()));
                    }
                    mPORView.showPOItemsByWebIdResponse(response);
                }
            }
        };
    }

    /**
     * Add-unit call; it shares the whole-order request and response types but uses its own service
     * method.
     */
    public Observable<POWholeOrderReceiptResponse> doPOAddUnitObservable(PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {

        try {

            return getService().getAddUnitService(getAccessToken(), getDeviceID(), poWholeOrdereRecieptRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Error and success handling match the whole-order subscriber, reported through
     * showAddUnitResponse instead.
     */
    public Subscriber<POWholeOrderReceiptResponse> doPOAddUnitSubscriber() {

        return new DefaultSubscriber<POWholeOrderReceiptResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        POWholeOrderReceiptResponse errorResponse = new POWholeOrderReceiptResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showAddUnitResponse(errorResponse);

                    } else {
                        // Error body parsed as POWholeOrderReceiptResponse, as in the whole-order
                        // flow.
                        POWholeOrderReceiptResponse errorResponse = retrofitException.getErrorBodyAs(POWholeOrderReceiptResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new POWholeOrderReceiptResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showAddUnitResponse(errorResponse);
                    }

                } catch (IOException t) {
                    POWholeOrderReceiptResponse errorResponse = new POWholeOrderReceiptResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showAddUnitResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(POWholeOrderReceiptResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    mPORView.showAddUnitResponse(response);
                }
            }
        };
    }

    /**
     * New-barcode call built on the background scheduler and observed on the main thread.
     */
    public Observable<SetNewBarcodeResponse> setNewBarcodeObservable(SetNewBarcodeRequest setNewBarcodeRequest) {

        try {

            return getService().setNewBarcodeService(getAccessToken(), getDeviceID(), setNewBarcodeRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Maps barcode-update outcomes onto SetNewBarcodeResponse for showSetNewBarcodeResponse.
     */
    public Subscriber<SetNewBarcodeResponse> setNewBarcodeSubscriber() {

        return new DefaultSubscriber<SetNewBarcodeResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        SetNewBarcodeResponse errorResponse = new SetNewBarcodeResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showSetNewBarcodeResponse(errorResponse);

                    } else {
                        // A parsed body is kept with APIError true; a null one falls back to the
                        // exception message.
                        SetNewBarcodeResponse errorResponse = retrofitException.getErrorBodyAs(SetNewBarcodeResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new SetNewBarcodeResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showSetNewBarcodeResponse(errorResponse);
                    }

                } catch (IOException t) {
                    SetNewBarcodeResponse errorResponse = new SetNewBarcodeResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showSetNewBarcodeResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(SetNewBarcodeResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    mPORView.showSetNewBarcodeResponse(response);
                }
            }
        };
    }

    /**
     * Lock or unlock call; the request object decides which action is asked for.
     */
    public Observable<LockUnlockResponse> lockUnlockObservable(LockUnlockRequest lockUnlockRequest) {

        try {

            return getService().lockUnlockService(getAccessToken(), getDeviceID(), lockUnlockRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Maps lock and unlock outcomes onto LockUnlockResponse for showLockUnlockResponse.
     */
    public Subscriber<LockUnlockResponse> lockUnlockSubscriber() {

        return new DefaultSubscriber<LockUnlockResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        LockUnlockResponse errorResponse = new LockUnlockResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showLockUnlockResponse(errorResponse);

                    } else {
                        // Error body parsed as LockUnlockResponse; the same null fallback and flag
                        // rules apply.
                        LockUnlockResponse errorResponse = retrofitException.getErrorBodyAs(LockUnlockResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new LockUnlockResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showLockUnlockResponse(errorResponse);
                    }

                } catch (IOException t) {
                    LockUnlockResponse errorResponse = new LockUnlockResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showLockUnlockResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(LockUnlockResponse response) {

                if (response != null) {

                    response.setSuccess(true);
                    mPORView.showLockUnlockResponse(response);
                }
            }
        };
    }

    /**
     * Label print call built like the other observable builders.
     */
    public Observable<PrintLabelsResponse> printLabelsObservable(PrintLabelsRequest printLabelsRequest) {

        try {

            return getService().printLabelsService(getAccessToken(), getDeviceID(), printLabelsRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception ex) {

            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * Error handling matches the other subscribers; the success path alone reads a field from the
     * reply.
     */
    public Subscriber<PrintLabelsResponse> printLabelSubscriber() {

        return new DefaultSubscriber<PrintLabelsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;

                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {

                        PrintLabelsResponse errorResponse = new PrintLabelsResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPORView.showLabelPrintResponse(errorResponse);

                    } else {
                        // Error body parsed as PrintLabelsResponse, with the usual APIError rule.
                        PrintLabelsResponse errorResponse = retrofitException.getErrorBodyAs(PrintLabelsResponse.class);

                        if (errorResponse == null) {
                            errorResponse = new PrintLabelsResponse();
                            errorResponse.setMessage(getExceptionMessage(e));
                            errorResponse.setAPIError(false);
                        } else {
                            errorResponse.setAPIError(true);
                        }
                        errorResponse.setSuccess(false);
                        mPORView.showLabelPrintResponse(errorResponse);
                    }

                } catch (IOException t) {
                    PrintLabelsResponse errorResponse = new PrintLabelsResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPORView.showLabelPrintResponse(errorResponse);
                    t.printStackTrace();
                }
            }

            @Override
            public void onNext(PrintLabelsResponse response) {

                if (response != null) {

                    // Success follows the status string, compared case-sensitively with "true": a
                    // status of "true" gives success true, while "True", "false" or "1" all give
                    // false, and the response is shown either way.
                    response.setSuccess(response.getStatus().equals("true") ? true : false);
                    mPORView.showLabelPrintResponse(response);
                }
            }
        };
    }

    /**
     * Narrows the base-class mService to PORService, so the Service passed to the constructor must
     * be a PORService for any request method to work.
     */
    private PORService getService() {

        return (PORService) mService;
    }
}
