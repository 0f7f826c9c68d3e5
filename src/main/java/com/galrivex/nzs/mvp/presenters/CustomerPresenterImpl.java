/*
 * Runs four customer lookups through CustomerService and hands each result to the attached
 * CustomerView: a standard search, a search that also forwards nextIndex, a single search and a
 * cash-sales user lookup. Each public entry point subscribes a subscriber from its
 * get...Subscriber method to an observable from its get...Observable method, and stores the result
 * in the inherited subscription field. The observables call the service with the base class's
 * access token and device ID. Successes reach the view with success set to true. Failures arrive
 * as the same response type with success false and flags that tell the cause.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.CustomerService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.CustomerView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class CustomerPresenterImpl extends BasePresenter implements CustomerPresenter {

    /**
     * Typed copy of the view, set only by attachView. Every callback in this class calls it
     * directly, so attachView must receive a CustomerView before any result is delivered.
     */
    private CustomerView mCustomerView;
    private static final String TAG = "OrderPresenterImpl";

    /**
     * All three arguments go to BasePresenter; getService later reads the inherited mService and
     * casts it to CustomerService.
     */
    public CustomerPresenterImpl(Activity context, Service service, IScheduler scheduler) {
        super(context, service, scheduler);
    }

    /**
     * Each call replaces the value in subscription, so starting a second search drops this
     * presenter's reference to the first search's subscription.
     */
    @Override
    public void getCustomerStandardSearch(String customer, String region, String merchantID,
                                          String pGroup, String keyword) {
        subscription = getCustomerStandardSearchObservable(customer, region,
                merchantID, pGroup, keyword)
                .subscribe(getCustomerStandardSearchSubscriber());
    }

    /**
     * Same flow as the standard search, but nextIndex is also forwarded to the service and results
     * reach showCustomersSearchResultResponse instead.
     */
    @Override
    public void getCustomerSearch(String customer,
                                  String region, String merchantID, String pGroup, String keyword,
                                  String nextIndex) {
        subscription = getCustomerSearchObservable(customer, region,
                merchantID, pGroup, keyword, nextIndex)
                .subscribe(getCustomerSearchSubscriber());
    }

    /**
     * Looks up by customer name and sequence; the outcome, success or failure, reaches
     * showSetCustomersSearchResultResponse.
     */
    @Override
    public void getSingleSearch(String customerName, String sequence) {
        subscription = getSingleSearchObservable(customerName, sequence)
                .subscribe(getSingleSearchSubscriber());
    }

    /**
     * Reuses SingleSearchResponse as the result type; the outcome reaches
     * showGetCashSalesUserInfoResultResponse.
     */
    @Override
    public void getCashSalesUserInfo(String stkrCode) {
        subscription = getCashSalesUserInfoObservable(stkrCode)
                .subscribe(getCashSalesUserInfoSubscriber());
    }


    /**
     * Any view that is not a CustomerView is ignored, leaving both mView and mCustomerView as they
     * were. Setting mView here matters because each subscriber passes mView to DefaultSubscriber
     * when it is created.
     */
    @Override
    public void attachView(com.galrivex.nzs.mvp.views.View view) {
        if (view instanceof CustomerView) {
            mCustomerView = (CustomerView) view;
            mView = mCustomerView;
        }
    }

    /**
     * Builds the subscriber for the standard search. mView is read once, at creation, and handed
     * to DefaultSubscriber. onError is fully overridden, so the base class's showMessage path is
     * not used here.
     */
    public Subscriber<CustomerSearchResponse> getCustomerStandardSearchSubscriber() {
        return new DefaultSubscriber<CustomerSearchResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    // The error is treated as a RetrofitException so its kind and error body can
                    // be read.
                    RetrofitException httpException = (RetrofitException) e;
                    // An expired token gets a locally built response with tokenExpired true and a
                    // fixed message; the error body is not read in this branch.
                    if(httpException.getKind() == RetrofitException.Kind.EXPIRED){
                        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
                        customerSearchResponse.setSuccess(false);
                        customerSearchResponse.setTokenExpired(true);
                        customerSearchResponse.setMessage("The resource owner or authorization server denied the request.");
                        mCustomerView.showCustomersStandardSearchResultResponse(customerSearchResponse);
                    }else {
                        // getErrorBodyAs parses the error body into the response type. A null
                        // result means nothing was parsed, so the exception's own message is used
                        // and APIError is false. A parsed body keeps the server's fields and is
                        // marked APIError true. For example, a server error with a JSON body
                        // reaches the view with APIError true and success false.
                        CustomerSearchResponse jsonError = httpException.getErrorBodyAs(CustomerSearchResponse.class);
                        if (jsonError == null) {
                            jsonError = new CustomerSearchResponse();
                            jsonError.setMessage(getExceptionMessage(e));
                            jsonError.setAPIError(false);
                        } else {
                            jsonError.setAPIError(true);
                        }
                        jsonError.setSuccess(false);
                        mCustomerView.showCustomersStandardSearchResultResponse(jsonError);
                    }
                } catch (IOException e1) {
                    CustomerSearchResponse jsonError = new CustomerSearchResponse();
                    jsonError.setSuccess(false);
                    jsonError.setAPIError(false);
                    jsonError.setMessage("An error occured. Please try again later.");
                    mCustomerView.showCustomersStandardSearchResultResponse(jsonError);
                    e1.printStackTrace();
                }
            }

            // A null item is dropped without telling the view. success is set here rather than
            // taken from the body, so the view can test one flag on both the success and the error
            // path.
            @Override
            public void onNext(CustomerSearchResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mCustomerView.showCustomersStandardSearchResultResponse(response);
                }
            }
        };
    }

    /**
     * The token and device ID are read when this method runs, not at subscription. subscribeOn
     * moves the service call to the background scheduler, and observeOn brings the callbacks to
     * the main thread, where the view can be touched. An exception while building is logged under
     * TAG and null is returned.
     */
    public Observable<CustomerSearchResponse> getCustomerStandardSearchObservable(String customer,
                                                                                String region, String merchantID, String pGroup, String keyword) {
        try {
            return getService().getCustomerStandardSearchService(getAccessToken(), getDeviceID(),
                    customer, region, merchantID, pGroup, keyword)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Same error mapping as the standard-search subscriber: expired token, parsed error body,
     * unparsed error or unreadable body. Each is marked success false and delivered to
     * showCustomersSearchResultResponse.
     */
    public Subscriber<CustomerSearchResponse> getCustomerSearchSubscriber() {
        return new DefaultSubscriber<CustomerSearchResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException httpException = (RetrofitException) e;
                    if(httpException.getKind() == RetrofitException.Kind.EXPIRED){
                        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
                        customerSearchResponse.setSuccess(false);
                        customerSearchResponse.setTokenExpired(true);
                        customerSearchResponse.setMessage("The resource owner or authorization server denied the request.");
                        mCustomerView.showCustomersSearchResultResponse(customerSearchResponse);
                    }else {
                        CustomerSearchResponse jsonError = httpException.getErrorBodyAs(CustomerSearchResponse.class);
                        if (jsonError == null) {
                            jsonError = new CustomerSearchResponse();
                            jsonError.setMessage(getExceptionMessage(e));
                            jsonError.setAPIError(false);
                        } else {
                            jsonError.setAPIError(true);
                        }
                        jsonError.setSuccess(false);
                        mCustomerView.showCustomersSearchResultResponse(jsonError);
                    }
                } catch (IOException e1) {
                    CustomerSearchResponse jsonError = new CustomerSearchResponse();
                    jsonError.setSuccess(false);
                    jsonError.setAPIError(false);
                    jsonError.setMessage("An error occured. Please try again later.");
                    mCustomerView.showCustomersSearchResultResponse(jsonError);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(CustomerSearchResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mCustomerView.showCustomersSearchResultResponse(response);
                }
            }
        };
    }

    /**
     * Identical to the standard-search observable, except that nextIndex is passed through and
     * getCustomerSearchService is called.
     */
    public Observable<CustomerSearchResponse> getCustomerSearchObservable(String customer, String region, String merchantID,
                                                                        String pGroup, String keyword, String nextIndex) {
        try {
            return getService().getCustomerSearchService(getAccessToken(), getDeviceID(), customer,
                    region, merchantID, pGroup, keyword, nextIndex)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Same mapping again, with SingleSearchResponse in place of CustomerSearchResponse; both
     * successes and failures go to showSetCustomersSearchResultResponse.
     */
    public Subscriber<SingleSearchResponse> getSingleSearchSubscriber() {
        return new DefaultSubscriber<SingleSearchResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException httpException = (RetrofitException) e;
                    if(httpException.getKind() == RetrofitException.Kind.EXPIRED){
                        SingleSearchResponse customerSearchResponse = new SingleSearchResponse();
                        customerSearchResponse.setSuccess(false);
                        customerSearchResponse.setTokenExpired(true);
                        customerSearchResponse.setMessage("The resource owner or authorization server denied the request.");
                        mCustomerView.showSetCustomersSearchResultResponse(customerSearchResponse);
                    }else {
                        SingleSearchResponse jsonError = httpException.getErrorBodyAs(SingleSearchResponse.class);
                        if (jsonError == null) {
                            jsonError = new SingleSearchResponse();
                            jsonError.setMessage(getExceptionMessage(e));
                            jsonError.setAPIError(false);
                        } else {
                            jsonError.setAPIError(true);
                        }
                        jsonError.setSuccess(false);
                        mCustomerView.showSetCustomersSearchResultResponse(jsonError);
                    }
                } catch (IOException e1) {
                    SingleSearchResponse jsonError = new SingleSearchResponse();
                    jsonError.setSuccess(false);
                    jsonError.setAPIError(false);
                    jsonError.setMessage("An error occured. Please try again later.");
                    mCustomerView.showSetCustomersSearchResultResponse(jsonError);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(SingleSearchResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mCustomerView.showSetCustomersSearchResultResponse(response);
                }
            }
        };
    }

    /**
     * Calls getSingleSearchService with the token, device ID, customer name and sequence, on the
     * same background and main-thread schedulers. If building fails, it logs the exception and
     * returns null.
     */
    public Observable<SingleSearchResponse> getSingleSearchObservable(String customerName,
                                                                String sequence) {
        try {
            return getService().getSingleSearchService(getAccessToken(), getDeviceID(), customerName, sequence)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Cash-sales variant of the single-search subscriber: the same SingleSearchResponse handling,
     * delivered to showGetCashSalesUserInfoResultResponse.
     */
    public Subscriber<SingleSearchResponse> getCashSalesUserInfoSubscriber() {
        return new DefaultSubscriber<SingleSearchResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException httpException = (RetrofitException) e;
                    if(httpException.getKind() == RetrofitException.Kind.EXPIRED){
                        SingleSearchResponse customerSearchResponse = new SingleSearchResponse();
                        customerSearchResponse.setSuccess(false);
                        customerSearchResponse.setTokenExpired(true);
                        customerSearchResponse.setMessage("The resource owner or authorization server denied the request.");
                        mCustomerView.showGetCashSalesUserInfoResultResponse(customerSearchResponse);
                    }else {
                        SingleSearchResponse jsonError = httpException.getErrorBodyAs(SingleSearchResponse.class);
                        if (jsonError == null) {
                            jsonError = new SingleSearchResponse();
                            jsonError.setMessage(getExceptionMessage(e));
                            jsonError.setAPIError(false);
                        } else {
                            jsonError.setAPIError(true);
                        }
                        jsonError.setSuccess(false);
                        mCustomerView.showGetCashSalesUserInfoResultResponse(jsonError);
                    }
                } catch (IOException e1) {
                    SingleSearchResponse jsonError = new SingleSearchResponse();
                    jsonError.setSuccess(false);
                    jsonError.setAPIError(false);
                    jsonError.setMessage("An error occured. Please try again later.");
                    mCustomerView.showGetCashSalesUserInfoResultResponse(jsonError);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(SingleSearchResponse response) {
                if (response != null) {
                    response.setSuccess(true);
                    mCustomerView.showGetCashSalesUserInfoResultResponse(response);
                }
            }
        };
    }

    /**
     * Passes only stkrCode besides the token and device ID; threading and failure handling match
     * the other observable builders.
     */
    public Observable<SingleSearchResponse> getCashSalesUserInfoObservable(String stkrCode) {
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
     * Every observable builder goes through this cast. A service that is not a CustomerService
     * would throw ClassCastException, which the builders catch, log and turn into a null return.
     */
    private CustomerService getService() {
        return (CustomerService) mService;
    }

}
