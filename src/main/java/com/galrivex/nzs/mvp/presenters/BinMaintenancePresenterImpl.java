/*
 * Runs two bin-maintenance calls through the bin maintenance service and passes each outcome,
 * success or failure, to the attached BinMaintenanceView as a response object. Each public method
 * builds an Observable that subscribes on the background scheduler and delivers on the main
 * thread, then subscribes a DefaultSubscriber. Its onNext marks the item successful, and its
 * onError turns the error into a failed response carrying a message plus a token-expired or
 * API-error flag. Both calls store into the inherited subscription slot, so a newer call replaces
 * the reference to an older one. A BinMaintenanceView must be attached before any request, since
 * the subscribers call it directly.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.BinMaintenanceService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.BinMaintenanceView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class BinMaintenancePresenterImpl extends BasePresenter implements BinMaintenancePresenter {

    private static final String TAG = "BinMainPresenterImpl";
    /**
     * Set only by attachView when it receives a BinMaintenanceView; the subscribers call it
     * without a null check.
     */
    private BinMaintenanceView mBinMaintenanceView;

    /**
     * Default Constructor
     */
    public BinMaintenancePresenterImpl(Activity activity, Service mService, IScheduler scheduler) {
        super(activity, mService, scheduler);
    }

    /**
     * A view of any other type is ignored, leaving both mView and mBinMaintenanceView as they
     * were.
     */
    @Override
    public void attachView(View view) {
        if(view instanceof BinMaintenanceView) {
            mBinMaintenanceView = (BinMaintenanceView) view;
            this.mView = mBinMaintenanceView;
        }
    }

    /**
     * Casts the injected Service; a Service of another type throws ClassCastException inside the
     * observable builders' try blocks, where it is logged and null is returned.
     */
    private BinMaintenanceService getService() {
        return (BinMaintenanceService)mService;
    }

    @Override
    public void getProductDetailForSku(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        // The subscriber is created at call time, so it captures mView as it is when the request
        // starts.
        this.subscription = getProductDetailForSkuObservable(stkrCode, countNumber, itemCode, isBarcode, email, uCode)
                .subscribe(getProductDetailForSkuSubscriber());
    }

    @Override
    public void getBinMaintenance(GetBinMaintenanceRequest mGetBinMaintenanceRequest) {
        this.subscription = getBinMaintenanceObservable(mGetBinMaintenanceRequest)
                .subscribe(getBinMaintenanceSubscriber());
    }



    /**
     * The access token and device id go ahead of the caller's arguments; getDeviceID may create
     * and persist a GUID on first use. Any exception while building the call is logged and null is
     * returned.
     */
    private Observable<BinItemResponse> getProductDetailForSkuObservable(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        try {
            return getService().getProductDetailForSkuService(getAccessToken(), getDeviceID(), stkrCode, countNumber, itemCode, isBarcode, email, uCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    private Subscriber<BinItemResponse> getProductDetailForSkuSubscriber() {
        return new DefaultSubscriber<BinItemResponse>(mView) {
            @Override
            public void onNext(BinItemResponse item) {
                // A null item is dropped, so the view receives nothing for it.
                if(item != null) {
                    item.setSuccess(true);
                    // The extended description is converted into the product specification through
                    // CommonUtils only when it is present; otherwise the specification is left
                    // untouched.
                    if(item.getItmExtDescJson() != null) {
                        item.setProductSpecification(CommonUtils.getInstance().convertXMLFile(item.getItmExtDescJson()));
                    }
                    mBinMaintenanceView.showGetProductDetailForSkuResponse(item);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A throwable that is not a RetrofitException gets the generic message from
                // getExceptionMessage and is flagged as not an API error.
                if (!(throwable instanceof RetrofitException)) {
                    BinItemResponse mBinItemResponse = new BinItemResponse();
                    mBinItemResponse.setSuccess(false);
                    mBinItemResponse.setAPIError(false);
                    mBinItemResponse.setMessage(getExceptionMessage(throwable));
                    mBinMaintenanceView.showGetProductDetailForSkuResponse(mBinItemResponse);
                    return;
                }
                try {
                    RetrofitException mRetrofitException = (RetrofitException) throwable;
                    // A 403 (EXPIRED) produces a token-expired response with a fixed message, and
                    // the error body is not read.
                    if (mRetrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        BinItemResponse mBinItemResponse = new BinItemResponse();
                        mBinItemResponse.setSuccess(false);
                        mBinItemResponse.setTokenExpired(true);
                        mBinItemResponse.setMessage("The resource owner or authorization server denied the request.");
                        mBinMaintenanceView.showGetProductDetailForSkuResponse(mBinItemResponse);
                    } else {
                        // For HTTP errors the server's error body is parsed as BinItemResponse and
                        // flagged as an API error. NETWORK and UNEXPECTED errors have no response,
                        // so a new object carries the kind's text; e.g. NETWORK gives the message
                        // about connecting to the servers, with APIError false.
                        BinItemResponse mBinItemResponse = mRetrofitException.getErrorBodyAs(BinItemResponse.class);
                        if (mBinItemResponse == null) {
                            mBinItemResponse = new BinItemResponse();
                            mBinItemResponse.setMessage(getExceptionMessage(throwable));
                            mBinItemResponse.setAPIError(false);
                        } else {
                            mBinItemResponse.setAPIError(true);
                        }
                        mBinItemResponse.setSuccess(false);
                        mBinMaintenanceView.showGetProductDetailForSkuResponse(mBinItemResponse);
                    }
                } catch(IOException e) {
                    // Reached when converting the error body fails; the view still gets a failed
                    // response with the generic message.
                    BinItemResponse mBinItemResponse = new BinItemResponse();
                    mBinItemResponse.setSuccess(false);
                    mBinItemResponse.setAPIError(false);
                    mBinItemResponse.setMessage("An error occured. Please try again later.");
                    mBinMaintenanceView.showGetProductDetailForSkuResponse(mBinItemResponse);
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Same pattern as the SKU lookup: token and device id first, work on the background thread,
     * delivery on the main thread, and null when building the call throws.
     */
    private Observable<GetBinMaintenanceResponse> getBinMaintenanceObservable(GetBinMaintenanceRequest mGetBinMaintenanceRequest) {
        try {
            return getService().getBinMaintenance(getAccessToken(), getDeviceID(), mGetBinMaintenanceRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    private Subscriber<GetBinMaintenanceResponse> getBinMaintenanceSubscriber() {
        return new DefaultSubscriber<GetBinMaintenanceResponse>(mView) {
            @Override
            public void onNext(GetBinMaintenanceResponse mGetBinMaintenanceResponse) {
                if (mGetBinMaintenanceResponse != null) {
                    // The status is compared with the strings "true" and "false". "true" marks
                    // success. "false" marks failure and copies the server's status text into the
                    // message. A missing response, a missing status or any other value marks
                    // failure with no message. For example, status "false" with text "Bin locked"
                    // gives success false and message "Bin locked".
                    if (mGetBinMaintenanceResponse.getResponse() != null
                            && mGetBinMaintenanceResponse.getResponse().getStatus() != null
                            && mGetBinMaintenanceResponse.getResponse().getStatus().equals("true")) {
                        mGetBinMaintenanceResponse.setSuccess(true);
                    } else if (mGetBinMaintenanceResponse.getResponse() != null
                            && mGetBinMaintenanceResponse.getResponse().getStatus() != null
                            && mGetBinMaintenanceResponse.getResponse().getStatus().equals("false")) {
                        mGetBinMaintenanceResponse.setSuccess(false);
                        mGetBinMaintenanceResponse.setMessage(mGetBinMaintenanceResponse.getResponse().getStatusTxt());
                    } else {
                        mGetBinMaintenanceResponse.setSuccess(false);
                    }
                    mBinMaintenanceView.showGetBinMaintenanceResponse(mGetBinMaintenanceResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    RetrofitException mRetrofitException = (RetrofitException) throwable;
                    // EXPIRED, from a 403, yields a token-expired response with a fixed message
                    // instead of parsing the error body.
                    if (mRetrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetBinMaintenanceResponse item = new GetBinMaintenanceResponse();
                        item.setSuccess(false);
                        item.setTokenExpired(true);
                        item.setMessage("The resource owner or authorization server denied the request.");
                        mBinMaintenanceView.showGetBinMaintenanceResponse(item);
                    } else {
                        // An error body parsed from the server is flagged as an API error; a null
                        // result, as for NETWORK or UNEXPECTED, becomes a new response with the
                        // kind's text from getExceptionMessage.
                        GetBinMaintenanceResponse item = mRetrofitException.getErrorBodyAs(GetBinMaintenanceResponse.class);
                        if (item == null) {
                            item = new GetBinMaintenanceResponse();
                            item.setMessage(getExceptionMessage(throwable));
                            item.setAPIError(false);
                        } else {
                            item.setAPIError(true);
                        }
                        item.setSuccess(false);
                        mBinMaintenanceView.showGetBinMaintenanceResponse(item);
                    }
                } catch(IOException e) {
                    // Error-body conversion failed, so the view gets the generic failure message
                    // with APIError false.
                    GetBinMaintenanceResponse item = new GetBinMaintenanceResponse();
                    item.setSuccess(false);
                    item.setAPIError(false);
                    item.setMessage("An error occured. Please try again later.");
                    mBinMaintenanceView.showGetBinMaintenanceResponse(item);
                    e.printStackTrace();
                }
            }
        };
    }
}
