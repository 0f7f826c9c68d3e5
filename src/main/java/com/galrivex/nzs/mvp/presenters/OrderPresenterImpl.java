/*
 * Connects an order screen to the remote order service through RxJava. Each public request method
 * builds an Observable from an OrderService call, subscribes a freshly built Subscriber to it, and
 * stores the returned Subscription in the inherited subscription field, replacing the previous
 * one. Every Observable does its work on the scheduler's background thread and delivers results on
 * its main thread. Each Subscriber passes a success to the matching OrderView method, and turns a
 * failure into a response object marked as token-expired, server-reported or local. attachView
 * must first be given an OrderView, because subscribers capture mView when they are built and call
 * mOrderView when results arrive.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galrivex.nzs.domain.OrderService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.dto.MultiProductDetails;
import com.galrivex.nzs.dto.NearestLocation;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.response.BranchListResponse;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.MultipleProductDetailsByProductCodesResponse;
import com.galrivex.nzs.model.entities.response.NearestLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.StockResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.OrderView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementation related to order api's
 * <p/>
 */
public class OrderPresenterImpl extends BasePresenter implements OrderPresenter {


    /**
     * Log tag used only when building a service Observable throws; failures that arrive later go
     * through the subscribers instead.
     */
    private static final String TAG = "OrderPresenterImpl";
    /**
     * Holds the same object as the inherited mView once attachView accepts an OrderView. It is
     * kept with the narrower type so subscribers can call the order-specific show methods without
     * casting. It is assigned only in attachView, so it is null until then.
     */
    private OrderView mOrderView;

    /**
     * Requests only work when the inherited mService is an OrderService, because getService casts
     * it on every call. The scheduler supplies the background and main threads that every
     * Observable builder below uses.
     */
    public OrderPresenterImpl(Activity context, Service service, IScheduler scheduler) {
        super(context, service, scheduler);
    }

    /**
     * Casts on every call rather than once, so an mService of another type throws
     * ClassCastException here at request time. Each caller makes this call inside its try block,
     * so that exception is logged under TAG rather than propagated.
     */
    private OrderService getService() {
        return (OrderService) mService;
    }

    @Override
    public void getOrder(String customer, int start, int end, String status, String sequence, String keyword) {
        // The new Subscription overwrites the shared field, so only the most recent request is
        // held there. Every public request method below follows this same build, subscribe and
        // store sequence.
        subscription = getOrderObservable(customer, start, end, status, sequence, keyword).subscribe(getOrderSubscriber());
    }

    @Override
    public void getOrderDetail(String customer, String sequence, String order) {
        // The result reaches showOrderDetailResponse, with success already set to true by the
        // detail subscriber.
        subscription = getOrderDetailObservable(customer, sequence, order).subscribe(getOrderDetailSubscriber());
    }

    @Override
    public void doCreateOrder(CreateOrderRequest createOrderRequest) {
        // The request object goes to the service unchanged. The reply arrives through
        // showCreateOrderResponse on both the success path and the error path.
        subscription = doCreateOrderObservable(createOrderRequest).subscribe(doCreateOrderSubscriber());
    }

    @Override
    public void getNearestLocations(String lat, String lng) {
        // Coordinates stay as the caller's strings all the way to the service call.
        subscription = doNearestLocationsObservable(lat, lng).subscribe(doNearestLocationsSubscriber());
    }

    @Override
    public void getLocations() {
        // The only request here that takes no caller arguments. The service call gets nothing but
        // the token and the device ID.
        subscription = doLocationsObservable().subscribe(doLocationsSubscriber());
    }

    @Override
    public void getCourierCharges(String merchantID, String grandTotal, String sequence) {
        subscription = getCourierChargesObservable(merchantID, grandTotal, sequence).subscribe(getCourierChargesSubscriber());
    }

    @Override
    public void getStockDetails(GetStockDetailRequest getStockDetailRequest) {
        subscription = getStockDetailsObservable(getStockDetailRequest).subscribe(getStockDetailsSubscriber());
    }

    @Override
    public void getMultipleProductDetailsByProductCodes(ArrayList<String> productCodesList, String sequence, String customerNumber) {
        // The reply comes back as a raw JSON object and is converted to a map in the subscriber,
        // not by the service layer.
        subscription = doMultipleProductDetailsByProductCodesObservable(productCodesList, sequence, customerNumber).subscribe(doMultipleProductDetailsByProductCodesSubscriber());
    }

    @Override
    public void doStockDiscrepancy(StockDiscrepancyRequest stockDiscrepancyRequest) {
        // The discrepancy request is forwarded unchanged. The outcome is shown through
        // showStockDiscrepancyResponse.
        subscription = doStockDiscrepancyObservable(stockDiscrepancyRequest).subscribe(doStockDiscrepancySubscriber());
    }

    @Override
    public void getUserNameByCode(String custoerCode) {
        subscription = getUserNameByCodeObservable(custoerCode).subscribe(getUserNameByCodeSubscriber());
    }

    @Override
    public void getOrderReference(String customerCode, String sequence) {
        // Both values go straight to getOrderReferenceService after the token and the device ID.
        subscription = getOrderReferenceObservable(customerCode, sequence).subscribe(getOrderReferenceSubscriber());
    }

    @Override
    public void printLabel(PrintLabelsRequest printLabelsRequest) {
        // Unlike the other single-object replies, the label reply is not marked successful
        // automatically. Its status string decides, in printLabelSubscriber.
        subscription = printLabelsObservable(printLabelsRequest).subscribe(printLabelSubscriber());
    }

    @Override
    public void attachView(View v) {
        // Views of any other type are ignored and both fields keep their earlier values. Assigning
        // both in one chained statement keeps mView and mOrderView pointing at the same object.
        if (v instanceof OrderView) {
            this.mView = this.mOrderView = (OrderView) v;
        }
    }


    /**
     * Builds a new subscriber for each request, handing mView to DefaultSubscriber as it stands at
     * that moment. On success the order list goes straight to showOrderResponse. On failure the
     * same view method receives an OrderResponse, so the view must handle both argument types.
     */
    public Subscriber<List<Order>> getOrderSubscriber() {
        return new DefaultSubscriber<List<Order>>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    // The error is handled as a RetrofitException, and its kind selects one of
                    // three ways to build the failure response shown below.
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    // For EXPIRED, the response is built locally with tokenExpired true and a
                    // fixed message. No error body is read, so the view can tell an expired
                    // session apart from every other failure.
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        OrderResponse loginResponse = new OrderResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showOrderResponse(loginResponse);
                    } else {
                        // For every other kind, the error body is parsed into the same response
                        // type. A non-null result means the server described the error, so
                        // APIError becomes true. A null result means there was no usable body, so
                        // the message comes from getExceptionMessage and APIError stays false.
                        OrderResponse errorLoginResponse = retrofitException.getErrorBodyAs(OrderResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new OrderResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        // success is forced to false on both branches, overriding any success
                        // value the parsed body carried.
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showOrderResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    // An IOException thrown inside the try block lands here. The view gets a fixed
                    // generic message with success and APIError both false. The stack trace goes
                    // only to standard error, not to the Android log.
                    OrderResponse errorLoginResponse = new OrderResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showOrderResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<Order> response) {
                // A null list is dropped without any view call, so the view gets neither data nor
                // an error for it. An empty list is still passed on.
                if (response != null) {
                    mOrderView.showOrderResponse(response);
                }
            }
        };
    }

    /**
     * Only building the call is inside the try; errors raised after subscription reach the
     * subscriber's onError instead. subscribeOn moves the request off the calling thread, and
     * observeOn delivers onNext and onError on the main thread, where the view is updated.
     */
    public Observable<List<Order>> getOrderObservable(String customer, int start, int end, String status, String sequence, String keyword) {
        Observable<List<Order>> orderObservable = null;
        try {
            // Every service call sends the access token and device ID first, before the call's own
            // arguments. start and end are passed through without checking.
            orderObservable = getService().getOrderService(getAccessToken(), getDeviceID(), customer, start, end, status, sequence, keyword)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Any exception while building is logged and swallowed, and the method then returns
            // null instead of an Observable. Every builder in this class does the same.
            Log.e(TAG, e.toString());
        }
        return orderObservable;
    }

    /**
     * Error handling mirrors getOrderSubscriber, with OrderDetailResponse as the response type.
     * Unlike the list replies, a single detail object can carry the success flag itself, so the
     * view reads one flag for both outcomes.
     */
    public Subscriber<OrderDetailResponse> getOrderDetailSubscriber() {
        return new DefaultSubscriber<OrderDetailResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        OrderDetailResponse loginResponse = new OrderDetailResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showOrderDetailResponse(loginResponse);
                    } else {
                        OrderDetailResponse errorLoginResponse = retrofitException.getErrorBodyAs(OrderDetailResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new OrderDetailResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showOrderDetailResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    OrderDetailResponse errorLoginResponse = new OrderDetailResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showOrderDetailResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(OrderDetailResponse response) {
                if (response != null) {
                    // Any non-null detail reply counts as success. The value set here replaces
                    // whatever success value came back in the body.
                    response.setSuccess(true);
                    mOrderView.showOrderDetailResponse(response);
                }
            }
        };
    }

    public Observable<OrderDetailResponse> getOrderDetailObservable(String customer, String sequence, String order) {
        Observable<OrderDetailResponse> orderDetailResponseObservable = null;
        try {
            // Customer, sequence and order go to the service unchanged, after the token and the
            // device ID.
            orderDetailResponseObservable = getService().getOrderDetailService(getAccessToken(), getDeviceID(), customer, sequence, order)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return orderDetailResponseObservable;
    }
    /* do Create order */

    public Subscriber<CreateOrderResponse> doCreateOrderSubscriber() {
        // Failures use the same three-way classification as the order list: expired token, parsed
        // server body, or local message. Each result is shown through showCreateOrderResponse as a
        // CreateOrderResponse.
        return new DefaultSubscriber<CreateOrderResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        CreateOrderResponse loginResponse = new CreateOrderResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showCreateOrderResponse(loginResponse);
                    } else {
                        CreateOrderResponse errorLoginResponse = retrofitException.getErrorBodyAs(CreateOrderResponse.class);
                        // If the failed create request has no body that can be parsed as
                        // CreateOrderResponse, the view gets the exception's own message with
                        // APIError false.
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new CreateOrderResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showCreateOrderResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    CreateOrderResponse errorLoginResponse = new CreateOrderResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showCreateOrderResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(CreateOrderResponse response) {
                if (response != null) {
                    // A delivered reply is always marked successful here. For example, a body that
                    // arrived with success false reaches the view with success true.
                    response.setSuccess(true);
                    mOrderView.showCreateOrderResponse(response);
                }
            }
        };
    }

    public Observable<CreateOrderResponse> doCreateOrderObservable(CreateOrderRequest createOrderRequest) {
        Observable<CreateOrderResponse> createOrderResponseObservable = null;
        try {
            // The CreateOrderRequest is passed to doCreateOrderService as given. The builder adds
            // only the token, the device ID and the threading.
            createOrderResponseObservable = getService().doCreateOrderService(getAccessToken(), getDeviceID(), createOrderRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return createOrderResponseObservable;
    }
    /* end do Create order */
    /* get courier charges */

    public Subscriber<CourierChargesResponse> getCourierChargesSubscriber() {
        // Courier charges follow the single-object pattern. Errors become CourierChargesResponse
        // objects, and a non-null success reply has success set to true before
        // showCourierChargesResponse.
        return new DefaultSubscriber<CourierChargesResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        CourierChargesResponse loginResponse = new CourierChargesResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showCourierChargesResponse(loginResponse);
                    } else {
                        // A parsed server body is treated as an API error even if its own fields
                        // claim otherwise, because APIError is set to true and success to false
                        // right after.
                        CourierChargesResponse errorLoginResponse = retrofitException.getErrorBodyAs(CourierChargesResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new CourierChargesResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showCourierChargesResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    CourierChargesResponse errorLoginResponse = new CourierChargesResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showCourierChargesResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(CourierChargesResponse response) {
                if (response != null) {
                    // Marks the reply successful whatever value it carried, as with the order
                    // detail and create-order replies.
                    response.setSuccess(true);
                    mOrderView.showCourierChargesResponse(response);
                }
            }
        };
    }

    /**
     * sequence is passed as a String, exactly as the caller supplies it.
     */
    public Observable<CourierChargesResponse> getCourierChargesObservable(String merchantID, String grandTotal, String sequence) {
        Observable<CourierChargesResponse> courierChargesResponseObservable = null;
        try {
            // grandTotal is also forwarded as a String, so any number formatting is left to the
            // caller.
            courierChargesResponseObservable = getService().getCourierChargesService(getAccessToken(), getDeviceID(), merchantID, grandTotal, sequence)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return courierChargesResponseObservable;
    }
    /* end get courier charges */

    /* get nearest Locations */
    public Subscriber<List<NearestLocation>> doNearestLocationsSubscriber() {
        // On error the view receives a NearestLocationsResponse, but on success a bare
        // List<NearestLocation>. showNearestLocationsResponse is therefore called with two
        // different argument types.
        return new DefaultSubscriber<List<NearestLocation>>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        // The expired-token response type differs from the success type, so the
                        // view has to check tokenExpired on the response object and cannot expect
                        // a list here.
                        NearestLocationsResponse loginResponse = new NearestLocationsResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showNearestLocationsResponse(loginResponse);
                    } else {
                        NearestLocationsResponse errorLoginResponse = retrofitException.getErrorBodyAs(NearestLocationsResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new NearestLocationsResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showNearestLocationsResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    NearestLocationsResponse errorLoginResponse = new NearestLocationsResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showNearestLocationsResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<NearestLocation> response) {
                // A null list is ignored without notifying the view. An empty list is forwarded as
                // is.
                if (response != null) {
                    mOrderView.showNearestLocationsResponse(response);
                }
            }
        };
    }

    /**
     * lat and lng are both sent as Strings, unparsed.
     */
    public Observable<List<NearestLocation>> doNearestLocationsObservable(String lat, String lng) {
        Observable<List<NearestLocation>> nearestLocationsResponseObservable = null;
        try {
            // Latitude and longitude follow the token and device ID in that order. Swapping the
            // two arguments here would send them to the service swapped.
            nearestLocationsResponseObservable = getService().getNearestLocationsService(getAccessToken(), getDeviceID(), lat, lng)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return nearestLocationsResponseObservable;
    }
    /* end get nearest Locations */

    /* get Locations */
    public Subscriber<List<BranchList>> doLocationsSubscriber() {
        // Branch locations use the same two-shape delivery as nearest locations. A
        // List<BranchList> is shown on success and a BranchListResponse on any failure, both
        // through showLocationsResponse.
        return new DefaultSubscriber<List<BranchList>>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        BranchListResponse loginResponse = new BranchListResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showLocationsResponse(loginResponse);
                    } else {
                        // A server error body is parsed as BranchListResponse, not as a list,
                        // which is why error and success reach the view as different types.
                        BranchListResponse errorLoginResponse = retrofitException.getErrorBodyAs(BranchListResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new BranchListResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showLocationsResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    BranchListResponse errorLoginResponse = new BranchListResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showLocationsResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<BranchList> response) {
                if (response != null) {
                    // Only null is filtered out, so an empty branch list still reaches the view.
                    mOrderView.showLocationsResponse(response);
                }
            }
        };
    }

    public Observable<List<BranchList>> doLocationsObservable() {
        Observable<List<BranchList>> locationsResponseObservable = null;
        try {
            // The call carries nothing from the caller beyond what is added for every request, so
            // repeated calls send identical arguments.
            locationsResponseObservable = getService().getLocationsService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return locationsResponseObservable;
    }
    /* end get Locations */
    /* get getStockDetails */

    public Subscriber<List<StockCustomerDetail>> getStockDetailsSubscriber() {
        // Stock details use the two-shape pattern. A List<StockCustomerDetail> is shown on
        // success, and a StockResponse built from one of the three failure paths is shown on
        // error.
        return new DefaultSubscriber<List<StockCustomerDetail>>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        StockResponse loginResponse = new StockResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showStockResponse(loginResponse);
                    } else {
                        // A non-null parsed StockResponse marks the failure as server-reported. A
                        // null one falls back to the exception's own message.
                        StockResponse errorLoginResponse = retrofitException.getErrorBodyAs(StockResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new StockResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showStockResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    StockResponse errorLoginResponse = new StockResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showStockResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<StockCustomerDetail> response) {
                if (response != null) {
                    // The list is handed to showStockResponse without copying or filtering.
                    mOrderView.showStockResponse(response);
                }
            }
        };
    }

    public Observable<List<StockCustomerDetail>> getStockDetailsObservable(GetStockDetailRequest stockDetailRequest) {
        Observable<List<StockCustomerDetail>> stockResponseObservable = null;
        try {
            // The GetStockDetailRequest is passed through as built by the caller.
            stockResponseObservable = getService().getStockDetailsService(getAccessToken(), getDeviceID(), stockDetailRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return stockResponseObservable;
    }
    /* end get getStockDetails */
    /* do MultipleProductDetailsByProductCodes */

    public Subscriber<JsonObject> doMultipleProductDetailsByProductCodesSubscriber() {
        // Results arrive as a raw JsonObject and are converted to a map here. Errors become
        // MultipleProductDetailsByProductCodesResponse objects.
        return new DefaultSubscriber<JsonObject>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    // This is the only subscriber that checks the error type before casting. A
                    // non-Retrofit error is shown with getExceptionMessage and APIError false, and
                    // the return skips the Retrofit handling below.
                    if (!(e instanceof RetrofitException)) {
                        MultipleProductDetailsByProductCodesResponse errorLoginResponse = new MultipleProductDetailsByProductCodesResponse();
                        errorLoginResponse.setSuccess(false);
                        errorLoginResponse.setAPIError(false);
                        errorLoginResponse.setMessage(getExceptionMessage(e));
                        mOrderView.showMultipleProductDetailsByProductCodesResponse(errorLoginResponse);
                        return;
                    }
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        MultipleProductDetailsByProductCodesResponse loginResponse = new MultipleProductDetailsByProductCodesResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showMultipleProductDetailsByProductCodesResponse(loginResponse);
                    } else {
                        // The Retrofit path matches the other subscribers: expired token, parsed
                        // error body with APIError true, or exception message with APIError false.
                        MultipleProductDetailsByProductCodesResponse errorLoginResponse = retrofitException.getErrorBodyAs(MultipleProductDetailsByProductCodesResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new MultipleProductDetailsByProductCodesResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showMultipleProductDetailsByProductCodesResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    // The fixed fallback message is used only when an IOException escapes the try
                    // block. The earlier non-Retrofit branch uses the exception's own message
                    // instead.
                    MultipleProductDetailsByProductCodesResponse errorLoginResponse = new MultipleProductDetailsByProductCodesResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showMultipleProductDetailsByProductCodesResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(JsonObject response) {
                if (response != null) {
                    // TypeToken captures the generic Map type, which a plain class literal cannot
                    // express. Gson then reads each top-level member of the object as one entry.
                    // For example, {"A1":{...},"B2":{...}} becomes a map with keys A1 and B2, each
                    // value a MultiProductDetails.
                    Type mapType = new TypeToken<Map<String, MultiProductDetails>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // A new Gson is created for each reply; the conversion uses Gson's default
                    // settings. The resulting map is passed to the view, and a null JsonObject
                    // skips the conversion.
                    Map<String, MultiProductDetails> multiProductDetailsMap = gson.fromJson(response, mapType);
                    mOrderView.showMultipleProductDetailsByProductCodesResponse(multiProductDetailsMap);
                }
            }
        };
    }

    public Observable<JsonObject> doMultipleProductDetailsByProductCodesObservable(ArrayList<String> productCodesList, String sequence, String customerNumber) {
        Observable<JsonObject> multipleProductDetailsResponseObservable = null;
        try {
            // The product code list is passed to the service as the same ArrayList the caller
            // supplied. Sequence and customer number follow it.
            multipleProductDetailsResponseObservable = getService().getMultipleProductDetailsByProductCodesService(getAccessToken(), getDeviceID(), productCodesList, sequence, customerNumber)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return multipleProductDetailsResponseObservable;
    }
    /* end do MultipleProductDetailsByProductCodes */

    /* do StockDiscrepancy */
    public Subscriber<StockDiscrepancyResponse> doStockDiscrepancySubscriber() {
        // Discrepancy submissions follow the single-object pattern. Failures become
        // StockDiscrepancyResponse objects with the usual three-way classification.
        return new DefaultSubscriber<StockDiscrepancyResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        StockDiscrepancyResponse loginResponse = new StockDiscrepancyResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showStockDiscrepancyResponse(loginResponse);
                    } else {
                        // A null parse result leads to a locally built response carrying
                        // getExceptionMessage.
                        StockDiscrepancyResponse errorLoginResponse = retrofitException.getErrorBodyAs(StockDiscrepancyResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new StockDiscrepancyResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showStockDiscrepancyResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    StockDiscrepancyResponse errorLoginResponse = new StockDiscrepancyResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showStockDiscrepancyResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(StockDiscrepancyResponse response) {
                if (response != null) {
                    // A delivered discrepancy reply always reaches the view with success true,
                    // whatever it carried.
                    response.setSuccess(true);
                    mOrderView.showStockDiscrepancyResponse(response);
                }
            }
        };
    }

    public Observable<StockDiscrepancyResponse> doStockDiscrepancyObservable(StockDiscrepancyRequest stockDiscrepancyRequest) {
        Observable<StockDiscrepancyResponse> stockDiscrepancyResponseObservable = null;
        try {
            // The only builder here whose service method is not named with a Service suffix. The
            // token, device ID and request are passed in the same order as elsewhere.
            stockDiscrepancyResponseObservable = getService().doStockDiscrepancy(getAccessToken(), getDeviceID(), stockDiscrepancyRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return stockDiscrepancyResponseObservable;
    }
    /* end do StockDiscrepancy */

    /* get UserNameByCode */
    public Subscriber<UserNameByCodeResponse> getUserNameByCodeSubscriber() {
        // The user-name lookup follows the single-object pattern, with every outcome shown through
        // showUserNameByCodeResponse.
        return new DefaultSubscriber<UserNameByCodeResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        UserNameByCodeResponse loginResponse = new UserNameByCodeResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showUserNameByCodeResponse(loginResponse);
                    } else {
                        // The error body is parsed as UserNameByCodeResponse. A null result means
                        // the view sees the exception's message and APIError false.
                        UserNameByCodeResponse errorLoginResponse = retrofitException.getErrorBodyAs(UserNameByCodeResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new UserNameByCodeResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showUserNameByCodeResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    UserNameByCodeResponse errorLoginResponse = new UserNameByCodeResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showUserNameByCodeResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(UserNameByCodeResponse response) {
                if (response != null) {
                    // Any non-null lookup reply is shown as successful.
                    response.setSuccess(true);
                    mOrderView.showUserNameByCodeResponse(response);
                }
            }
        };
    }


    public Observable<UserNameByCodeResponse> getUserNameByCodeObservable(String customerCode) {
        Observable<UserNameByCodeResponse> userNameByCodeResponseObservable = null;
        try {
            // The customer code is the only caller argument, forwarded unchanged.
            userNameByCodeResponseObservable = getService().getUserNameByCodeService(getAccessToken(), getDeviceID(), customerCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return userNameByCodeResponseObservable;
    }
    /* end get UserNameByCode */

    /* get getOrderReference */
    public Subscriber<GetOrderReferanceResponse> getOrderReferenceSubscriber() {
        // Order-reference replies and failures are both GetOrderReferanceResponse objects shown
        // through showGetOrderReferenceResponse.
        return new DefaultSubscriber<GetOrderReferanceResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        GetOrderReferanceResponse loginResponse = new GetOrderReferanceResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showGetOrderReferenceResponse(loginResponse);
                    } else {
                        // A non-null parsed body is flagged APIError true, and success is set to
                        // false just below.
                        GetOrderReferanceResponse errorLoginResponse = retrofitException.getErrorBodyAs(GetOrderReferanceResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new GetOrderReferanceResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showGetOrderReferenceResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    GetOrderReferanceResponse errorLoginResponse = new GetOrderReferanceResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showGetOrderReferenceResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GetOrderReferanceResponse response) {
                if (response != null) {
                    // The reference reply is marked successful before display, overriding any
                    // deserialized success value.
                    response.setSuccess(true);
                    mOrderView.showGetOrderReferenceResponse(response);
                }
            }
        };
    }


    public Observable<GetOrderReferanceResponse> getOrderReferenceObservable(String customerCode, String sequence) {
        Observable<GetOrderReferanceResponse> orderReferanceResponseObservable = null;
        try {
            // The customer code and sequence follow the token and device ID, in the order the
            // service expects.
            orderReferanceResponseObservable = getService().getOrderReferenceService(getAccessToken(), getDeviceID(), customerCode, sequence)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return orderReferanceResponseObservable;
    }
    /* end get getOrderReference */

    /* print Label getPrintLabels */
    public Subscriber<PrintLabelsResponse> printLabelSubscriber() {
        // Label printing classifies failures like the other subscribers. Success is decided by the
        // reply's status field rather than set outright.
        return new DefaultSubscriber<PrintLabelsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    RetrofitException.Kind kind = retrofitException.getKind();
                    if (kind == RetrofitException.Kind.EXPIRED) {
                        PrintLabelsResponse loginResponse = new PrintLabelsResponse();
                        loginResponse.setSuccess(false);
                        loginResponse.setTokenExpired(true);
                        loginResponse.setMessage("The resource owner or authorization server denied the request.");
                        mOrderView.showLabelPrintResponse(loginResponse);
                    } else {
                        // A server error body is parsed as PrintLabelsResponse. Without one, the
                        // exception's message is used and APIError is false.
                        PrintLabelsResponse errorLoginResponse = retrofitException.getErrorBodyAs(PrintLabelsResponse.class);
                        if (errorLoginResponse == null) {
                            errorLoginResponse = new PrintLabelsResponse();
                            errorLoginResponse.setMessage(getExceptionMessage(e));
                            errorLoginResponse.setAPIError(false);
                        } else {
                            errorLoginResponse.setAPIError(true);
                        }
                        errorLoginResponse.setSuccess(false);
                        mOrderView.showLabelPrintResponse(errorLoginResponse);
                    }
                } catch (IOException e1) {
                    PrintLabelsResponse errorLoginResponse = new PrintLabelsResponse();
                    errorLoginResponse.setSuccess(false);
                    errorLoginResponse.setAPIError(false);
                    errorLoginResponse.setMessage("An error occured. Please try again later.");
                    mOrderView.showLabelPrintResponse(errorLoginResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(PrintLabelsResponse response) {
                if (response != null) {
                    // success is true only when status is exactly the lowercase string true. For
                    // example, TRUE, "1" or a null status all give false, and the view still
                    // receives the response either way.
                    response.setSuccess("true".equals(response.getStatus()) ? true : false);
                    mOrderView.showLabelPrintResponse(response);
                }
            }
        };
    }

    public Observable<PrintLabelsResponse> printLabelsObservable(PrintLabelsRequest printLabelsRequest) {
        Observable<PrintLabelsResponse> printLabelsResponseObservable = null;
        try {
            // The PrintLabelsRequest is passed to printLabelsService unchanged. As in every
            // builder, only construction is guarded, and a failure there returns null.
            printLabelsResponseObservable = getService().printLabelsService(getAccessToken(), getDeviceID(), printLabelsRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return printLabelsResponseObservable;
    }
    /* end  print Label getPrintLabels */


}
