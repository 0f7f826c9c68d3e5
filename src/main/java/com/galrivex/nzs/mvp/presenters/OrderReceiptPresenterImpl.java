/*
 * Runs the order receipt calls of OrderReceiptService for a ReceiptedOrderView. Each public method
 * wraps its service Observable with onScheduler, subscribes with a subscriber built by the
 * subscriber helper, and stores the result in the shared subscription field, replacing whatever
 * that field held before. attachView must receive a ReceiptedOrderView before any call, because
 * every show callback goes through mReceiptedOrderView. The service passed to the constructor must
 * be an OrderReceiptService, since getService casts it.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.OrderReceiptService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.BaseServerResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Bridges OrderReceiptService calls to a ReceiptedOrderView. The presenter adds the access token
 * and device GUID and passes the caller's arguments on in order. Every outcome, success or
 * failure, becomes a response object handed to the view on the main thread, as in the other
 * presenters.
 */
public class OrderReceiptPresenterImpl extends BasePresenter implements OrderReceiptPresenter {

    private static final String TAG = "OrderReceiptPresenterImpl";

    private ReceiptedOrderView mReceiptedOrderView;

    public OrderReceiptPresenterImpl(Activity activity, Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    /**
     * Views of any other type are ignored, leaving both fields unchanged; both are set together so
     * the subscriber's base view and the show callbacks reach the same object.
     */
    @Override
    public void attachView(View view) {
        if (view instanceof ReceiptedOrderView) {
            mReceiptedOrderView = (ReceiptedOrderView) view;
            mView = mReceiptedOrderView;
        }
    }

    @Override
    public void getWholeOrder(String orderNo, String userEmail, String uCode) {
        // Each call overwrites the shared subscription, so only the most recent request's
        // subscription is kept.
        subscription = onScheduler(getService().getWholeOrderService(getAccessToken(), getDeviceID(), orderNo, userEmail, uCode))
                .subscribe(subscriber(WholeOrderResponse.class, r -> mReceiptedOrderView.showWholeOrderResponse(r)));
    }

    @Override
    public void getReceiptOneOrMoreProduct(String uCode, String userEmail, String drpOrderNo) {
        subscription = onScheduler(getService().getReceiptOneOrMoreProductService(getAccessToken(), getDeviceID(), uCode, userEmail, drpOrderNo))
                .subscribe(subscriber(ReceiptOneOrMoreProductResponse.class, r -> mReceiptedOrderView.showReceiptOneOrMoreProductResponse(r)));
    }

    @Override
    public void lockOder(OrderLockUnlockRequest request) {
        subscription = onScheduler(getService().lockOrderService(getAccessToken(), getDeviceID(), request))
                .subscribe(subscriber(OrderLockUnlockResponse.class, r -> mReceiptedOrderView.showLockOrderResponse(r)));
    }

    @Override
    public void getOrderSkuList(String orderNo, String itemCode, String userEmail) {
        subscription = onScheduler(getService().getOrderSkuListService(getAccessToken(), getDeviceID(), orderNo, itemCode, userEmail))
                .subscribe(subscriber(OrderSkuListResponse.class, r -> mReceiptedOrderView.showOrderSkuListResponse(r)));
    }

    @Override
    public void updateReceiptProduct(UpdateReceiptProductRequest request) {
        subscription = onScheduler(getService().updateReceiptProductService(getAccessToken(), getDeviceID(), request))
                .subscribe(subscriber(UpdateReceiptProductResponse.class, r -> mReceiptedOrderView.showUpdateReceiptProductResponse(r)));
    }

    @Override
    public void wholeOrderReceipt(WholeOrderReceiptRequest request) {
        subscription = onScheduler(getService().wholeOrderReceiptService(getAccessToken(), getDeviceID(), request))
                .subscribe(subscriber(WholeOrderReceiptResponse.class, r -> mReceiptedOrderView.showWholeOrderReceiptResponse(r)));
    }

    @Override
    public void addLabel(String uCode, String userEmail, String sku, String itemCode, String noOfLabels) {
        subscription = onScheduler(getService().addLabelService(getAccessToken(), getDeviceID(), uCode, userEmail, sku, itemCode, noOfLabels))
                .subscribe(subscriber(AddLabelResponse.class, r -> mReceiptedOrderView.showAddLabelResponse(r)));
    }

    @Override
    public void getProductByOrderNo(String barcode, String sequence, String customerNo, String drpOrderNo,
                                    String userEmail, String contractor, String uCode) {
        subscription = onScheduler(getService().getProductByOrderNoService(getAccessToken(), getDeviceID(), barcode, sequence,
                customerNo, drpOrderNo, userEmail, contractor, uCode))
                .subscribe(subscriber(ProductByCodeFeaturedItemsResponse.class, r -> mReceiptedOrderView.showProductByOrderNo(r)));
    }

    @Override
    public void getProductDetailsBySku(String sku, String sequence, String customerNo, String drpOrderNo,
                                       String userEmail, String contractor) {
        subscription = onScheduler(getService().getProductDetailsBySkuService(getAccessToken(), getDeviceID(), sku, sequence,
                customerNo, drpOrderNo, userEmail, contractor))
                .subscribe(subscriber(ProductByCodeFeaturedItemsResponse.class, r -> mReceiptedOrderView.showGetProductDetailsBySkuResponse(r)));
    }

    @Override
    public void getReceivedOrder(ReceivedProductItemRequest request) {
        subscription = onScheduler(getService().getReceivedProductService(getAccessToken(), getDeviceID(), request))
                .subscribe(subscriber(ReceivedProductItemResponse.class, r -> mReceiptedOrderView.showReceivedOrder(r)));
    }

    /**
     * subscribeOn runs the network work on the background scheduler and observeOn delivers results
     * on the main thread, so the view's show methods can touch the UI.
     */
    private <T> Observable<T> onScheduler(Observable<T> observable) {
        return observable.subscribeOn(scheduler.backgroundThread()).observeOn(scheduler.mainThread());
    }

    /**
     * A reply becomes success; an expired token, a parsed error body (API error) or no body (the
     * exception's message) become a failed response of the same type.
     */
    private <T extends BaseServerResponse> Subscriber<T> subscriber(final Class<T> type, final Action1<T> show) {
        return new DefaultSubscriber<T>(mView) {
            @Override
            public void onError(Throwable e) {
                T response = null;
                try {
                    // The cast expects the RetrofitException that NZSService's adapter delivers;
                    // any other error throws ClassCastException, which the RuntimeException branch
                    // below catches.
                    RetrofitException exception = (RetrofitException) e;
                    // An expired token gets a fresh instance flagged tokenExpired with a fixed
                    // message, and no error body is read.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        response = type.newInstance();
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                    } else {
                        // getErrorBodyAs parses the error body into the expected type. A null
                        // result means no usable body, so the exception's own message is used and
                        // APIError is false.
                        response = exception.getErrorBodyAs(type);
                        if (response == null) {
                            response = type.newInstance();
                            response.setMessage(getExceptionMessage(e));
                            response.setAPIError(false);
                        } else {
                            response.setAPIError(true);
                        }
                    }
                } catch (IOException | ReflectiveOperationException | RuntimeException e1) {
                    // Failures while parsing or instantiating fall back to a generic message in a
                    // new instance of the same type.
                    Log.e(TAG, e1.toString());
                    try {
                        response = type.newInstance();
                    } catch (ReflectiveOperationException e2) {
                        // If even the no-argument constructor fails, this returns early and the
                        // view gets no callback for this error.
                        return;
                    }
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                }
                // Every path that reaches this point marks the response as failed before it is
                // handed to the view.
                response.setSuccess(false);
                show.call(response);
            }

            @Override
            public void onNext(T response) {
                // A null reply is dropped, so the view gets no callback for it.
                if (response != null) {
                    response.setSuccess(true);
                    show.call(response);
                }
            }
        };
    }

    private OrderReceiptService getService() {
        // The cast assumes the constructor was given an OrderReceiptService; any other Service
        // type throws ClassCastException on the first call.
        return (OrderReceiptService) mService;
    }
}
