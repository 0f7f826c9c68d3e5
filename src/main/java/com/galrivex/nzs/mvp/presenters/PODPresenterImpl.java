/*
 * Connects the POD view to PODService through five remote calls. Each public request method builds
 * an RxJava Observable for one call and subscribes a matching Subscriber to it, keeping the result
 * in the inherited subscription field. Every call sends the inherited access token and device ID,
 * runs on the scheduler's background thread and delivers on its main thread. Each subscriber turns
 * a success or a failure into one response object, with its success, tokenExpired and APIError
 * flags set, and passes it to a show method of the attached PODView. attachView must have supplied
 * a PODView before results arrive, because every callback reports through mPODView.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.PODService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.PODView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Every call follows one pattern: a public xObservable method builds the call and a public
 * xSubscriber method maps its outcome onto the view, so either half can also be used apart from
 * the request method that joins them.
 */
public class PODPresenterImpl extends BasePresenter implements PODPresenter {

    private static final String TAG = PODPresenterImpl.class.getSimpleName();
    /**
     * Set only by attachView, together with the inherited mView; every subscriber callback reads
     * it when it fires.
     */
    private PODView mPODView;

    /**
     * activityService must be a PODService, because getService casts mService to that type for
     * every request.
     */
    public PODPresenterImpl(Activity activity, Service activityService, IScheduler scheduler) {
        super(activity, activityService, scheduler);
    }

    @Override
    public void getStandardCustomerSearch(String customer, String region, String merchantID, String pGroup) {

        // Assigning to subscription replaces any earlier reference, so only the latest request's
        // subscription stays held here; the other four request methods do the same.
        subscription = getStandardCustomerSearchObservable(customer, region, merchantID, pGroup)
                .subscribe(getStandardCustomerSearchSubscriber());
    }

    @Override
    public void getOrderHeaderDetailByOrderNo(String customerCode, String sequence, String orderNumber) {

        subscription = getOrderHeaderDetailByOrderNoObservable(customerCode, sequence, orderNumber)
                .subscribe(getOrderHeaderDetailByOrderNoSubscriber());
    }

    @Override
    public void doSignature(SignatureRequest signatureRequest) {

        subscription = doSignatureObservable(signatureRequest)
                .subscribe(doSignatureSubscriber());

    }

    @Override
    public void getSignatureList(String orderNumber, String userEmail, String isOrderNumber, String signatureType) {
        subscription = getSignatureListObservable(orderNumber, userEmail, isOrderNumber, signatureType)
                .subscribe(getSignatureListSubscriber());
    }

    @Override
    public void deleteSignature(String orderNumber, String isOrderNumber, String signatureType) {
        subscription = deleteSignatureObservable(orderNumber, isOrderNumber, signatureType)
                .subscribe(deleteSignatureSubscriber());
    }

    @Override
    public void attachView(View view) {
        // A view of any other type is ignored, and mView and mPODView keep their previous values.
        if (view instanceof PODView) {
            mPODView = (PODView) view;
            // mView must be set as well, because each subscriber is constructed with the current
            // mView when a request starts.
            mView = mPODView;
        }
    }

    /**
     * Narrows the inherited service with a plain cast, so the constructor's Service must implement
     * PODService or this throws ClassCastException.
     */
    private PODService getService() {
        return (PODService) mService;
    }

    //region StandardCustomerSearch
    public Subscriber<CustomerSearchResponse> getStandardCustomerSearchSubscriber() {
        // Maps the search outcome onto showStandardCustomerSearchResponse; the four subscribers
        // below repeat the same error mapping with their own response type and view method.
        return new DefaultSubscriber<CustomerSearchResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                // An error has three outcomes: an expired token, an error body read from the
                // server, or a failure while reading that body. In every one of them success ends
                // up false.
                try {
                    RetrofitException exception = (RetrofitException) e;
                    // EXPIRED gets a fixed message and tokenExpired set to true without reading
                    // any error body, so the view can tell an expired token apart from other
                    // failures.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        CustomerSearchResponse errorResponse = new CustomerSearchResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPODView.showStandardCustomerSearchResponse(errorResponse);
                    } else {
                        // Parses the HTTP error body into the same response type. An IOException
                        // while reading it jumps to the catch below, and a null result falls back
                        // to a locally built response.
                        CustomerSearchResponse response = exception.getErrorBodyAs(CustomerSearchResponse.class);
                        // Example: a failure with no usable body gives a response whose message
                        // comes from getExceptionMessage(e) and whose APIError is false. A parsed
                        // body keeps the server's own message and gets APIError true.
                        if (response == null) {
                            response = new CustomerSearchResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        // Set after both branches, because a parsed error body could carry any
                        // success value.
                        response.setSuccess(false);
                        mPODView.showStandardCustomerSearchResponse(response);
                    }
                } catch (IOException ex) {
                    // Reading the error body failed, so a fixed generic message is shown instead
                    // of anything the server sent.
                    CustomerSearchResponse errorResponse = new CustomerSearchResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPODView.showStandardCustomerSearchResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(CustomerSearchResponse response) {
                // A null result is dropped without calling the view. A non-null result is passed
                // on with its success flag untouched, unlike the other subscribers, which force it
                // to true.
                if (response != null)
                    mPODView.showStandardCustomerSearchResponse(response);
            }
        };
    }

    public Observable<CustomerSearchResponse> getStandardCustomerSearchObservable(String customer, String region, String merchantID, String pGroup) {
        try {
            // subscribeOn moves the call onto the background thread and observeOn brings its
            // results back to the main thread, where the subscriber calls the view.
            return getService().getStandardCustomerSearchService(getAccessToken(), getDeviceID(), customer, region, merchantID, pGroup)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // If building the call throws, the exception is only logged and null is returned
            // instead of an Observable; the other four builders behave the same.
            Log.e(TAG, e.toString());
            return null;
        }
    }
    //endregion

    //region getOrderHeaderDetailByOrderNo
    public Subscriber<OrderResponse> getOrderHeaderDetailByOrderNoSubscriber() {
        // Uses the same error mapping as the search subscriber and reports every outcome to
        // showOrderHeaderDetailByOrderNoResponse.
        return new DefaultSubscriber<OrderResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        OrderResponse errorResponse = new OrderResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPODView.showOrderHeaderDetailByOrderNoResponse(errorResponse);
                    } else {
                        OrderResponse response = exception.getErrorBodyAs(OrderResponse.class);
                        if (response == null) {
                            response = new OrderResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mPODView.showOrderHeaderDetailByOrderNoResponse(response);
                    }
                } catch (IOException ex) {
                    OrderResponse errorResponse = new OrderResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPODView.showOrderHeaderDetailByOrderNoResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(OrderResponse response) {
                if (response != null) {
                    // success is forced to true for any non-null result, whatever value the server
                    // set.
                    response.setSuccess(true);
                    mPODView.showOrderHeaderDetailByOrderNoResponse(response);
                }
            }
        };
    }

    /**
     * Passes the customer code, sequence and order number to the service together with the token
     * and device ID, with the same threading as the search call.
     */
    public Observable<OrderResponse> getOrderHeaderDetailByOrderNoObservable(String customerCode, String sequence, String orderNumber) {
        try {
            return getService().getOrderHeaderDetailByOrderNoService(getAccessToken(), getDeviceID(), customerCode, sequence, orderNumber)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    //endregion

    //region doSignature
    public Subscriber<SignatureResponse> doSignatureSubscriber() {
        // Reports signature submissions to showSignatureResponse, using the shared error mapping.
        return new DefaultSubscriber<SignatureResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        SignatureResponse errorResponse = new SignatureResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPODView.showSignatureResponse(errorResponse);
                    } else {
                        SignatureResponse response = exception.
                                getErrorBodyAs(SignatureResponse.class);
                        if (response == null) {
                            response = new SignatureResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mPODView.showSignatureResponse(response);
                    }
                } catch (IOException ex) {
                    SignatureResponse errorResponse = new SignatureResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPODView.showSignatureResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(SignatureResponse response) {
                if (response != null) {
                    // Any non-null result is reported as a success.
                    response.setSuccess(true);
                    mPODView.showSignatureResponse(response);
                }
            }
        };
    }

    /**
     * Sends the whole SignatureRequest as one argument after the token and device ID.
     */
    public Observable<SignatureResponse> doSignatureObservable(SignatureRequest signatureRequest) {
        try {
            return getService().doSignatureService(getAccessToken(), getDeviceID(), signatureRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }
    //endregion

    //region getSignatureList
    public Subscriber<SignatureListResponse> getSignatureListSubscriber() {
        // Sends results to showSignatureListResponse. Its onNext is the only one that can report a
        // non-null result as unsuccessful.
        return new DefaultSubscriber<SignatureListResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        SignatureListResponse errorResponse = new SignatureListResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPODView.showSignatureListResponse(errorResponse);
                    } else {
                        SignatureListResponse response = exception.
                                getErrorBodyAs(SignatureListResponse.class);
                        if (response == null) {
                            response = new SignatureListResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mPODView.showSignatureListResponse(response);
                    }
                } catch (IOException ex) {
                    SignatureListResponse errorResponse = new SignatureListResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPODView.showSignatureListResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(SignatureListResponse response) {
                if (response != null) {
                    // Check if message is No signature found then success false else success true
                    response.setSuccess(!(response.getMessage() != null && response.getMessage().equals("Sorry, no signature found.")));
                    mPODView.showSignatureListResponse(response);
                }
            }
        };
    }

    /**
     * The four string arguments pass straight through to the service, after the token and device
     * ID.
     */
    public Observable<SignatureListResponse> getSignatureListObservable(String orderNumber, String userEmail, String isOrderNumber, String signatureType) {
        try {
            return getService().getSignatureListService(getAccessToken(), getDeviceID(), orderNumber, userEmail, isOrderNumber, signatureType)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }


    //endregion

    //region deleteSignature
    public Subscriber<DeleteSignatureResponse> deleteSignatureSubscriber() {
        // Reports delete outcomes to showDeleteSignatureResponse, using the shared error mapping.
        return new DefaultSubscriber<DeleteSignatureResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        DeleteSignatureResponse errorResponse = new DeleteSignatureResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setTokenExpired(true);
                        errorResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPODView.showDeleteSignatureResponse(errorResponse);
                    } else {
                        DeleteSignatureResponse response = exception.
                                getErrorBodyAs(DeleteSignatureResponse.class);
                        if (response == null) {
                            response = new DeleteSignatureResponse();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                        response.setSuccess(false);
                        mPODView.showDeleteSignatureResponse(response);
                    }
                } catch (IOException ex) {
                    DeleteSignatureResponse errorResponse = new DeleteSignatureResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setAPIError(false);
                    errorResponse.setMessage("An error occured. Please try again later.");
                    mPODView.showDeleteSignatureResponse(errorResponse);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(DeleteSignatureResponse response) {
                if (response != null) {
                    // Any non-null delete response is reported as a success.
                    response.setSuccess(true);
                    mPODView.showDeleteSignatureResponse(response);
                }

            }
        };
    }

    /**
     * Same threading and null-on-failure behaviour as the other builders, passing the order
     * number, isOrderNumber and signatureType through.
     */
    public Observable<DeleteSignatureResponse> deleteSignatureObservable(String orderNumber, String isOrderNumber, String signatureType) {
        try {
            return getService().deleteSignatureService(getAccessToken(), getDeviceID(), orderNumber, isOrderNumber, signatureType)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    //endregion
}
