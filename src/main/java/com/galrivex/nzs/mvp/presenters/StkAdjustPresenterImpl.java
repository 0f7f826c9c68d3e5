/*
 * Sends four kinds of stock-adjustment request (config, PO item lookup by product code, submit,
 * and SKU product detail) through StkAdjustService and turns each outcome into a response object
 * for the attached StkAdjustView. For each request, a builder method makes an Observable that runs
 * on the background scheduler and delivers on the main scheduler. A matching DefaultSubscriber
 * then either marks the response successful or builds a failed one carrying success, APIError and
 * tokenExpired flags. attachView must run before any request, because subscribers read the view
 * when they are created and when results arrive.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.domain.StkAdjustService;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.StkAdjustView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class StkAdjustPresenterImpl extends BasePresenter implements StkAdjustPresenter {
    private static final String TAG = StkAdjustPresenterImpl.class.getSimpleName();
    /**
     * Set only by attachView. The callbacks read this field when a result arrives, not when the
     * request starts, so the view attached at delivery time is the one called.
     */
    private StkAdjustView mStkAdjustView;

    /**
     * Holds only the config request, so a new config call can cancel the old one even after the
     * shared subscription field has been overwritten by another request type.
     */
    private Subscription mConfigSubscription;

    /**
     * The Service passed here must be a StkAdjustService, because getService casts mService to
     * that type on every request.
     */
    public StkAdjustPresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    @Override
    public void getStkAdjustConfig(String userEmail, String userCode) {
        // Each request overwrites the shared subscription field, so only the latest call is held
        // here. An earlier config request still running is unsubscribed first.
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        // The chained assignment points both the base class's subscription and the config-only
        // handle at the same subscription.
        subscription = mConfigSubscription = getStkAdjustConfigObservable(userEmail, userCode).subscribe(getStkAdjustConfigSubscriber());
    }

    @Override
    public void getPOItemsByProductCode(String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode) {
        // No earlier lookup is unsubscribed here. The shared field is simply replaced with the
        // newest subscription.
        subscription = doPOItemByProductCodeObservable(poNumber,productCode,sequence,customerNo,email, contractorNo,uCode).subscribe(doPOItemByProductCodeSubscriber());
    }

    @Override
    public void submitStkAdjust(StkAdjustSubmitRequest request) {
        // As with the PO lookup, an earlier submit still in flight is not cancelled. Only the
        // newest submit is kept in the shared field.
        subscription = submitStkAdjustObservable(request).subscribe(submitStkAdjustSubscriber());
    }

    @Override
    public void getProductDetailForSku(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        // Replaces the shared subscription without cancelling an earlier detail request.
        subscription = getProductDetailForSkuObservable(stkrCode, countNumber, itemCode, isBarcode, email, uCode).subscribe(getProductDetailForSkuSubscriber());
    }

    @Override
    public void attachView(View v) {
        // A view of any other type is ignored, and both view fields keep their earlier values.
        if (v instanceof StkAdjustView) {
            // Sets the base mView and the typed view together. mView is what each
            // DefaultSubscriber receives when it is built.
            mView = mStkAdjustView = ((StkAdjustView) v);
        }
    }

    private Subscriber<StkAdjustConfigResponse> getStkAdjustConfigSubscriber() {
        // Each onError path builds a response with success false and passes it to
        // showStkAdjustConfigResponse, so the view handles failures through the same method as
        // results. Because of observeOn, the view is called on the main scheduler.
        return new DefaultSubscriber<StkAdjustConfigResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    // The cast assumes the service reports failures as RetrofitException, which
                    // supplies both the error kind and the error body parsing used below.
                    RetrofitException error = (RetrofitException) e;
                    // For an expired token the error body is not read. Instead the view gets a
                    // fixed message with tokenExpired set, which lets it tell this case apart from
                    // other failures.
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) { // Token expires
                        StkAdjustConfigResponse tokenExpired = new StkAdjustConfigResponse();
                        tokenExpired.setSuccess(false);
                        tokenExpired.setTokenExpired(true);
                        tokenExpired.setMessage("The resource owner or authorization server denied the request.");
                        mStkAdjustView.showStkAdjustConfigResponse(tokenExpired);
                    } else {
                        // Handle error
                        StkAdjustConfigResponse errBody = error.getErrorBodyAs(StkAdjustConfigResponse.class);
                        // No parsable body means the failure did not come from the server's
                        // payload. The message is taken from the exception, and APIError is false.
                        if (errBody == null) {
                            errBody = new StkAdjustConfigResponse();
                            errBody.setMessage(StkAdjustPresenterImpl.this.getExceptionMessage(e));
                            errBody.setAPIError(false);
                        } else {
                            // The server's body was parsed, so its own message stays, and APIError
                            // true records that the server sent it.
                            errBody.setAPIError(true);
                        }
                        // Set after both branches, so every error object reaching the view reports
                        // success false.
                        errBody.setSuccess(false);
                        mStkAdjustView.showStkAdjustConfigResponse(errBody);
                    }
                } catch (IOException ee) {
                    // Unexpected error
                    StkAdjustConfigResponse errBody1 = new StkAdjustConfigResponse();
                    // Reached when getErrorBodyAs throws IOException while reading the body. The
                    // view then gets a generic message with APIError false.
                    errBody1.setSuccess(false);
                    errBody1.setAPIError(false);
                    errBody1.setMessage("An error occured. Please try again later.");
                    mStkAdjustView.showStkAdjustConfigResponse(errBody1);
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(StkAdjustConfigResponse stkAdjustConfigResponse) {
                // A null result is dropped and the view is not called at all.
                if (stkAdjustConfigResponse != null) {
                    // success is set here because the view uses this same flag to tell real
                    // results from the error objects built in onError.
                    stkAdjustConfigResponse.setSuccess(true);
                    mStkAdjustView.showStkAdjustConfigResponse(stkAdjustConfigResponse);
                }
            }
        };
    }

    /**
     * The access token and device ID come from the base presenter. If building the call throws,
     * the exception is logged and null is returned instead of an Observable.
     */
    private Observable<StkAdjustConfigResponse> getStkAdjustConfigObservable(String userEmail, String userCode) {
        try {
            return getService().getStockDataService(getAccessToken(), getDeviceID(), userEmail, userCode).subscribeOn(scheduler.backgroundThread()).observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Same error mapping as the config subscriber, delivered to showPOItemsByProductCodeResponse.
     * On success it also fills in the product specification.
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> doPOItemByProductCodeSubscriber() {
        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) { // Token expires
                        ProductByCodeFeaturedItemsResponse tokenExpired = new ProductByCodeFeaturedItemsResponse();
                        tokenExpired.setSuccess(false);
                        tokenExpired.setTokenExpired(true);
                        tokenExpired.setMessage("The resource owner or authorization server denied the request.");
                        mStkAdjustView.showPOItemsByProductCodeResponse(tokenExpired);
                    } else {
                        // Handle error
                        ProductByCodeFeaturedItemsResponse errBody = error.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (errBody == null) {
                            errBody = new ProductByCodeFeaturedItemsResponse();
                            errBody.setMessage(StkAdjustPresenterImpl.this.getExceptionMessage(e));
                            errBody.setAPIError(false);
                        } else {
                            errBody.setAPIError(true);
                        }
                        errBody.setSuccess(false);
                        mStkAdjustView.showPOItemsByProductCodeResponse(errBody);
                    }
                } catch (IOException ee) {
                    // Unexpected error
                    ProductByCodeFeaturedItemsResponse errBody1 = new ProductByCodeFeaturedItemsResponse();
                    errBody1.setSuccess(false);
                    errBody1.setAPIError(false);
                    errBody1.setMessage("An error occured. Please try again later.");
                    mStkAdjustView.showPOItemsByProductCodeResponse(errBody1);
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    // The ItmExtDesc value is converted with CommonUtils.convertXMLFile and stored
                    // as productSpecification. When it is null, productSpecification is not set
                    // here.
                    if(response.getItmExtDescJson() != null){
                        response.setProductSpecification(CommonUtils.getInstance().convertXMLFile(response.getItmExtDescJson()));
                    }
                    mStkAdjustView.showPOItemsByProductCodeResponse(response);
                }
            }
        };
    }

    /**
     * Public counterpart of the config builder. It uses the same schedulers, and if building
     * throws it logs and returns null.
     */
    public Observable<ProductByCodeFeaturedItemsResponse> doPOItemByProductCodeObservable(String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode) {
        try {
            return getService().getPOItemsByProductCodeService(getAccessToken(), getDeviceID(), poNumber, productCode, sequence, customerNo, email, contractorNo, uCode).subscribeOn(scheduler.backgroundThread()).observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Same three error cases (expired token, parsed server body, unreadable body), all delivered
     * to showSubmitStkAdjustResponse.
     */
    public Subscriber<StkAdjustSubmitResponse> submitStkAdjustSubscriber() {
        return new DefaultSubscriber<StkAdjustSubmitResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) { // Token expires
                        StkAdjustSubmitResponse tokenExpired = new StkAdjustSubmitResponse();
                        tokenExpired.setSuccess(false);
                        tokenExpired.setTokenExpired(true);
                        tokenExpired.setMessage("The resource owner or authorization server denied the request.");
                        mStkAdjustView.showSubmitStkAdjustResponse(tokenExpired);
                    } else {
                        // Handle error
                        StkAdjustSubmitResponse errBody = error.getErrorBodyAs(StkAdjustSubmitResponse.class);
                        if (errBody == null) {
                            errBody = new StkAdjustSubmitResponse();
                            errBody.setMessage(StkAdjustPresenterImpl.this.getExceptionMessage(e));
                            errBody.setAPIError(false);
                        } else {
                            errBody.setAPIError(true);
                        }
                        errBody.setSuccess(false);
                        mStkAdjustView.showSubmitStkAdjustResponse(errBody);
                    }
                } catch (IOException ee) {
                    // Unexpected error
                    StkAdjustSubmitResponse errBody1 = new StkAdjustSubmitResponse();
                    errBody1.setSuccess(false);
                    errBody1.setAPIError(false);
                    errBody1.setMessage("An error occured. Please try again later.");
                    mStkAdjustView.showSubmitStkAdjustResponse(errBody1);
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(StkAdjustSubmitResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mStkAdjustView.showSubmitStkAdjustResponse(response);
                }
            }
        };
    }

    /**
     * Sends the caller's request object unchanged along with the token and device ID.
     */
    public Observable<StkAdjustSubmitResponse> submitStkAdjustObservable(StkAdjustSubmitRequest request) {
        try {
            return getService().submitStkAdjustService(getAccessToken(), getDeviceID(), request).subscribeOn(scheduler.backgroundThread()).observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Same error mapping, delivered to showGetProductDetailForSkuResponse. On success the
     * specification is converted as in the PO lookup.
     */
    private Subscriber<BinItemResponse> getProductDetailForSkuSubscriber() {
        return new DefaultSubscriber<BinItemResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) { // Token expires
                        BinItemResponse tokenExpired = new BinItemResponse();
                        tokenExpired.setSuccess(false);
                        tokenExpired.setTokenExpired(true);
                        tokenExpired.setMessage("The resource owner or authorization server denied the request.");
                        mStkAdjustView.showGetProductDetailForSkuResponse(tokenExpired);
                    } else {
                        // Handle error
                        BinItemResponse errBody = error.getErrorBodyAs(BinItemResponse.class);
                        if (errBody == null) {
                            errBody = new BinItemResponse();
                            errBody.setMessage(StkAdjustPresenterImpl.this.getExceptionMessage(e));
                            errBody.setAPIError(false);
                        } else {
                            errBody.setAPIError(true);
                        }
                        errBody.setSuccess(false);
                        mStkAdjustView.showGetProductDetailForSkuResponse(errBody);
                    }
                } catch (IOException ee) {
                    // Unexpected error
                    BinItemResponse errBody1 = new BinItemResponse();
                    errBody1.setSuccess(false);
                    errBody1.setAPIError(false);
                    errBody1.setMessage("An error occured. Please try again later.");
                    mStkAdjustView.showGetProductDetailForSkuResponse(errBody1);
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(BinItemResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    if(response.getItmExtDescJson() != null){
                        response.setProductSpecification(CommonUtils.getInstance().convertXMLFile(response.getItmExtDescJson()));
                    }
                    mStkAdjustView.showGetProductDetailForSkuResponse(response);
                }
            }
        };
    }

    /**
     * Same pattern as the other builders: background subscribe, main-thread delivery, and null if
     * building throws.
     */
    private Observable<BinItemResponse> getProductDetailForSkuObservable(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        try {
            return getService().getProductDetailForSkuService(getAccessToken(), getDeviceID(), stkrCode, countNumber, itemCode, isBarcode, email, uCode).subscribeOn(scheduler.backgroundThread()).observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * The cast succeeds only if the constructor was given a StkAdjustService.
     */
    private StkAdjustService getService() {
        return (StkAdjustService) mService;
    }
}
