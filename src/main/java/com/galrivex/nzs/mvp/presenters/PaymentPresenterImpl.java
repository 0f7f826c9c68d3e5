/*
 * Connects a PaymentView to PaymentService through two calls, doPxPay and orderUpdate. Each
 * request method builds an Observable that sends the inherited access token and device ID along
 * with the request. It runs on the scheduler's background thread, delivers on its main thread, and
 * its Subscriber is kept in the inherited subscription field. Both subscribers report success with
 * success set to true, and report failures with success false plus tokenExpired or APIError set,
 * passing each result to the view. attachView must have supplied a PaymentView before a request
 * starts.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.PaymentService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.PaymentView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter {

    private static final String TAG = PaymentPresenterImpl.class.getSimpleName();
    /**
     * Set only by attachView, together with the inherited mView; both subscribers report through
     * it.
     */
    private PaymentView mPaymentView;


    /**
     * activityService must be a PaymentService, because getService casts mService to that type.
     */
    public PaymentPresenterImpl(Activity activity, Service activityService, IScheduler scheduler) {
        super(activity, activityService, scheduler);
    }

    @Override
    public void attachView(View view) {
        // A view that is not a PaymentView is ignored and both view fields keep their old values.
        if (view instanceof PaymentView) {
            mPaymentView = (PaymentView) view;
            // mView must be set before any request, because each subscriber is constructed with
            // the current mView.
            this.mView = mPaymentView;
        }

    }

    @Override
    public void doPxPay(PxPayRequest pxPayRequest) {

        // Each request overwrites subscription, so only the most recent one stays referenced here.
        subscription = doPxPayObservable(pxPayRequest)
                .subscribe(doPxPaySubscriber());

    }

    @Override
    public void orderUpdate(PaymentUpdateRequest paymentUpdateRequest) {

        subscription = orderUpdateObservable(paymentUpdateRequest)
                .subscribe(orderUpdateSubscriber());

    }

    private PaymentService getService() {
        return (PaymentService) mService;
    }

    //region doPxPay
    public Subscriber<PxPayResponse> doPxPaySubscriber() {
        // Maps PxPay outcomes to showPxPayResponse. EXPIRED yields tokenExpired with a fixed
        // message. A parsed error body yields APIError true, a missing body yields a local message
        // with APIError false, and an IOException while reading the body yields a generic message.
        return new DefaultSubscriber<PxPayResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        PxPayResponse errorResponse = new PxPayResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPaymentView.showPxPayResponse(errorResponse);
                    } else {
                        PxPayResponse response = exception.
                                getErrorBodyAs(PxPayResponse.class);
                        if (response == null) {
                            response = new PxPayResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        // Set after both branches, so a parsed error body can never report
                        // success.
                        response.setSuccess(false);
                        mPaymentView.showPxPayResponse(response);
                    }
                } catch (IOException ex) {
                    PxPayResponse errorResponse = new PxPayResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPaymentView.showPxPayResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(PxPayResponse response) {
                if (response != null) {
                    // Any non-null result is reported as a success regardless of what the server
                    // set; a null result never reaches the view.
                    response.setSuccess(true);
                    mPaymentView.showPxPayResponse(response);
                }

            }
        };
    }

    public Subscriber<DefaultResponse> orderUpdateSubscriber() {
        // Same error mapping as doPxPaySubscriber, but for the order update, reporting to
        // orderUpdateResponse.
        return new DefaultSubscriber<DefaultResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        DefaultResponse errorResponse = new DefaultResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPaymentView.orderUpdateResponse(errorResponse);
                    } else {
                        DefaultResponse response = exception.
                                getErrorBodyAs(DefaultResponse.class);
                        // Example: a failure with no usable body gives a DefaultResponse that
                        // carries getExceptionMessage(e) as its message and has APIError false.
                        if (response == null) {
                            response = new DefaultResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mPaymentView.orderUpdateResponse(response);
                    }
                } catch (IOException ex) {
                    DefaultResponse errorResponse = new DefaultResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPaymentView.orderUpdateResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(DefaultResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mPaymentView.orderUpdateResponse(response);
                }

            }
        };
    }

    /**
     * The call runs on the background scheduler and its results return on the main thread. If
     * building the call throws, the exception is logged and null is returned.
     */
    public Observable<PxPayResponse> doPxPayObservable(PxPayRequest pxPayRequest) {
        try {
            return getService().doPxPayService(getAccessToken(), getDeviceID(), pxPayRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Same threading and null-on-failure behaviour as doPxPayObservable, carrying the
     * PaymentUpdateRequest instead.
     */
    public Observable<DefaultResponse> orderUpdateObservable(PaymentUpdateRequest paymentUpdateRequest) {
        try {
            return getService().orderUpdateService(getAccessToken(), getDeviceID(), paymentUpdateRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }
}
