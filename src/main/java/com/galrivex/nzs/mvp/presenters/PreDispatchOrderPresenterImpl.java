/*
 * Runs the network calls behind the pre-dispatch order screen and hands every result to the view
 * as a response object. Each public request method gets an Observable from
 * PreDispatchOrderService, which runs the call on the scheduler's background thread and delivers
 * the result on its main thread. It then subscribes a matching subscriber that calls one show
 * method on PreDispatchOrderView. In onError, a failure becomes a response with success false,
 * marked as an expired token, a parsed server error body, or a local message. attachView must be
 * called first, because the subscribers read mView and mPreDispatchOrderView. Each request
 * replaces the inherited subscription field.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.PreDispatchOrderService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.PreDispatchOrderView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter that pairs each request method with a builder method that returns an Observable and a
 * factory method that returns a Subscriber. The builders and factories are public, so a caller or
 * a test can subscribe them on its own without the wrapper methods. The successful-result and
 * failure logic is written out separately in each subscriber. A change to the response contract,
 * such as a new flag, has to be repeated in all nine subscriber factories.
 */
public class PreDispatchOrderPresenterImpl extends BasePresenter implements PreDispatchOrderPresenter {

    /**
     * Log tag used when an Observable builder catches an exception. It is kept under 23
     * characters, the length older Android versions accept for a log tag.
     */
    private static final String TAG = "PreDispatchOrderP";
    /**
     * Typed reference to the attached view, so the subscribers can call screen-specific show
     * methods that the base View type lacks. It stays null until attachView receives a
     * PreDispatchOrderView, and every subscriber dereferences it without a null check.
     */
    private PreDispatchOrderView mPreDispatchOrderView;

    /**
     * Passes the activity, service and scheduler up to BasePresenter, which owns mService,
     * scheduler, mView and subscription. The service given here must be a PreDispatchOrderService,
     * or getService fails its cast later.
     */
    public PreDispatchOrderPresenterImpl(Activity context, Service mService, IScheduler scheduler) {
        super(context, mService, scheduler);
    }

    @Override
    public void attachView(View view) {
        // Views of any other type are ignored, so both mView and mPreDispatchOrderView keep their
        // earlier values, or stay null if nothing was attached before.
        if (view instanceof PreDispatchOrderView) {
            // Both fields are set together so they point at the same object: the base-class mView
            // goes to DefaultSubscriber, and the typed field gets the screen callbacks.
            mView = mPreDispatchOrderView = (PreDispatchOrderView) view;
        }
    }

    @Override
    public void getOrderLine(String orderNo, String password, String userEmail) {
        // The Observable is built first and subscribed immediately, so the network call starts
        // now. The new Subscription replaces whatever the shared field held before, and nothing
        // here unsubscribes the earlier one.
        subscription = getOrderLineObservable(orderNo, password, userEmail).
                subscribe(getOrderLineSubscriber());
    }


    @Override
    public void getOrderProductItemsList(String orderNo, String productCode, String userEmail) {
        // Loads the product items for one product code within an order. The results reach
        // showOrderProductItemsListResponse through getOrderProductItemsListSubscriber.
        subscription = getOrderProductItemsListObservable(orderNo, productCode, userEmail).
                subscribe(getOrderProductItemsListSubscriber());
    }

    @Override
    public void getPreOrderItemDetails(String userEmail, String password, String orderNumber, String productCode, String color, String size) {
        // Fetches the details of one pre-order item, identified by order number, product code,
        // colour and size. The subscriber adds a parsed product specification before the view sees
        // the result.
        subscription = getPreOrderItemDetailsObservable(userEmail, password, orderNumber, productCode, color, size).
                subscribe(getPreOrderItemDetailsSubscriber());
    }

    @Override
    public void getProductDetailsConfirmDrpForBarcode(String orderNo, String customerNo, String sequence, String barcode, String userEmail) {
        // Looks up a product from a scanned barcode in the context of an order, customer and
        // sequence. The result goes to showGetProductDetailsConfirmDrpForBarcodeResponse.
        subscription = getProductDetailsConfirmDrpForBarcodeObservable(orderNo, customerNo, sequence, barcode, userEmail).
                subscribe(getProductDetailsConfirmDrpForBarcodeSubscriber());
    }

    @Override
    public void getProductDetailsByWebId(String webId, String orderNo, String customerNo, String sequence, String email) {
        // Same flow as the barcode lookup, but the product is found by its web id. It shares
        // ProductByCodeFeaturedItemsResponse and the specification conversion with the other
        // product-detail calls.
        subscription = getProductDetailsByWebIdObservable(webId, orderNo, customerNo, sequence, email).
                subscribe(getProductDetailsByWebIdSubscriber());
    }

    @Override
    public void getWhoPickThis(String orderNo, String webId, String userEmail, String password) {
        // Asks the service who picks the given web id within the order. The answer or the failure
        // reaches showWhoPickThisResponse.
        subscription = getWhoPickThisObservable(orderNo, webId, userEmail, password).
                subscribe(getWhoPickThisSubscriber());
    }

    @Override
    public void getDGDetails(String productCode, String color, String size) {
        // Fetches DGDetailsResponse data by product code, colour and size only. Unlike the other
        // calls, it sends no order number or user email.
        subscription = getDGDetailsObservable(productCode, color, size).
                subscribe(getDGDetailsSubscriber());
    }

    @Override
    public void completeOrder(PreDispatchedOrderCompleteRequest completeOrderRequest) {
        // Sends the whole PreDispatchedOrderCompleteRequest object as the request body. The
        // outcome reaches showCompleteOrderResponse as a CompleteOrderResponse.
        subscription = completeOrderObservable(completeOrderRequest).
                subscribe(completeOrderSubscriber());
    }

    @Override
    public void completeAndPrintOrder(String orderNo, String userEmail) {
        // Completes the order and asks for printing in one call, identified only by order number
        // and user email.
        subscription = completeAndPrintObservable(orderNo, userEmail).
                subscribe(completeAndPrintSubscriber());
    }

    /**
     * Returns Observable<GetOrderLineResponse>, or null if the request could not be built
     */
    public Observable<GetOrderLineResponse> getOrderLineObservable(String orderNo,
                                                                   String password, String userEmail) {
        // The try block covers getService, getAccessToken and getDeviceID, so a failed cast or a
        // missing token or device id is logged instead of thrown.
        try {
            // Each call passes the current access token and device id first. subscribeOn moves the
            // request off the UI thread, and observeOn brings the results back to the main thread,
            // so the subscriber may touch views.
            return getService().getOrderLineService(getAccessToken(), getDeviceID(), orderNo, password, userEmail).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            // Only the exception's string form is logged; no stack trace is kept.
            Log.e(TAG, e.toString());
        }
        // Reached only after an exception; the caller gets null instead of an Observable.
        return null;
    }


    /**
     * Returns Observable<OrderSkuListResponse>, or null if the request could not be built
     */
    public Observable<OrderSkuListResponse> getOrderProductItemsListObservable(String orderNo,
                                                                               String productCode, String userEmail) {
        try {
            // Same token, device id and threading as getOrderLineObservable. Only the service
            // method and the order, product code and email arguments differ.
            return getService().getOrderProductItemListService(getAccessToken(), getDeviceID(), orderNo, productCode, userEmail).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<ProductByCodeFeaturedItemsResponse>, or null if the request could not be built
     */
    public Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsObservable(String userEmail,
                                                                                           String password, String orderNumber, String productCode, String color, String size) {
        try {
            // The argument order at this call is user email, password, order number, product code,
            // colour, size. It differs from the order of the parameters in getOrderLineObservable,
            // so keep it matched to the service signature.
            return getService().
                    getPreOrderItemDetailsService(getAccessToken(), getDeviceID(), userEmail, password, orderNumber, productCode, color, size).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<ProductByCodeFeaturedItemsResponse>, or null if the request could not be built
     */
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeObservable(String orderNo,
                                                                                                          String customerNo, String sequence, String barcode, String userEmail) {
        try {
            // The last argument is an empty string passed for a service parameter that this screen
            // does not fill.
            return getService().
                    getProductDetailsConfirmDrpForBarcodeService(getAccessToken(), getDeviceID(), orderNo, customerNo, sequence, barcode, userEmail, "").
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<ProductByCodeFeaturedItemsResponse>, or null if the request could not be built
     */
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdObservable(String webId, String orderNo,
                                                                                             String customerNo, String sequence, String email) {
        try {
            // As with the barcode lookup, the extra last argument is an empty string, and the
            // email goes just before it.
            return getService().getProductDetailsByWebIdService(getAccessToken(), getDeviceID(), webId, orderNo, customerNo, sequence, email, "").
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<WhoPickThisResponse>, or null if the request could not be built
     */
    public Observable<WhoPickThisResponse> getWhoPickThisObservable(String orderNo, String webId, String userEmail, String password) {
        try {
            // Passes order number, web id, email and password, in that order, to the service
            // method for picker information.
            return getService().getWhopickupInfomationService(getAccessToken(), getDeviceID(), orderNo, webId, userEmail, password).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<DGDetailsResponse>, or null if the request could not be built
     */
    public Observable<DGDetailsResponse> getDGDetailsObservable(String productCode, String color, String size) {
        try {
            // Has no order context; only the product code, colour and size follow the token and
            // device id.
            return getService().getDGDetailsService(getAccessToken(), getDeviceID(), productCode, color, size).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<CompleteOrderResponse>, or null if the request could not be built
     */
    public Observable<CompleteOrderResponse> completeOrderObservable(PreDispatchedOrderCompleteRequest completeOrderRequest) {
        try {
            // The request object is passed unchanged; this builder does not check or alter it.
            return getService().completeOrderService(getAccessToken(), getDeviceID(), completeOrderRequest).
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns Observable<CompleteAndPrintOrderResponse>, or null if the request could not be built
     */
    public Observable<CompleteAndPrintOrderResponse> completeAndPrintObservable(String orderNo, String userEmail) {
        try {
            // Like the two product lookups, this call ends with an empty string after the order
            // number and email.
            return getService().completeAndPrintOrderService(getAccessToken(), getDeviceID(), orderNo, userEmail, "").
                    subscribeOn(scheduler.backgroundThread()).
                    observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }
    // #################### Subscribers #################### //

    /**
     * Returns GetOrderLineResponse Subscriber
     */
    public Subscriber<GetOrderLineResponse> getOrderLineSubscriber() {

        // The subscriber captures mView when it is created. A view attached after this point is
        // not seen by DefaultSubscriber, though the callbacks below read mPreDispatchOrderView at
        // the moment they run.
        Subscriber<GetOrderLineResponse> getOrderLineSubscriber = new DefaultSubscriber<GetOrderLineResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                // The try block exists for the IOException that reading the error body can throw.
                // Other failures inside onError are not caught here.
                try {
                    // The error is treated as a RetrofitException, the wrapper that carries the
                    // failure kind and the raw error body.
                    RetrofitException retrofitException = (RetrofitException) e;
                    // An expired token is handled first, without reading the body, so the view can
                    // tell it apart through the tokenExpired flag.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        GetOrderLineResponse getOrderLineResponse = new GetOrderLineResponse();
                        getOrderLineResponse.setSuccess(false);
                        getOrderLineResponse.setTokenExpired(true);
                        getOrderLineResponse.setMessage("The resource owner or authorization server denied the request.");
                        // The view gets a locally built response with success false, tokenExpired
                        // true and a fixed denial message.
                        mPreDispatchOrderView.showGetOrderLineResponse(getOrderLineResponse);
                    } else {
                        // Tries to parse the server's error body into the normal response type, so
                        // a server-supplied message reaches the screen as if the call had
                        // succeeded.
                        GetOrderLineResponse getOrderLineResponse = retrofitException.getErrorBodyAs(GetOrderLineResponse.class);
                        // A null result means no usable body. The response is then built locally
                        // from getExceptionMessage(e), and APIError false marks it as a local or
                        // transport failure.
                        if (getOrderLineResponse == null) {
                            getOrderLineResponse = new GetOrderLineResponse();
                            getOrderLineResponse.setMessage(getExceptionMessage(e));
                            getOrderLineResponse.setAPIError(false);
                        } else {
                            // A parsed body is flagged as an API error, which tells the view that
                            // the server itself rejected the request.
                            getOrderLineResponse.setAPIError(true);
                        }
                        // Success is forced to false on both branches, whatever the parsed body
                        // claimed.
                        getOrderLineResponse.setSuccess(false);
                        mPreDispatchOrderView.showGetOrderLineResponse(getOrderLineResponse);
                    }
                } catch (IOException e1) {
                    // Reading the body failed, so a generic retry message is shown with APIError
                    // false; the stack trace is printed only for debugging.
                    GetOrderLineResponse getOrderLineResponse = new GetOrderLineResponse();
                    getOrderLineResponse.setSuccess(false);
                    getOrderLineResponse.setAPIError(false);
                    getOrderLineResponse.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showGetOrderLineResponse(getOrderLineResponse);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(GetOrderLineResponse getOrderLineResponse) {
                // A null item is dropped silently, so the view gets no callback for it.
                if (getOrderLineResponse != null) {
                    // The success flag is set on the client side, not read from the server
                    // payload, so any result that arrives through onNext counts as a success.
                    getOrderLineResponse.setSuccess(true);
                    mPreDispatchOrderView.showGetOrderLineResponse(getOrderLineResponse);
                }
            }
        };

        return getOrderLineSubscriber;
    }

    /**
     * Returns OrderSkuListResponse Subscriber
     */
    public Subscriber<OrderSkuListResponse> getOrderProductItemsListSubscriber() {

        // Same error and success handling as the order line subscriber, but aimed at
        // showOrderProductItemsListResponse and OrderSkuListResponse.
        Subscriber<OrderSkuListResponse> getOrderProductItemsListSubscriber = new DefaultSubscriber<OrderSkuListResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // An expired token skips the error body and reports tokenExpired true with the
                    // fixed denial message.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        OrderSkuListResponse orderSkuListResponse = new OrderSkuListResponse();
                        orderSkuListResponse.setSuccess(false);
                        orderSkuListResponse.setTokenExpired(true);
                        orderSkuListResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showOrderProductItemsListResponse(orderSkuListResponse);
                    } else {
                        // Parsing the body as OrderSkuListResponse keeps the server's own fields.
                        // APIError true below records that the server produced them.
                        OrderSkuListResponse getOrderItemsList = retrofitException.getErrorBodyAs(OrderSkuListResponse.class);
                        if (getOrderItemsList == null) {
                            getOrderItemsList = new OrderSkuListResponse();
                            getOrderItemsList.setMessage(getExceptionMessage(e));
                            // No body could be parsed, so the message comes from the exception and
                            // the response is marked as not an API error.
                            getOrderItemsList.setAPIError(false);
                        } else {
                            getOrderItemsList.setAPIError(true);
                        }
                        getOrderItemsList.setSuccess(false);
                        mPreDispatchOrderView.showOrderProductItemsListResponse(getOrderItemsList);
                    }
                } catch (IOException e1) {
                    // Fallback for an IOException while reading the error body: the view still
                    // gets exactly one response, with success false.
                    OrderSkuListResponse getOrderItemsList = new OrderSkuListResponse();
                    getOrderItemsList.setSuccess(false);
                    getOrderItemsList.setAPIError(false);
                    getOrderItemsList.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showOrderProductItemsListResponse(getOrderItemsList);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(OrderSkuListResponse getOrderItemsList) {
                // Null results are ignored. Non-null lists are marked successful and shown without
                // any other processing.
                if (getOrderItemsList != null) {
                    getOrderItemsList.setSuccess(true);
                    mPreDispatchOrderView.showOrderProductItemsListResponse(getOrderItemsList);
                }
            }
        };

        return getOrderProductItemsListSubscriber;
    }

    /**
     * Returns ProductByCodeFeaturedItemsResponse Subscriber
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsSubscriber() {

        // Pre-order item details subscriber. Its error handling matches the others, but onNext
        // also derives a product specification.
        Subscriber<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsSubscriber = new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // The token-expiry branch builds an empty ProductByCodeFeaturedItemsResponse,
                    // so none of its product fields are set.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse preOrderItemDetailsResponse = new ProductByCodeFeaturedItemsResponse();
                        preOrderItemDetailsResponse.setSuccess(false);
                        preOrderItemDetailsResponse.setTokenExpired(true);
                        preOrderItemDetailsResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showGetPreOrderItemDetailsResponse(preOrderItemDetailsResponse);
                    } else {
                        // The server error body is parsed as the same product type the successful
                        // call returns.
                        ProductByCodeFeaturedItemsResponse getPreOrderItemDetails = retrofitException.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (getPreOrderItemDetails == null) {
                            getPreOrderItemDetails = new ProductByCodeFeaturedItemsResponse();
                            getPreOrderItemDetails.setMessage(getExceptionMessage(e));
                            getPreOrderItemDetails.setAPIError(false);
                        } else {
                            getPreOrderItemDetails.setAPIError(true);
                        }
                        getPreOrderItemDetails.setSuccess(false);
                        mPreDispatchOrderView.showGetPreOrderItemDetailsResponse(getPreOrderItemDetails);
                    }
                } catch (IOException e1) {
                    // IOException while reading the error body leads to a generic message, and
                    // APIError stays false.
                    ProductByCodeFeaturedItemsResponse getPreOrderItemDetails = new ProductByCodeFeaturedItemsResponse();
                    getPreOrderItemDetails.setSuccess(false);
                    getPreOrderItemDetails.setAPIError(false);
                    getPreOrderItemDetails.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showGetPreOrderItemDetailsResponse(getPreOrderItemDetails);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse getPreOrderItemDetails) {
                if (getPreOrderItemDetails != null) {
                    getPreOrderItemDetails.setSuccess(true);
                    // getItmExtDescJson is handed to CommonUtils.convertXMLFile only when it is
                    // non-null. When it is null, the product specification is left unset and the
                    // item is still shown.
                    if (getPreOrderItemDetails.getItmExtDescJson() != null)
                        getPreOrderItemDetails.setProductSpecification(CommonUtils.getInstance().
                                convertXMLFile(getPreOrderItemDetails.getItmExtDescJson()));
                    // The view is called after the specification is filled in, so the screen sees
                    // both in a single callback.
                    mPreDispatchOrderView.showGetPreOrderItemDetailsResponse(getPreOrderItemDetails);
                }
            }
        };

        return getPreOrderItemDetailsSubscriber;
    }

    /**
     * Returns ProductByCodeFeaturedItemsResponse Subscriber
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeSubscriber() {

        // Barcode lookup subscriber. It follows the same error mapping and the same specification
        // step as getPreOrderItemDetailsSubscriber.
        Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeSubscriber = new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // A token failure is reported with tokenExpired true, without parsing the
                    // body.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse getProductDetailsConfirmDrpForBarcodeResponse = new ProductByCodeFeaturedItemsResponse();
                        getProductDetailsConfirmDrpForBarcodeResponse.setSuccess(false);
                        getProductDetailsConfirmDrpForBarcodeResponse.setTokenExpired(true);
                        getProductDetailsConfirmDrpForBarcodeResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showGetProductDetailsConfirmDrpForBarcodeResponse(getProductDetailsConfirmDrpForBarcodeResponse);
                    } else {
                        // A parsed body marks the response as an API error; a null one falls back
                        // to the exception message.
                        ProductByCodeFeaturedItemsResponse getProductDetailsConfirmDrpForBarcode = retrofitException.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (getProductDetailsConfirmDrpForBarcode == null) {
                            getProductDetailsConfirmDrpForBarcode = new ProductByCodeFeaturedItemsResponse();
                            getProductDetailsConfirmDrpForBarcode.setMessage(getExceptionMessage(e));
                            getProductDetailsConfirmDrpForBarcode.setAPIError(false);
                        } else {
                            getProductDetailsConfirmDrpForBarcode.setAPIError(true);
                        }
                        getProductDetailsConfirmDrpForBarcode.setSuccess(false);
                        mPreDispatchOrderView.showGetProductDetailsConfirmDrpForBarcodeResponse(getProductDetailsConfirmDrpForBarcode);
                    }
                } catch (IOException e1) {
                    // Covers a failure to read the error body itself and still reports to the same
                    // view method.
                    ProductByCodeFeaturedItemsResponse getProductDetailsConfirmDrpForBarcode = new ProductByCodeFeaturedItemsResponse();
                    getProductDetailsConfirmDrpForBarcode.setSuccess(false);
                    getProductDetailsConfirmDrpForBarcode.setAPIError(false);
                    getProductDetailsConfirmDrpForBarcode.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showGetProductDetailsConfirmDrpForBarcodeResponse(getProductDetailsConfirmDrpForBarcode);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse getProductDetailsConfirmDrpForBarcode) {
                if (getProductDetailsConfirmDrpForBarcode != null) {
                    getProductDetailsConfirmDrpForBarcode.setSuccess(true);
                    // Fills the product specification from the extended description field when
                    // that field is present, as the pre-order item subscriber does.
                    if (getProductDetailsConfirmDrpForBarcode.getItmExtDescJson() != null)
                        getProductDetailsConfirmDrpForBarcode.setProductSpecification(CommonUtils.getInstance().
                                convertXMLFile(getProductDetailsConfirmDrpForBarcode.getItmExtDescJson()));
                    mPreDispatchOrderView.showGetProductDetailsConfirmDrpForBarcodeResponse(getProductDetailsConfirmDrpForBarcode);
                }
            }
        };

        return getProductDetailsConfirmDrpForBarcodeSubscriber;
    }

    /**
     * Returns ProductByCodeFeaturedItemsResponse Subscriber
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdSubscriber() {

        // Web-id lookup subscriber. Its results and failures go to
        // showGetProductDetailsByWebIdResponse.
        Subscriber<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdSubscriber = new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // The expired-token response for this call, with no product data set.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse getProductDetailsByWebIdResponse = new ProductByCodeFeaturedItemsResponse();
                        getProductDetailsByWebIdResponse.setSuccess(false);
                        getProductDetailsByWebIdResponse.setTokenExpired(true);
                        getProductDetailsByWebIdResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showGetProductDetailsByWebIdResponse(getProductDetailsByWebIdResponse);
                    } else {
                        // The error body is parsed into a product response. Whether that worked
                        // decides the APIError flag set below.
                        ProductByCodeFeaturedItemsResponse getProductDetailsByWebId = retrofitException.getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (getProductDetailsByWebId == null) {
                            getProductDetailsByWebId = new ProductByCodeFeaturedItemsResponse();
                            getProductDetailsByWebId.setMessage(getExceptionMessage(e));
                            getProductDetailsByWebId.setAPIError(false);
                        } else {
                            getProductDetailsByWebId.setAPIError(true);
                        }
                        getProductDetailsByWebId.setSuccess(false);
                        mPreDispatchOrderView.showGetProductDetailsByWebIdResponse(getProductDetailsByWebId);
                    }
                } catch (IOException e1) {
                    // IOException path: a generic retry message with APIError false.
                    ProductByCodeFeaturedItemsResponse getProductDetailsByWebId = new ProductByCodeFeaturedItemsResponse();
                    getProductDetailsByWebId.setSuccess(false);
                    getProductDetailsByWebId.setAPIError(false);
                    getProductDetailsByWebId.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showGetProductDetailsByWebIdResponse(getProductDetailsByWebId);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse getProductDetailsByWebId) {
                if (getProductDetailsByWebId != null) {
                    getProductDetailsByWebId.setSuccess(true);
                    // The specification is converted only when the extended description field is
                    // present; otherwise the item is shown without it.
                    if (getProductDetailsByWebId.getItmExtDescJson() != null)
                        getProductDetailsByWebId.setProductSpecification(CommonUtils.getInstance().
                                convertXMLFile(getProductDetailsByWebId.getItmExtDescJson()));
                    mPreDispatchOrderView.showGetProductDetailsByWebIdResponse(getProductDetailsByWebId);
                }
            }
        };

        return getProductDetailsByWebIdSubscriber;
    }

    /**
     * Returns WhoPickThisResponse Subscriber
     */
    public Subscriber<WhoPickThisResponse> getWhoPickThisSubscriber() {

        // Picker information subscriber. It does no extra work on success beyond setting the
        // success flag.
        Subscriber<WhoPickThisResponse> getWhoPickThisSubscriber = new DefaultSubscriber<WhoPickThisResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // Token expiry is checked first, so an expired session never reaches the
                    // body-parsing branch.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        WhoPickThisResponse whoPickThisResponse = new WhoPickThisResponse();
                        whoPickThisResponse.setSuccess(false);
                        whoPickThisResponse.setTokenExpired(true);
                        whoPickThisResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showWhoPickThisResponse(whoPickThisResponse);
                    } else {
                        // A parsed body keeps the server's message. With no body, the exception
                        // text is used instead.
                        WhoPickThisResponse getWhoPickThis = retrofitException.getErrorBodyAs(WhoPickThisResponse.class);
                        if (getWhoPickThis == null) {
                            getWhoPickThis = new WhoPickThisResponse();
                            getWhoPickThis.setMessage(getExceptionMessage(e));
                            getWhoPickThis.setAPIError(false);
                        } else {
                            getWhoPickThis.setAPIError(true);
                        }
                        getWhoPickThis.setSuccess(false);
                        mPreDispatchOrderView.showWhoPickThisResponse(getWhoPickThis);
                    }
                } catch (IOException e1) {
                    // Reading the body failed, so the generic message is shown.
                    WhoPickThisResponse getWhoPickThis = new WhoPickThisResponse();
                    getWhoPickThis.setSuccess(false);
                    getWhoPickThis.setAPIError(false);
                    getWhoPickThis.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showWhoPickThisResponse(getWhoPickThis);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(WhoPickThisResponse getWhoPickThis) {
                // A null WhoPickThisResponse results in no view callback.
                if (getWhoPickThis != null) {
                    getWhoPickThis.setSuccess(true);
                    mPreDispatchOrderView.showWhoPickThisResponse(getWhoPickThis);
                }
            }
        };

        return getWhoPickThisSubscriber;
    }

    /**
     * Returns DGDetailsResponse Subscriber
     */
    public Subscriber<DGDetailsResponse> getDGDetailsSubscriber() {

        // DG details subscriber. It maps success and failure onto DGDetailsResponse for
        // showDGDetailsResponse.
        Subscriber<DGDetailsResponse> getDGDetailsSubscriber = new DefaultSubscriber<DGDetailsResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // The expired-token response carries the fixed denial message and tokenExpired
                    // true.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        DGDetailsResponse dgDetailsResponse = new DGDetailsResponse();
                        dgDetailsResponse.setSuccess(false);
                        dgDetailsResponse.setTokenExpired(true);
                        dgDetailsResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showDGDetailsResponse(dgDetailsResponse);
                    } else {
                        // A non-null parse result is treated as a server-reported error; a null
                        // one as a local failure.
                        DGDetailsResponse getDGDetails = retrofitException.getErrorBodyAs(DGDetailsResponse.class);
                        if (getDGDetails == null) {
                            getDGDetails = new DGDetailsResponse();
                            getDGDetails.setMessage(getExceptionMessage(e));
                            getDGDetails.setAPIError(false);
                        } else {
                            getDGDetails.setAPIError(true);
                        }
                        getDGDetails.setSuccess(false);
                        mPreDispatchOrderView.showDGDetailsResponse(getDGDetails);
                    }
                } catch (IOException e1) {
                    // Generic fallback when the error body cannot be read.
                    DGDetailsResponse getDGDetails = new DGDetailsResponse();
                    getDGDetails.setSuccess(false);
                    getDGDetails.setAPIError(false);
                    getDGDetails.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showDGDetailsResponse(getDGDetails);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(DGDetailsResponse getDGDetails) {
                // Successful DG details are passed on unchanged apart from the success flag.
                if (getDGDetails != null) {
                    getDGDetails.setSuccess(true);
                    mPreDispatchOrderView.showDGDetailsResponse(getDGDetails);
                }
            }
        };

        return getDGDetailsSubscriber;
    }

    /**
     * Returns CompleteOrderResponse Subscriber
     */
    public Subscriber<CompleteOrderResponse> completeOrderSubscriber() {

        // Order completion subscriber. The view learns whether completion succeeded from the
        // success flag, not from a missing callback.
        Subscriber<CompleteOrderResponse> completeOrderSubscriber = new DefaultSubscriber<CompleteOrderResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // An expired token during completion is reported with tokenExpired true.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        CompleteOrderResponse completeOrderResponse = new CompleteOrderResponse();
                        completeOrderResponse.setSuccess(false);
                        completeOrderResponse.setTokenExpired(true);
                        completeOrderResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showCompleteOrderResponse(completeOrderResponse);
                    } else {
                        // The server's rejection body is kept when it parses, so its message can
                        // explain why completion failed.
                        CompleteOrderResponse completeOrder = retrofitException.getErrorBodyAs(CompleteOrderResponse.class);
                        if (completeOrder == null) {
                            completeOrder = new CompleteOrderResponse();
                            completeOrder.setMessage(getExceptionMessage(e));
                            completeOrder.setAPIError(false);
                        } else {
                            completeOrder.setAPIError(true);
                        }
                        completeOrder.setSuccess(false);
                        mPreDispatchOrderView.showCompleteOrderResponse(completeOrder);
                    }
                } catch (IOException e1) {
                    // Generic failure when the error body itself cannot be read.
                    CompleteOrderResponse completeOrder = new CompleteOrderResponse();
                    completeOrder.setSuccess(false);
                    completeOrder.setAPIError(false);
                    completeOrder.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showCompleteOrderResponse(completeOrder);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(CompleteOrderResponse completeOrder) {
                // A non-null completion result is reported as a success.
                if (completeOrder != null) {
                    completeOrder.setSuccess(true);
                    mPreDispatchOrderView.showCompleteOrderResponse(completeOrder);
                }
            }
        };

        return completeOrderSubscriber;
    }

    /**
     * Returns CompleteAndPrintOrderResponse Subscriber
     */
    public Subscriber<CompleteAndPrintOrderResponse> completeAndPrintSubscriber() {

        // Complete-and-print subscriber. Its error mapping matches completeOrderSubscriber, but
        // the results go to showCompleteAndPrintOrderResponse.
        Subscriber<CompleteAndPrintOrderResponse> completeAndPrintOrderSubscriber = new DefaultSubscriber<CompleteAndPrintOrderResponse>(mView) {

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException retrofitException = (RetrofitException) e;
                    // Token expiry produces the fixed denial response, without reading the body.
                    if (retrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        CompleteAndPrintOrderResponse completeAndPrintOrderResponse = new CompleteAndPrintOrderResponse();
                        completeAndPrintOrderResponse.setSuccess(false);
                        completeAndPrintOrderResponse.setTokenExpired(true);
                        completeAndPrintOrderResponse.setMessage("The resource owner or authorization server denied the request.");
                        mPreDispatchOrderView.showCompleteAndPrintOrderResponse(completeAndPrintOrderResponse);
                    } else {
                        // APIError marks whether the message came from the server body (true) or
                        // from the local exception (false).
                        CompleteAndPrintOrderResponse completeAndPrintOrder = retrofitException.getErrorBodyAs(CompleteAndPrintOrderResponse.class);
                        if (completeAndPrintOrder == null) {
                            completeAndPrintOrder = new CompleteAndPrintOrderResponse();
                            completeAndPrintOrder.setMessage(getExceptionMessage(e));
                            completeAndPrintOrder.setAPIError(false);
                        } else {
                            completeAndPrintOrder.setAPIError(true);
                        }
                        completeAndPrintOrder.setSuccess(false);
                        mPreDispatchOrderView.showCompleteAndPrintOrderResponse(completeAndPrintOrder);
                    }
                } catch (IOException e1) {
                    // The generic retry message is used when the error body cannot be read.
                    CompleteAndPrintOrderResponse completeAndPrintOrder = new CompleteAndPrintOrderResponse();
                    completeAndPrintOrder.setSuccess(false);
                    completeAndPrintOrder.setAPIError(false);
                    completeAndPrintOrder.setMessage("An error occured. Please try again later.");
                    mPreDispatchOrderView.showCompleteAndPrintOrderResponse(completeAndPrintOrder);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(CompleteAndPrintOrderResponse completeAndPrintOrder) {
                // A null result is skipped; anything else is marked successful and shown.
                if (completeAndPrintOrder != null) {
                    completeAndPrintOrder.setSuccess(true);
                    mPreDispatchOrderView.showCompleteAndPrintOrderResponse(completeAndPrintOrder);
                }
            }
        };

        return completeAndPrintOrderSubscriber;
    }

    /**
     * Narrows the base-class mService to this screen's service interface. A ClassCastException
     * thrown here is caught and logged by the Observable builders, which then return null.
     */
    private PreDispatchOrderService getService() {
        return (PreDispatchOrderService) mService;
    }

}
