/*
 * Runs four STKQuoteService requests and reports each outcome to an STKQuoteView as a response
 * object. Every public request method builds an Observable that calls the service with the access
 * token and device ID, subscribes on the scheduler's background thread and observes on its main
 * thread. It then subscribes a matching DefaultSubscriber and stores the result in the inherited
 * subscription field, so only the latest request's subscription is held there. Each subscriber
 * turns a success, a token expiry, a server error body or a local failure into one response with
 * success, tokenExpired and APIError flags. attachView must receive an STKQuoteView before any
 * request, because subscribers capture mView when built and report through mSTKQuoteView.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.STKQuoteService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.STKQuoteView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class STKQuotePresenterImpl extends BasePresenter implements STKQuotePresenter {

    /**
     * Log tag used when building a request Observable throws.
     */
    private static final String TAG = "STKQuotePresenterImpl";

    /**
     * Typed view that every subscriber reports to; only attachView sets it, so it stays null until
     * an STKQuoteView is attached.
     */
    private STKQuoteView mSTKQuoteView;

    /**
     * Hands activity, service and scheduler to BasePresenter; the service should be an
     * STKQuoteService, because getService casts to that type.
     */
    public STKQuotePresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    /**
     * Builds the Observable with the current token and device ID and subscribes at once, so the
     * call starts on the background thread and its outcome reaches
     * updateOrDeleteMainSTKRSubscriber on the main thread.
     */
    @Override
    public void updateOrDeleteMainSTKR(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        subscription = updateOrDeleteMainSTKRObservable(stkrCode, updateOrDelete, countNumber, user, userCode).subscribe(updateOrDeleteMainSTKRSubscriber());
    }

    /**
     * Same flow as the main variant, but calls the consignment service and reports to
     * showUpdateOrDeleteConsignmentSTKRResponse.
     */
    @Override
    public void updateOrDeleteConsignmentSTKR(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        subscription = updateOrDeleteConsignmentSTKRObservable(stkrCode, updateOrDelete, countNumber, user, userCode).subscribe(updateOrDeleteConsignmentSTKRSubscriber());
    }

    /**
     * Takes no arguments beyond the token and device ID read inside doConfigObservable; the
     * outcome goes to showConfigResponse.
     */
    @Override
    public void getConfig() {
        subscription = doConfigObservable().subscribe(doConfigSubscriber());
    }

    /**
     * The outcome of the lookup goes to showGetCashSalesUserInfoResultResponse.
     */
    @Override
    public void getCashSalesUserInfo(String stkrCode) {
        subscription = getCashSalesUserInfoObservable(stkrCode).subscribe(getCashSalesUserInfoSubscriber());
    }

    /**
     * Only an STKQuoteView is accepted; any other View is ignored and both mView and mSTKQuoteView
     * keep their previous values, so later subscribers still see the old view or null.
     */
    @Override
    public void attachView(View view) {
        if(view instanceof STKQuoteView) {
            mSTKQuoteView = (STKQuoteView)view;
            mView = mSTKQuoteView;
        }
    }
    /**
     * Maps every outcome of the main update-or-delete call to one UpdateOrDeleteSTKRResponse;
     * success is false on each error path and true only for a delivered response.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    // The cast gives access to the error kind and to the HTTP error body read
                    // below.
                    RetrofitException exception = (RetrofitException) e;
                    // Token expiry gets a fixed message with tokenExpired set, so the view can
                    // tell it apart from other failures; no error body is read in this case.
                    if(exception.getKind() == RetrofitException.Kind.EXPIRED){
                        UpdateOrDeleteSTKRResponse response = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mSTKQuoteView.showUpdateOrDeleteMainSTKRResponse(response);
                    }
                    else {
                        // Tries to parse the server's error body into the response type; a null
                        // result means there was no usable body.
                        UpdateOrDeleteSTKRResponse response = exception.getErrorBodyAs(UpdateOrDeleteSTKRResponse.class);

                        // Without a body, the message comes from getExceptionMessage and APIError
                        // is false; with a parsed body the server's own fields are kept and
                        // APIError is set true.
                        if(response == null) {
                            response = new UpdateOrDeleteSTKRResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        }
                        else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mSTKQuoteView.showUpdateOrDeleteMainSTKRResponse(response);
                    }
                } catch (IOException e1) {
                    // Reached when reading the error body throws IOException; the view still
                    // receives one failure response, with a generic message and APIError false.
                    UpdateOrDeleteSTKRResponse response = new UpdateOrDeleteSTKRResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mSTKQuoteView.showUpdateOrDeleteMainSTKRResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UpdateOrDeleteSTKRResponse response) {
                // A null emission is dropped without calling the view.
                if(response != null) {
                    response.setSuccess(true);
                    mSTKQuoteView.showUpdateOrDeleteMainSTKRResponse(response);
                }
            }
        };
    }

    /**
     * If building the request throws, the exception is only logged under TAG and null is returned.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRObservable(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        try {
            // subscribeOn runs the service call off the UI thread, and observeOn delivers results
            // on the main thread, where the subscribers update the view.
            return getService().updateOrDeleteMainSTKRService(getAccessToken(), getDeviceID(),stkrCode, updateOrDelete, countNumber, user, userCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Same four cases as updateOrDeleteMainSTKRSubscriber (expiry, parsed error body, no body,
     * IOException), reporting to showUpdateOrDeleteConsignmentSTKRResponse instead.
     */
    private Subscriber<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRSubscriber() {
        return new DefaultSubscriber<UpdateOrDeleteSTKRResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if(exception.getKind() == RetrofitException.Kind.EXPIRED){
                        UpdateOrDeleteSTKRResponse response = new UpdateOrDeleteSTKRResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mSTKQuoteView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    }
                    else {
                        // Example: an error whose body parses keeps the server message and ends
                        // with APIError true and success false; with no body the exception's
                        // message is used and APIError is false.
                        UpdateOrDeleteSTKRResponse response = exception.getErrorBodyAs(UpdateOrDeleteSTKRResponse.class);

                        if(response == null) {
                            response = new UpdateOrDeleteSTKRResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        }
                        else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mSTKQuoteView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    }
                } catch (IOException e1) {
                    UpdateOrDeleteSTKRResponse response = new UpdateOrDeleteSTKRResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mSTKQuoteView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UpdateOrDeleteSTKRResponse response) {
                if(response != null) {
                    response.setSuccess(true);
                    mSTKQuoteView.showUpdateOrDeleteConsignmentSTKRResponse(response);
                }
            }
        };
    }

    /**
     * Same construction as the main builder but calls updateOrDeleteConsignmentSTKRService; null
     * is returned if building throws.
     */
    private Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRObservable(String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        try {
            return getService().updateOrDeleteConsignmentSTKRService(getAccessToken(), getDeviceID(), stkrCode, updateOrDelete, countNumber, user, userCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Public, unlike the update-or-delete subscribers; applies the same expiry, error-body and
     * IOException handling, producing a ConfigResponse for showConfigResponse.
     */
    public Subscriber<ConfigResponse> doConfigSubscriber() {
        return new DefaultSubscriber<ConfigResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;

                    if(exception.getKind() == RetrofitException.Kind.EXPIRED){
                        ConfigResponse response = new ConfigResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mSTKQuoteView.showConfigResponse(response);
                    }
                    else {
                        // A parsed ConfigResponse body keeps the server's message; APIError then
                        // marks it as coming from the server.
                        ConfigResponse response = exception.getErrorBodyAs(ConfigResponse.class);

                        if (response == null) {
                            response = new ConfigResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }

                        response.setSuccess(false);
                        mSTKQuoteView.showConfigResponse(response);
                    }
                } catch (IOException e1) {
                    ConfigResponse response = new ConfigResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mSTKQuoteView.showConfigResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ConfigResponse response) {
                if(response != null) {
                    response.setSuccess(true);
                    mSTKQuoteView.showConfigResponse(response);
                }
            }
        };
    }

    /**
     * The request needs only the token and device ID; null is returned if building it throws.
     */
    public Observable<ConfigResponse> doConfigObservable(){
        try {
            return getService().getConfigService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /**
     * Maps the cash-sales lookup into a SingleSearchResponse for
     * showGetCashSalesUserInfoResultResponse, with the same expiry, error-body and IOException
     * cases as the other subscribers.
     */
    public Subscriber<SingleSearchResponse> getCashSalesUserInfoSubscriber() {
        return new DefaultSubscriber<SingleSearchResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;

                    if(exception.getKind() == RetrofitException.Kind.EXPIRED){
                        SingleSearchResponse response = new SingleSearchResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mSTKQuoteView.showGetCashSalesUserInfoResultResponse(response);
                    }
                    else {
                        SingleSearchResponse response = exception.getErrorBodyAs(SingleSearchResponse.class);

                        if (response == null) {
                            response = new SingleSearchResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }

                        response.setSuccess(false);
                        mSTKQuoteView.showGetCashSalesUserInfoResultResponse(response);
                    }
                } catch (IOException e1) {
                    SingleSearchResponse response = new SingleSearchResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mSTKQuoteView.showGetCashSalesUserInfoResultResponse(response);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(SingleSearchResponse response) {
                // success is set true before display; a null emission skips the view.
                if(response != null) {
                    response.setSuccess(true);
                    mSTKQuoteView.showGetCashSalesUserInfoResultResponse(response);
                }
            }
        };
    }

    /**
     * stkrCode is passed to the service unchanged.
     */
    public Observable<SingleSearchResponse> getCashSalesUserInfoObservable(String stkrCode){
        // Token and device ID are fetched each time the Observable is built, so every lookup uses
        // their values at that moment.
        try {
            return getService().getCashSalesUserInfoService(getAccessToken(), getDeviceID(), stkrCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    /**
     * Casts the inherited mService for the STKQuote-specific calls; a ClassCastException results
     * if mService holds another Service type.
     */
    private STKQuoteService getService() {
        return (STKQuoteService) mService;
    }
}
