/*
 * Runs the order-confirmation screen's server calls and routes every outcome back to one view.
 * Each public request method builds an Observable from the order-confirmation service, subscribes
 * a matching Subscriber at once, and stores the subscription in the inherited field. Every builder
 * fetches the access token and device ID first and puts them ahead of the caller's arguments. It
 * then runs the call on the scheduler's background thread and delivers results on its main thread.
 * Each subscriber turns a non-null response, or an error, into a response object for one show
 * method on the attached OrderConfirmationView, so success and failure arrive through the same
 * callback. attachView must receive an OrderConfirmationView before any request, because the
 * subscribers call that view field directly.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.OrderConfirmationService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.OrderConfirmationView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Ten request flows share one shape: a public method, a private Observable builder and a private
 * Subscriber factory. The inherited members supply mView, mService, scheduler, subscription and
 * the token, device ID and exception-message helpers used throughout.
 */
public class OrderConfirmationPresenterImpl extends BasePresenter implements
        OrderConfirmationPresenter {
    /**
     * Typed copy of the inherited mView, assigned together with it in attachView. The subscribers
     * call the view-specific show methods through this field, and it stays null until a matching
     * view has been attached.
     */
    private OrderConfirmationView mOrderConfirmationView;
    /**
     * Log tag for the exceptions that the Observable builders catch and log.
     */
    private static final String TAG = "OrderConfmPresenterImpl";

    /**
     * Only forwards to the base presenter; no view is known yet, so attachView has to follow
     * before any request method is used.
     */
    public OrderConfirmationPresenterImpl(Activity activity,
                    Service service, IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    @Override
    public void attachView(View view) {
        // A view of any other type is ignored. Neither field changes, so a previously attached
        // order-confirmation view stays in place.
        if (view instanceof OrderConfirmationView) {
            // Both fields get the same object, so the DefaultSubscriber built from mView and the
            // show methods called through mOrderConfirmationView refer to one view.
            this.mView = this.mOrderConfirmationView = (OrderConfirmationView) view;
        }
    }

    /**
     * Narrows the inherited mService for the order-confirmation calls. The cast throws
     * ClassCastException inside each builder if the service in use is not an
     * OrderConfirmationService, and that exception is then caught and logged there.
     */
    private OrderConfirmationService getService() {
        return (OrderConfirmationService) mService;
    }

    /**
     * Looks up orders for a scanned order number; the result, or a failure response built from the
     * error, reaches showGetOrdersFromBarcode.
     */
    @Override
    public void getOrdersFromBarcode(final String orderNumber,
            final String password, final String userEmail) {
        // The Observable is built and subscribed in one step, so the request starts here. The new
        // subscription replaces whatever the shared field held from an earlier request, and only
        // the latest one is kept there.
        super.subscription = getOrdersFromBarcodeObservable(orderNumber,
                password, userEmail).subscribe(
                getOrderConfirmationSubscriber());
    }

    /**
     * The arguments, including lineNo, are passed to the service as strings without checks.
     */
    @Override
    public void getProductDetailsWebId(final String webId,
            final String orderNo, final String customerNo,
            final String sequence, final String email, final String lineNo) {
        // The builder puts a fixed empty string between email and lineNo before calling the
        // service, so lineNo ends up as the last service argument.
        super.subscription = getProductDetailsWebIdObservable(webId,
                orderNo, customerNo, sequence, email, lineNo)
                .subscribe(getProductDetailsWebIdSubscriber());
    }

    /**
     * Looks up product details by barcode within an order; the outcome is shown through
     * showGetProductDetailsBarcode.
     */
    @Override
    public void getProductDetailsBarcode(final String orderNo,
            final String customerNo, final String sequence,
            final String barcode, final String userEmail) {
        // The response type is the same one the web ID lookup uses, but the result goes to a
        // different view method, so the view can tell the two lookups apart.
        super.subscription = getProductDetailsBarcodeObservable(orderNo,
                customerNo, sequence, barcode, userEmail).subscribe(
                getProductDetailsBarcodeSubscriber());
    }

    /**
     * Sends a print request for an order's products; the outcome reaches showPrintOrderProducts.
     */
    @Override
    public void printOrderProducts(final OcPrintOrderRequest request) {
        // The request object is passed to the service as given; nothing in it is filled in or
        // checked here.
        super.subscription = printOrderProductsObservable(request).subscribe(
                printOrderProductsSubscriber());
    }

    /**
     * Submits confirmed order lines; the outcome reaches showConfirmOrderLines.
     */
    @Override
    public void confirmOrderLines(final OcConfirmOrderLinesRequest request) {
        // On success the confirm response is passed to the view exactly as received. Its string
        // success flag is written only on the error paths.
        super.subscription = confirmOrderLinesObservable(request).subscribe(
                confirmOrderLinesSubscriber());
    }

    /**
     * Asks who picked an order; the outcome reaches showGetWhopickupInfomationOc.
     */
    @Override
    public void getWhopickupInfomationOc(final String orderNo,
            final String userEmail, final String webId,
            final String password) {
        // The four arguments go to the builder, and from there to the service, in the order they
        // are received here.
        super.subscription = getWhopickupInfomationOcObservable(orderNo,
                userEmail, webId, password).subscribe(
                getWhopickupInfomationOcSubscriber());
    }

    /**
     * Unlike the other lookups, this call sends no user email.
     */
    @Override
    public void getDGDetailsOc(String productCode, String color,
            String size) {
        // Replaces any subscription held from an earlier request, as every request method in this
        // class does.
        super.subscription = getDGDetailsOcObservable(productCode, color,
                size).subscribe(getDGDetailsOcSubscriber());
    }

    /**
     * Sends a counted quantity update; the outcome reaches showUpdateCountedQuantity.
     */
    @Override
    public void updateCountedQuantity(
            OcUpdateCountedQuantityRequest request) {
        // The update response, like the confirm and picking list responses, uses a string success
        // flag that the subscriber sets only on failure.
        super.subscription = updateCountedQuantityObservable(request)
                .subscribe(updateCountedQuantitySubscriber());
    }

    /**
     * The values are sent as strings exactly as given; no range or number
     * check is done here.
     */
    @Override
    public void getPickingList(String password, String userEmail,
            String sequence, String nationalContract, String coperateCode, String urlLocation,
            String customerNo, String lastRow) {
        // lastRow is passed along with the other filters; this presenter keeps no paging state
        // between calls, so the caller supplies it each time.
        super.subscription = getPickingListObservable(password, userEmail,
                sequence, nationalContract, coperateCode, urlLocation, customerNo, lastRow)
                .subscribe(getPickingListSubscriber());
    }

    /**
     * Releases a picking slip; the outcome reaches showUnlockPickingSlipNoResponse.
     */
    @Override
    public void unlockPickingSlipNo(UnlockPickingSlipRequest request) {
        // The unlock call reuses the confirm-order-lines response type, so its failure responses
        // carry the same string success flag "0".
        super.subscription = unlockPickingSlipObservable(request).subscribe(
                unlockPickingSlipNoSubscriber());
    }

    /**
     * The service receives the token and device ID, then orderNumber, password and userEmail. Any
     * exception thrown while the call is built, including from the token or device ID helpers or
     * the cast in getService, is logged under TAG, and the method then returns null.
     */
    private Observable<OrderConfirmationResponse> getOrdersFromBarcodeObservable(
            final String orderNumber, final String password,
            final String userEmail) {
        // Stays null unless the service call and both scheduler steps complete without throwing.
        Observable<OrderConfirmationResponse> result = null;
        try {
            // subscribeOn runs the request on the scheduler's background thread. observeOn brings
            // onNext and onError back to its main thread, where the view can be updated.
            result = getService().getOrdersFromBarcodeService(getAccessToken(),
                    getDeviceID(), orderNumber, password, userEmail)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Maps every outcome of the order lookup onto showGetOrdersFromBarcode. The view reads
     * success, tokenExpired, APIError and message to tell a result from the three kinds of
     * failure.
     */
    private Subscriber<OrderConfirmationResponse> getOrderConfirmationSubscriber() {
        return new DefaultSubscriber<OrderConfirmationResponse>(mView) {

            @Override
            public void onNext(OrderConfirmationResponse orderConfirmationResponse) {
                // A null item is dropped and the view is not called at all.
                if (orderConfirmationResponse != null) {
                    // Success is set here rather than taken from the payload, so any non-null
                    // parsed response is shown as a success.
                    orderConfirmationResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showGetOrdersFromBarcode(orderConfirmationResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // The throwable is cast to RetrofitException so that its kind and error body
                    // can be read.
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        // The expired case is decided before any error body is read. The view gets
                        // a fresh response with tokenExpired true and a fixed denial text, and
                        // APIError is not set on this path.
                        OrderConfirmationResponse tokenExpiredResponse = new OrderConfirmationResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showGetOrdersFromBarcode(tokenExpiredResponse);
                    } else {
                        // For every other kind, the error body is parsed into the same response
                        // type, so a message sent by the server reaches the view unchanged.
                        OrderConfirmationResponse orderConfirmationResponse = error
                                .getErrorBodyAs(OrderConfirmationResponse.class);
                        // For example, an error with no parsable body gives success false,
                        // APIError false and the text from getExceptionMessage. The same error
                        // with a parsable body gives success false, APIError true and the server's
                        // own message.
                        if (orderConfirmationResponse == null) {
                            orderConfirmationResponse = new OrderConfirmationResponse();
                            orderConfirmationResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            orderConfirmationResponse.setAPIError(false);
                        } else {
                            orderConfirmationResponse.setAPIError(true);
                        }
                        // Success is forced to false on both branches, overriding whatever flag
                        // the parsed error body carried.
                        orderConfirmationResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showGetOrdersFromBarcode(orderConfirmationResponse);
                    }
                } catch (IOException except) {
                    // An IOException thrown in the try block lands here. The view gets a generic
                    // message with APIError false, and the stack trace is printed only after the
                    // view has been told.
                    OrderConfirmationResponse orderConfirmationResponse = new OrderConfirmationResponse();
                    orderConfirmationResponse.setSuccess(false);
                    orderConfirmationResponse.setAPIError(false);
                    orderConfirmationResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showGetOrdersFromBarcode(orderConfirmationResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The service gets token and device ID, then webId, orderNo, customerNo, sequence and email. A
     * fixed empty string follows, with lineNo last. Build failures are logged and give null.
     */
    private Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdObservable(
            final String webId, final String orderNo,
            final String customerNo, final String sequence,
            final String email, final String lineNo) {
        Observable<OcProductDetailsWebIdResponse> result = null;
        try {
            // The argument order must match the service method exactly, since all of them are
            // plain strings and a swap would still compile.
            result = getService()
                    .getProductDetailsWebIdService(getAccessToken(),
                            getDeviceID(), webId, orderNo, customerNo,
                            sequence, email, "", lineNo)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Same outcome mapping as the order lookup, but every response, success or failure, goes to
     * showGetProductDetailsWebId.
     */
    private Subscriber<OcProductDetailsWebIdResponse> getProductDetailsWebIdSubscriber() {
        return new DefaultSubscriber<OcProductDetailsWebIdResponse>(mView) {

            @Override
            public void onNext(
                    OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {
                if (ocProductDetailsWebIdResponse != null) {
                    // Success is set on the client for any non-null response, as in the other
                    // boolean-flag responses.
                    ocProductDetailsWebIdResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showGetProductDetailsWebId(ocProductDetailsWebIdResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        OcProductDetailsWebIdResponse tokenExpiredResponse = new OcProductDetailsWebIdResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showGetProductDetailsWebId(tokenExpiredResponse);
                    } else {
                        // The server's error body is reused as the failure response when it
                        // parses, keeping whatever product fields and message it holds.
                        OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse = error
                                .getErrorBodyAs(OcProductDetailsWebIdResponse.class);
                        // When nothing parses, a blank response carries the text from
                        // getExceptionMessage for the original throwable, and APIError false.
                        if (ocProductDetailsWebIdResponse == null) {
                            ocProductDetailsWebIdResponse = new OcProductDetailsWebIdResponse();
                            ocProductDetailsWebIdResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocProductDetailsWebIdResponse.setAPIError(false);
                        } else {
                            ocProductDetailsWebIdResponse.setAPIError(true);
                        }
                        // Every non-expired failure is sent with success false, whichever branch
                        // produced the object.
                        ocProductDetailsWebIdResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showGetProductDetailsWebId(ocProductDetailsWebIdResponse);
                    }
                } catch (IOException except) {
                    // The generic fallback is used when an IOException escapes the try block, with
                    // success and APIError both false.
                    OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse = new OcProductDetailsWebIdResponse();
                    ocProductDetailsWebIdResponse.setSuccess(false);
                    ocProductDetailsWebIdResponse.setAPIError(false);
                    ocProductDetailsWebIdResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showGetProductDetailsWebId(ocProductDetailsWebIdResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * This is the same as the web ID builder without a lineNo; the fixed empty string is the
     * last argument.
     */
    private Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeObservable(
            final String orderNo, final String customerNo,
            final String sequence, final String barcode,
            final String userEmail) {
        // Stays null if building the barcode call throws; the exception is only logged.
        Observable<OcProductDetailsWebIdResponse> result = null;
        try {
            // Token and device ID come first, then orderNo, customerNo, sequence, barcode and
            // userEmail, with the empty string last.
            result = getService()
                    .getProductDetailsBarcodeService(getAccessToken(),
                            getDeviceID(), orderNo, customerNo, sequence,
                            barcode, userEmail, "")
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Mirrors the web ID subscriber, including parsing errors into OcProductDetailsWebIdResponse,
     * but reports every outcome through showGetProductDetailsBarcode.
     */
    private Subscriber<OcProductDetailsWebIdResponse> getProductDetailsBarcodeSubscriber() {
        return new DefaultSubscriber<OcProductDetailsWebIdResponse>(mView) {

            @Override
            public void onNext(
                    OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse) {
                if (ocProductDetailsWebIdResponse != null) {
                    // Any non-null response is marked successful before the view sees it.
                    ocProductDetailsWebIdResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showGetProductDetailsBarcode(ocProductDetailsWebIdResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        OcProductDetailsWebIdResponse tokenExpiredResponse = new OcProductDetailsWebIdResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showGetProductDetailsBarcode(tokenExpiredResponse);
                    } else {
                        // The error body is parsed as the web ID response type, the same type this
                        // flow receives on success.
                        OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse = error
                                .getErrorBodyAs(OcProductDetailsWebIdResponse.class);
                        if (ocProductDetailsWebIdResponse == null) {
                            ocProductDetailsWebIdResponse = new OcProductDetailsWebIdResponse();
                            ocProductDetailsWebIdResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocProductDetailsWebIdResponse.setAPIError(false);
                        } else {
                            ocProductDetailsWebIdResponse.setAPIError(true);
                        }
                        // success false is set after the branch, so a parsed body that claimed
                        // success is still reported as a failure.
                        ocProductDetailsWebIdResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showGetProductDetailsBarcode(ocProductDetailsWebIdResponse);
                    }
                } catch (IOException except) {
                    // Built only when an IOException is raised in the try block; the printed stack
                    // trace is the only record of it.
                    OcProductDetailsWebIdResponse ocProductDetailsWebIdResponse = new OcProductDetailsWebIdResponse();
                    ocProductDetailsWebIdResponse.setSuccess(false);
                    ocProductDetailsWebIdResponse.setAPIError(false);
                    ocProductDetailsWebIdResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showGetProductDetailsBarcode(ocProductDetailsWebIdResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The print request object is the only argument after token and device ID. An exception while
     * building the call is logged and null is returned.
     */
    private Observable<OcPrintOrderProductsResponse> printOrderProductsObservable(
            final OcPrintOrderRequest postData) {
        Observable<OcPrintOrderProductsResponse> result = null;
        try {
            // The request body is passed by reference; this presenter does not copy or change it.
            result = getService()
                    .printOrderProductsService(getAccessToken(),
                            getDeviceID(), postData)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the print call through showPrintOrderProducts, with success,
     * APIError and tokenExpired distinguishing them.
     */
    private Subscriber<OcPrintOrderProductsResponse> printOrderProductsSubscriber() {
        return new DefaultSubscriber<OcPrintOrderProductsResponse>(mView) {

            @Override
            public void onNext(
                    OcPrintOrderProductsResponse ocPrintOrderProductsResponse) {
                if (ocPrintOrderProductsResponse != null) {
                    // Any non-null print response is treated as successful, whatever its body
                    // says.
                    ocPrintOrderProductsResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showPrintOrderProducts(ocPrintOrderProductsResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        OcPrintOrderProductsResponse tokenExpiredResponse = new OcPrintOrderProductsResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showPrintOrderProducts(tokenExpiredResponse);
                    } else {
                        // A parsed error body keeps the server's fields, and APIError true marks
                        // it as coming from the server.
                        OcPrintOrderProductsResponse ocPrintOrderProductsResponse = error
                                .getErrorBodyAs(OcPrintOrderProductsResponse.class);
                        if (ocPrintOrderProductsResponse == null) {
                            ocPrintOrderProductsResponse = new OcPrintOrderProductsResponse();
                            ocPrintOrderProductsResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocPrintOrderProductsResponse.setAPIError(false);
                        } else {
                            ocPrintOrderProductsResponse.setAPIError(true);
                        }
                        // The success flag is cleared on both branches before the response reaches
                        // the view.
                        ocPrintOrderProductsResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showPrintOrderProducts(ocPrintOrderProductsResponse);
                    }
                } catch (IOException except) {
                    // Generic failure for an IOException in the try block, so the view still
                    // receives exactly one print result.
                    OcPrintOrderProductsResponse ocPrintOrderProductsResponse = new OcPrintOrderProductsResponse();
                    ocPrintOrderProductsResponse.setSuccess(false);
                    ocPrintOrderProductsResponse.setAPIError(false);
                    ocPrintOrderProductsResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showPrintOrderProducts(ocPrintOrderProductsResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The confirm request object follows token and device ID. An exception while building is
     * logged and null is returned.
     */
    private Observable<OcConfirmOrderLinesResponse> confirmOrderLinesObservable(
            final OcConfirmOrderLinesRequest postData) {
        Observable<OcConfirmOrderLinesResponse> result = null;
        try {
            result = getService()
                    .confirmOrderLinesService(getAccessToken(),
                            getDeviceID(), postData)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Unlike the boolean-flag flows, this response type carries a string success flag. Failures
     * set it to "0"; successful responses keep the value parsed from the server.
     */
    private Subscriber<OcConfirmOrderLinesResponse> confirmOrderLinesSubscriber() {
        return new DefaultSubscriber<OcConfirmOrderLinesResponse>(mView) {

            @Override
            public void onNext(
                    OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {
                // No success flag is written here, so the view has to rely on the value the server
                // sent.
                if (ocConfirmOrderLinesResponse != null) {
                    mOrderConfirmationView
                            .showConfirmOrderLines(ocConfirmOrderLinesResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        OcConfirmOrderLinesResponse tokenExpiredResponse = new OcConfirmOrderLinesResponse();
                        // "0" is the string failure value this class writes on every failure path
                        // of the string-flag responses.
                        tokenExpiredResponse.setSucess("0");
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showConfirmOrderLines(tokenExpiredResponse);
                    } else {
                        // A parsable error body becomes the failure response, so server-side
                        // details about the rejected lines reach the view.
                        OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse = error
                                .getErrorBodyAs(OcConfirmOrderLinesResponse.class);
                        // With no body, the message comes from getExceptionMessage, and APIError
                        // false tells the view the failure did not come from the API.
                        if (ocConfirmOrderLinesResponse == null) {
                            ocConfirmOrderLinesResponse = new OcConfirmOrderLinesResponse();
                            ocConfirmOrderLinesResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocConfirmOrderLinesResponse.setAPIError(false);
                        } else {
                            ocConfirmOrderLinesResponse.setAPIError(true);
                        }
                        // The flag is reset to "0" on both branches, overriding whatever the
                        // server's error body said.
                        ocConfirmOrderLinesResponse.setSucess("0");
                        mOrderConfirmationView
                                .showConfirmOrderLines(ocConfirmOrderLinesResponse);
                    }
                } catch (IOException except) {
                    // Generic failure for an IOException in the try block: flag "0", APIError
                    // false and a fixed message.
                    OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse = new OcConfirmOrderLinesResponse();
                    ocConfirmOrderLinesResponse.setSucess("0");
                    ocConfirmOrderLinesResponse.setAPIError(false);
                    ocConfirmOrderLinesResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showConfirmOrderLines(ocConfirmOrderLinesResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * orderNo, userEmail, webId and password go to the service after token and device ID. Build
     * failures are logged and give null.
     */
    private Observable<WhoPickThisResponse> getWhopickupInfomationOcObservable(
            final String orderNo, final String userEmail,
            final String webId, final String password) {
        Observable<WhoPickThisResponse> result = null;
        try {
            result = getService()
                    .getWhopickupInfomationOcService(getAccessToken(),
                            getDeviceID(), orderNo, userEmail,
                            webId, password)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the who-picked lookup through showGetWhopickupInfomationOc,
     * following the boolean success flag pattern.
     */
    private Subscriber<WhoPickThisResponse> getWhopickupInfomationOcSubscriber() {
        return new DefaultSubscriber<WhoPickThisResponse>(mView) {

            @Override
            public void onNext(WhoPickThisResponse whoPickThisResponse) {
                if (whoPickThisResponse != null) {
                    // The response is marked successful on the client for any non-null body.
                    whoPickThisResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showGetWhopickupInfomationOc(whoPickThisResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        WhoPickThisResponse tokenExpiredResponse = new WhoPickThisResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showGetWhopickupInfomationOc(tokenExpiredResponse);
                    } else {
                        // The error body is tried first, so a server refusal keeps its own
                        // message.
                        WhoPickThisResponse whoPickThisResponse = error
                                .getErrorBodyAs(WhoPickThisResponse.class);
                        // Without a parsable body, the text from getExceptionMessage is used and
                        // APIError is false.
                        if (whoPickThisResponse == null) {
                            whoPickThisResponse = new WhoPickThisResponse();
                            whoPickThisResponse.setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            whoPickThisResponse.setAPIError(false);
                        } else {
                            whoPickThisResponse.setAPIError(true);
                        }
                        // success false is applied to both the parsed and the blank response.
                        whoPickThisResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showGetWhopickupInfomationOc(whoPickThisResponse);
                    }
                } catch (IOException except) {
                    // Reached only when an IOException is raised in the try block; the message is
                    // fixed and generic.
                    WhoPickThisResponse whoPickThisResponse = new WhoPickThisResponse();
                    whoPickThisResponse.setSuccess(false);
                    whoPickThisResponse.setAPIError(false);
                    whoPickThisResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showGetWhopickupInfomationOc(whoPickThisResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * This builder sends one argument fewer than the others: there is no user email.
     */
    private Observable<DGDetailsResponse> getDGDetailsOcObservable(
            final String productCode, final String color,
            final String size) {
        // Stays null if the service call or the scheduler setup throws; the exception is only
        // logged.
        Observable<DGDetailsResponse> result = null;
        try {
            // The service receives productCode, color and size after token and device ID, in that
            // order.
            result = getService()
                    .getDGDetailsOcService(getAccessToken(), getDeviceID(),
                            productCode, color, size)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the product lookup through showGetDGDetailsOc, using the boolean
     * success flag.
     */
    private Subscriber<DGDetailsResponse> getDGDetailsOcSubscriber() {
        return new DefaultSubscriber<DGDetailsResponse>(mView) {

            @Override
            public void onNext(DGDetailsResponse dgDetailsResponse) {
                if (dgDetailsResponse != null) {
                    // Any non-null lookup response is shown as a success.
                    dgDetailsResponse.setSuccess(true);
                    mOrderConfirmationView
                            .showGetDGDetailsOc(dgDetailsResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        DGDetailsResponse tokenExpiredResponse = new DGDetailsResponse();
                        tokenExpiredResponse.setSuccess(false);
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showGetDGDetailsOc(tokenExpiredResponse);
                    } else {
                        // Other failures reuse the server's error body when it parses into
                        // DGDetailsResponse.
                        DGDetailsResponse dgDetailsResponse = error
                                .getErrorBodyAs(DGDetailsResponse.class);
                        if (dgDetailsResponse == null) {
                            dgDetailsResponse = new DGDetailsResponse();
                            dgDetailsResponse.setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            dgDetailsResponse.setAPIError(false);
                        } else {
                            dgDetailsResponse.setAPIError(true);
                        }
                        // Failure is marked after the branch, so both the parsed and the blank
                        // response reach the view with success false.
                        dgDetailsResponse.setSuccess(false);
                        mOrderConfirmationView
                                .showGetDGDetailsOc(dgDetailsResponse);
                    }
                } catch (IOException except) {
                    // Fallback for an IOException in the try block: success and APIError false,
                    // with a generic message.
                    DGDetailsResponse dgDetailsResponse = new DGDetailsResponse();
                    dgDetailsResponse.setSuccess(false);
                    dgDetailsResponse.setAPIError(false);
                    dgDetailsResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showGetDGDetailsOc(dgDetailsResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The quantity request object is the only argument after token and device ID. An exception
     * while building is logged and null is returned.
     */
    private Observable<UpdateCountedQuantityResponse> updateCountedQuantityObservable(
            final OcUpdateCountedQuantityRequest postData) {
        Observable<UpdateCountedQuantityResponse> result = null;
        try {
            result = getService()
                    .updateCountedQuantityService(getAccessToken(),
                            getDeviceID(), postData)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the quantity update through showUpdateCountedQuantity, with the
     * string success flag written only on failure.
     */
    private Subscriber<UpdateCountedQuantityResponse> updateCountedQuantitySubscriber() {
        return new DefaultSubscriber<UpdateCountedQuantityResponse>(mView) {

            @Override
            public void onNext(
                    UpdateCountedQuantityResponse updateCountedQuantityResponse) {
                // The response is passed on unmodified; its success value is whatever the server
                // returned.
                if (updateCountedQuantityResponse != null) {
                    mOrderConfirmationView
                            .showUpdateCountedQuantity(updateCountedQuantityResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        UpdateCountedQuantityResponse tokenExpiredResponse = new UpdateCountedQuantityResponse();
                        // Expired token: flag "0", tokenExpired true and the fixed denial text.
                        tokenExpiredResponse.setSucess("0");
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showUpdateCountedQuantity(tokenExpiredResponse);
                    } else {
                        // A parsable error body is reused, so the server's reason for rejecting
                        // the count reaches the view.
                        UpdateCountedQuantityResponse updateCountedQuantityResponse = error
                                .getErrorBodyAs(UpdateCountedQuantityResponse.class);
                        if (updateCountedQuantityResponse == null) {
                            updateCountedQuantityResponse = new UpdateCountedQuantityResponse();
                            updateCountedQuantityResponse
                                    .setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            updateCountedQuantityResponse.setAPIError(false);
                        } else {
                            updateCountedQuantityResponse.setAPIError(true);
                        }
                        // Both branches leave the flag at "0", even if the server's error body
                        // said otherwise.
                        updateCountedQuantityResponse.setSucess("0");
                        mOrderConfirmationView
                                .showUpdateCountedQuantity(updateCountedQuantityResponse);
                    }
                } catch (IOException except) {
                    // Generic failure for an IOException in the try block, still delivered through
                    // the same view method.
                    UpdateCountedQuantityResponse updateCountedQuantityResponse = new UpdateCountedQuantityResponse();
                    updateCountedQuantityResponse.setSucess("0");
                    updateCountedQuantityResponse.setAPIError(false);
                    updateCountedQuantityResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showUpdateCountedQuantity(updateCountedQuantityResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The remaining strings are passed through in the order the service expects after
     * userEmail, sequence and nationalContract.
     */
    private Observable<OcPickingSlipListResponse> getPickingListObservable(
            final String password, final String userEmail,
            final String sequence, final String nationalContract,
            final String coperateCode, final String urlLocation, final String customerNo,
            final String lastRow) {
        // Stays null if building the picking list call throws; the exception is only logged under
        // TAG.
        Observable<OcPickingSlipListResponse> result = null;
        try {
            // All eight caller strings follow token and device ID. Since every one is a String,
            // the order here is the only thing binding each value to its service parameter.
            result = getService()
                    .getPickingListService(getAccessToken(), getDeviceID(),
                            password, userEmail, sequence, nationalContract,
                            coperateCode, urlLocation, customerNo, lastRow)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the picking list request through showPickingSlipList, with the
     * string success flag set to "0" on each failure path.
     */
    private Subscriber<OcPickingSlipListResponse> getPickingListSubscriber() {
        return new DefaultSubscriber<OcPickingSlipListResponse>(mView) {

            @Override
            public void onNext(OcPickingSlipListResponse ocPickingSlipListResponse) {
                // A non-null list response is passed on unmodified, without a client-side success
                // value.
                if (ocPickingSlipListResponse != null) {
                    mOrderConfirmationView
                            .showPickingSlipList(ocPickingSlipListResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        // Expired token: a fresh list response flagged tokenExpired, with "0" as
                        // its success value.
                        OcPickingSlipListResponse tokenExpiredResponse = new OcPickingSlipListResponse();
                        tokenExpiredResponse.setSucess("0");
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showPickingSlipList(tokenExpiredResponse);
                    } else {
                        // The error body is parsed as a list response, so server failure text
                        // reaches the view the same way a list would.
                        OcPickingSlipListResponse ocPickingSlipListResponse = error
                                .getErrorBodyAs(OcPickingSlipListResponse.class);
                        if (ocPickingSlipListResponse == null) {
                            ocPickingSlipListResponse = new OcPickingSlipListResponse();
                            ocPickingSlipListResponse.setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocPickingSlipListResponse.setAPIError(false);
                        } else {
                            ocPickingSlipListResponse.setAPIError(true);
                        }
                        // Both the parsed and the blank failure responses get "0" before being
                        // shown.
                        ocPickingSlipListResponse.setSucess("0");
                        mOrderConfirmationView
                                .showPickingSlipList(ocPickingSlipListResponse);
                    }
                } catch (IOException except) {
                    // Fallback for an IOException in the try block: flag "0", APIError false and a
                    // generic message.
                    OcPickingSlipListResponse ocPickingSlipListResponse = new OcPickingSlipListResponse();
                    ocPickingSlipListResponse.setSucess("0");
                    ocPickingSlipListResponse.setAPIError(false);
                    ocPickingSlipListResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showPickingSlipList(ocPickingSlipListResponse);

                    except.printStackTrace();
                }
            }
        };
    }

    /**
     * The unlock request follows token and device ID, and the result is parsed as
     * OcConfirmOrderLinesResponse. An exception while building is logged and null is returned.
     */
    private Observable<OcConfirmOrderLinesResponse> unlockPickingSlipObservable(
            final UnlockPickingSlipRequest postData) {
        Observable<OcConfirmOrderLinesResponse> result = null;
        try {
            result = getService()
                    .unlockPickingSlipService(getAccessToken(),
                            getDeviceID(), postData)
                            .subscribeOn(scheduler.backgroundThread())
                            .observeOn(scheduler.mainThread());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    /**
     * Reports every outcome of the unlock call through showUnlockPickingSlipNoResponse, with the
     * confirm-lines response type and its string success flag.
     */
    private Subscriber<OcConfirmOrderLinesResponse> unlockPickingSlipNoSubscriber() {
        return new DefaultSubscriber<OcConfirmOrderLinesResponse>(
                mView) {

            @Override
            public void onNext(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse) {
                // The unlock response is passed on as received; success is judged from the
                // server's own value.
                if (ocConfirmOrderLinesResponse != null) {
                    mOrderConfirmationView
                            .showUnlockPickingSlipNoResponse(ocConfirmOrderLinesResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException error = (RetrofitException) e;
                    // check if access_token expired or not
                    if (error.getKind() == RetrofitException.Kind.EXPIRED) {
                        // Expired token: flag "0", tokenExpired true and the fixed denial text,
                        // with no body read.
                        OcConfirmOrderLinesResponse tokenExpiredResponse = new OcConfirmOrderLinesResponse();
                        tokenExpiredResponse.setSucess("0");
                        tokenExpiredResponse.setTokenExpired(true);
                        tokenExpiredResponse
                                .setMessage("The resource owner or authorization server denied the request.");
                        mOrderConfirmationView
                                .showUnlockPickingSlipNoResponse(tokenExpiredResponse);
                    } else {
                        // Error bodies are parsed as the confirm-lines type, the same type the
                        // success path delivers.
                        OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse = error
                                .getErrorBodyAs(OcConfirmOrderLinesResponse.class);
                        // With no parsable body, the text from getExceptionMessage is used and
                        // APIError is false.
                        if (ocConfirmOrderLinesResponse == null) {
                            ocConfirmOrderLinesResponse = new OcConfirmOrderLinesResponse();
                            ocConfirmOrderLinesResponse.setMessage(OrderConfirmationPresenterImpl.this.getExceptionMessage(e));
                            ocConfirmOrderLinesResponse.setAPIError(false);
                        } else {
                            ocConfirmOrderLinesResponse.setAPIError(true);
                        }
                        // The success flag is set to "0" after either branch.
                        ocConfirmOrderLinesResponse.setSucess("0");
                        mOrderConfirmationView
                                .showUnlockPickingSlipNoResponse(ocConfirmOrderLinesResponse);
                    }
                } catch (IOException except) {
                    // Generic failure for an IOException in the try block; as in every flow here,
                    // the view is told before the stack trace is printed.
                    OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse = new OcConfirmOrderLinesResponse();
                    ocConfirmOrderLinesResponse.setSucess("0");
                    ocConfirmOrderLinesResponse.setAPIError(false);
                    ocConfirmOrderLinesResponse
                            .setMessage("An error occured. Please try again later.");

                    mOrderConfirmationView
                            .showUnlockPickingSlipNoResponse(ocConfirmOrderLinesResponse);

                    except.printStackTrace();
                }
            }
        };
    }
}
