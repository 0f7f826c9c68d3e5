/*
 * Loads product data for a screen that implements ProductView. Each public request method builds
 * an RxJava Observable for one ProductsService call and subscribes a matching DefaultSubscriber to
 * it. Every call carries the access token and the device ID. The Observable does its work on the
 * scheduler's background thread and delivers on its main thread. There the subscriber turns the
 * result or the failure into a response object and passes it to one show method of the view. Every
 * failure becomes a response with success false, marked as token expired, server error or local
 * error. attachView must receive a ProductView before any request, because every subscriber calls
 * mProductView directly.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ProductsService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.LogoutUserRequest;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * mService, mView, subscription, scheduler, getAccessToken, getDeviceID and getContractorBarcode
 * are used here but not declared here, so they come from BasePresenter or its supertypes.
 */
public class ProductPresenterImpl extends BasePresenter implements
        ProductPresenter {
    /**
     * Log tag for exceptions caught while an Observable is being built.
     */
    private static final String TAG = "ProductPresenterImpl";

    /**
     * Typed handle on the attached view, read by every onNext and onError below. Only attachView
     * sets it, so it stays null until a ProductView has been attached.
     */
    private ProductView mProductView;

    /**
     * The service must be a ProductsService. getService casts mService to that type on every
     * request, so any other Service would fail at the first call.
     */
    public ProductPresenterImpl(final Activity activity,
                                final Service service, final IScheduler scheduler) {
        super(activity, service, scheduler);
    }

    @Override
    public void getCatalogList() {
        // Each request method assigns its new subscription to the shared subscription field and
        // replaces the previous value. The field therefore holds only the most recent request.
        subscription = doCatalogObservable().subscribe(doCatalogSubscriber());

    }

    @Override
    public void getProductListForCatalog(String categoryUrl, int start,
                                         int limit, String sequence, String customerNo) {
        // doProductListForCatalogObservable is the builder for the catalog product list, and its
        // result goes to the catalog list subscriber.
        subscription = doProductListForCatalogObservable(categoryUrl, start,
                limit, sequence, customerNo).subscribe(
                doProductListForCatalogSubscriber());

    }

    @Override
    public void getProductListForSearch(String keyword, int start, int limit,
                                        String sequence, String customerNo, boolean barcode) {
        // barcode is passed through unchanged to the search service call.
        subscription = doProductListForSearchObservable(keyword, start, limit,
                sequence, customerNo, barcode).subscribe(
                doProductListForSearchSubscriber());

    }

    /**
     * Asks for one product's detail, and the result goes to
     * showProductDetailByProductCodeResponse.
     */
    @Override
    public void getProductDetailByProductCode(String productCode,
                                              String sequence, String customerNo) {
        subscription = doProductDetailByProductCodeObservable(productCode,
                sequence, customerNo).subscribe(
                doProductDetailByProductCodeSubscriber());

    }

    /**
     * isFeatured and email are forwarded as strings. The Observable also adds the contractor
     * barcode to the service call.
     */
    @Override
    public void getProductByCodeFeaturedItems(String productCode,
                                              String sequence, String customerNo, String isFeatured,
                                              String email) {
        subscription = doProductByCodeFeaturedItemsObservable(productCode,
                sequence, customerNo, isFeatured, email).subscribe(
                doProductByCodeFeaturedItemsSubscriber());

    }

    /**
     * start and limit are forwarded unchanged for paging. The result goes to
     * showFeaturedItemResponse.
     */
    @Override
    public void getFeaturedItem(String customerNumber, String contractNumber, String industryCode, String deliverySequence, int start, int limit) {
        subscription = getFeaturedItemObservable(customerNumber, contractNumber, industryCode, deliverySequence, start, limit).subscribe(
                getFeaturedItemSubscriber());
    }

    /**
     * Looks up a product by barcode. It uses the same response type as the featured-items lookup
     * but reports through showProductByBarcodeResponse.
     */
    @Override
    public void getProductByBarcode(String customerNumber, String sequence,
                                    String barcode, String email) {
        subscription = doProductByBarcodeObservable(customerNumber,
                sequence, barcode, email).subscribe(
                doProductByBarcodeSubscriber());
    }

    /**
     * Sends the logout request object as given. The view learns the outcome only through
     * showLogoutUserResponse.
     */
    @Override
    public void doLogoutUser(LogoutUserRequest user) {
        subscription = doLogoutUserObservable(user).subscribe(
                doLogoutUserSubscriber());

    }

    /**
     * A view that is not a ProductView is ignored, and mProductView and mView keep their earlier
     * values, which may still be null.
     */
    @Override
    public void attachView(View view) {
        if (view instanceof ProductView) {
            mProductView = (ProductView) view;
            // mView is read when each subscriber is created, so the view has to be attached before
            // a request method is called, not while the request is running.
            mView = mProductView;
        }

    }

    /**
     * The onError below maps a failure to one of three kinds of CatalogResponse, all with success
     * false. An expired token is flagged with tokenExpired and a fixed message. An error body the
     * server sent is parsed and flagged as an API error. Anything else carries a locally derived
     * message with APIError false. Every subscriber in this class uses the same mapping.
     */
    public Subscriber<CatalogResponse> doCatalogSubscriber() {
        return new DefaultSubscriber<CatalogResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    // The Throwable is treated as a RetrofitException so that its kind and its
                    // error body can be read.
                    RetrofitException exception = (RetrofitException) e;
                    // For an expired token, a fresh response is built instead of reading the body.
                    // APIError is left at its default on this path, so the view should decide by
                    // tokenExpired.
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        CatalogResponse catalogResponse = new CatalogResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showCatalogResponse(catalogResponse);
                    } else {
                        // If the server returned an error body in the CatalogResponse shape, that
                        // parsed object is shown as is, with its own message.
                        CatalogResponse resetResponse = exception
                                .getErrorBodyAs(CatalogResponse.class);
                        // A null result means no usable body. The message then comes from
                        // getExceptionMessage(e), and APIError false marks the error as local.
                        if (resetResponse == null) {
                            resetResponse = new CatalogResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        // success is set after either branch, so parsed server bodies are also
                        // forced to false whatever they contained.
                        resetResponse.setSuccess(false);

                        mProductView.showCatalogResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // An IOException inside the try block ends here. The view gets a generic
                    // message with APIError false, so it never sees a raw exception.
                    CatalogResponse signupResponse = new CatalogResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse.setMessage("An error occured. Please try again later.");


                    mProductView.showCatalogResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(CatalogResponse catalogResponse) {
                // A null result is dropped, so the view receives nothing for it. A non-null result
                // is marked as success before it is shown.
                if (catalogResponse != null) {
                    catalogResponse.setSuccess(true);
                    mProductView.showCatalogResponse(catalogResponse);
                }
            }

        };
    }

    /**
     * Builds the catalog call with the token and device ID. If building it throws, the exception
     * is only logged and the method returns null.
     */
    public Observable<CatalogResponse> doCatalogObservable() {

        Observable<CatalogResponse> catalogObservable = null;
        try {
            // subscribeOn puts the network work on the background scheduler, and observeOn brings
            // results back to the main scheduler. The subscriber's calls into the view therefore
            // run on that main thread.
            catalogObservable = getService()
                    .getCatalogService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return catalogObservable;
    }

    /**
     * The raw JSON is taken as a JsonElement here instead of a typed response, so that an empty
     * items list can be detected before Gson maps the body.
     */
    public Subscriber<JsonElement> doProductListForCatalogSubscriber() {
        return new DefaultSubscriber<JsonElement>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductListForCatalogResponse catalogResponse = new ProductListForCatalogResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showProductListForCatalogResponse(catalogResponse);
                    } else {

                        // Error mapping is the same as in doCatalogSubscriber, with the parsed
                        // body read as ProductListForCatalogResponse.
                        ProductListForCatalogResponse resetResponse = exception
                                .getErrorBodyAs(ProductListForCatalogResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new ProductListForCatalogResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showProductListForCatalogResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false, the same
                    // as for the catalog list.
                    ProductListForCatalogResponse signupResponse = new ProductListForCatalogResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showProductListForCatalogResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(JsonElement catalogResponse) {
                if (catalogResponse != null) {

                    // The same element is used twice. Its text goes into an org.json JSONObject
                    // for the items check, and Gson reserializes it to text for the typed parse.
                    try {
                        Gson gson = new Gson();

                        JSONObject jsonObject = new JSONObject(catalogResponse.toString());
                        String jsonOutput = gson.toJson(catalogResponse);

                        // An empty "items" array is reported as an empty result instead of being parsed
                        if (jsonObject.get("items").equals("[]") || (jsonObject.getJSONArray("items") != null && jsonObject.getJSONArray("items").length() <= 0)) {
                            // Example: for {"items":[]}, getJSONArray returns an array of length
                            // 0. This branch then sends a new response with only success and
                            // itemsEmpty set, and no other field of the body reaches the view. An
                            // items value that is the string "[]" also lands here through the
                            // equals check.
                            ProductListForCatalogResponse response = new ProductListForCatalogResponse();
                            response.setSuccess(true);
                            response.setItemsEmpty(true);
                            mProductView.showProductListForCatalogResponse(response);

                        } else {

                            // Example: for {"items":[{...}]}, the length is 1, so the reserialized
                            // JSON is mapped onto ProductListForCatalogResponse and itemsEmpty is
                            // set to false.
                            ProductListForCatalogResponse response = gson.fromJson(jsonOutput, ProductListForCatalogResponse.class);

                            response.setSuccess(true);
                            response.setItemsEmpty(false);
                            mProductView.showProductListForCatalogResponse(response);
                        }
                    } catch (JSONException e) {
                        // Reached when the body has no "items" key, or when items is neither an
                        // array nor the string "[]". In both cases org.json throws JSONException,
                        // and the view gets a generic failure with APIError false.
                        ProductListForCatalogResponse errorResponse = new ProductListForCatalogResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setAPIError(false);
                        errorResponse.setMessage("An error occured. Please try again later.");
                        mProductView.showProductListForCatalogResponse(errorResponse);
                        e.printStackTrace();
                    }

                }
            }

        };
    }

    /**
     * Builds the catalog product list call with paging, sequence and customerNo passed through as
     * given.
     */
    public Observable<JsonElement> doProductListForCatalogObservable(
            String categoryUrl, int start, int limit, String sequence, String customerNo) {

        // The catalog list call takes categoryUrl and paging arguments. On a build exception the
        // method logs it and returns null, as the other builders do.
        Observable<JsonElement> productListForCatalogObservable = null;
        try {
            productListForCatalogObservable = getService()
                    .getProductListForCatalogService(getAccessToken(),
                            getDeviceID(), categoryUrl, start, limit, sequence,
                            customerNo).subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return productListForCatalogObservable;
    }

    /**
     * This mirrors the catalog list subscriber for search results. The same items check and error
     * mapping are used, with ProductListForSearchResponse and showProductListForSearchResponse.
     */
    public Subscriber<JsonElement> doProductListForSearchSubscriber() {
        return new DefaultSubscriber<JsonElement>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductListForSearchResponse catalogResponse = new ProductListForSearchResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showProductListForSearchResponse(catalogResponse);
                    } else {


                        // The server error body is parsed as ProductListForSearchResponse. A null
                        // result falls back to the local message.
                        ProductListForSearchResponse resetResponse = exception
                                .getErrorBodyAs(ProductListForSearchResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new ProductListForSearchResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showProductListForSearchResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path gives the same generic failure as the other
                    // subscribers.
                    ProductListForSearchResponse signupResponse = new ProductListForSearchResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showProductListForSearchResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(JsonElement catalogResponse) {
                if (catalogResponse != null) {
                    try {
                        Gson gson = new Gson();

                        JSONObject jsonObject = new JSONObject(catalogResponse.toString());
                        String jsonOutput = gson.toJson(catalogResponse);

                        // An empty "items" array is reported as an empty result instead of being parsed
                        if (jsonObject.get("items").equals("[]") || (jsonObject.getJSONArray("items") != null && jsonObject.getJSONArray("items").length() <= 0)) {
                            // Empty items, either [] or the string "[]", produce a success
                            // response with itemsEmpty true and no other data.
                            ProductListForSearchResponse response = new ProductListForSearchResponse();
                            response.setSuccess(true);
                            response.setItemsEmpty(true);
                            mProductView.showProductListForSearchResponse(response);

                        } else {

                            // A non-empty items array is mapped by Gson from the reserialized
                            // JSON.
                            ProductListForSearchResponse response = gson.fromJson(jsonOutput, ProductListForSearchResponse.class);

                            response.setSuccess(true);
                            response.setItemsEmpty(false);
                            mProductView.showProductListForSearchResponse(response);
                        }
                    } catch (JSONException e) {
                        // A missing or non-array items value causes a JSONException, which is
                        // reported as a generic failure.
                        ProductListForSearchResponse errorResponse = new ProductListForSearchResponse();
                        errorResponse.setSuccess(false);
                        errorResponse.setAPIError(false);
                        errorResponse.setMessage("An error occured. Please try again later.");
                        mProductView.showProductListForSearchResponse(errorResponse);
                        e.printStackTrace();
                    }

                }
            }

        };
    }

    public Observable<JsonElement> doProductListForSearchObservable(
            String keyword, int start, int limit, String sequence, String customerNo,
            boolean barcode) {

        Observable<JsonElement> productListForSearchObservable = null;
        try {
            // The keyword, paging, sequence, customer number and barcode flag are passed to the
            // search service in this order, after the token and device ID.
            productListForSearchObservable = getService()
                    .getProductListForSearchService(getAccessToken(),
                            getDeviceID(), keyword, start, limit, sequence, customerNo,
                            barcode).subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return productListForSearchObservable;
    }

    /**
     * Detail responses are typed directly, so onNext only marks success. Failures follow the
     * shared three-way mapping.
     */
    public Subscriber<ProductDetailByProductCodeResponse> doProductDetailByProductCodeSubscriber() {
        return new DefaultSubscriber<ProductDetailByProductCodeResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductDetailByProductCodeResponse catalogResponse = new ProductDetailByProductCodeResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showProductDetailByProductCodeResponse(catalogResponse);
                    } else {


                        // The server error body is parsed as ProductDetailByProductCodeResponse. A
                        // null result falls back to getExceptionMessage.
                        ProductDetailByProductCodeResponse resetResponse = exception
                                .getErrorBodyAs(ProductDetailByProductCodeResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new ProductDetailByProductCodeResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showProductDetailByProductCodeResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false.
                    ProductDetailByProductCodeResponse signupResponse = new ProductDetailByProductCodeResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showProductDetailByProductCodeResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductDetailByProductCodeResponse catalogResponse) {
                // A null detail is dropped. A non-null one is marked successful and passed to the
                // view unchanged.
                if (catalogResponse != null) {
                    catalogResponse.setSuccess(true);
                    mProductView.showProductDetailByProductCodeResponse(catalogResponse);
                }
            }

        };
    }

    public Observable<ProductDetailByProductCodeResponse> doProductDetailByProductCodeObservable(
            String productCode, String sequence, String customerNo) {

        Observable<ProductDetailByProductCodeResponse> productDetailByProductCodeObservable = null;
        try {
            // Only productCode, sequence and customerNo are sent, together with the token and
            // device ID.
            productDetailByProductCodeObservable = getService()
                    .getProductDetailByProductCodeService(getAccessToken(),
                            getDeviceID(), productCode, sequence, customerNo)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return productDetailByProductCodeObservable;
    }

    /**
     * Besides marking success, onNext derives productSpecification from the item's extended
     * description whenever one is present.
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> doProductByCodeFeaturedItemsSubscriber() {
        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse catalogResponse = new ProductByCodeFeaturedItemsResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showProductByCodeFeaturedItemsResponse(catalogResponse);
                    } else {


                        // The server error body is parsed as ProductByCodeFeaturedItemsResponse
                        // for the featured-item view call.
                        ProductByCodeFeaturedItemsResponse resetResponse = exception
                                .getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new ProductByCodeFeaturedItemsResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showProductByCodeFeaturedItemsResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false.
                    ProductByCodeFeaturedItemsResponse signupResponse = new ProductByCodeFeaturedItemsResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showProductByCodeFeaturedItemsResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse catalogResponse) {
                if (catalogResponse != null) {
                    catalogResponse.setSuccess(true);
                    // When itmExtDescJson is null, productSpecification is left as it came from
                    // the response. Otherwise it is replaced by the value that
                    // CommonUtils.convertXMLFile returns.
                    if(catalogResponse.getItmExtDescJson() != null)
                        catalogResponse.setProductSpecification(CommonUtils.getInstance().convertXMLFile(catalogResponse.getItmExtDescJson()));
                    mProductView.showProductByCodeFeaturedItemsResponse(catalogResponse);
                }
            }

        };
    }

    public Observable<ProductByCodeFeaturedItemsResponse> doProductByCodeFeaturedItemsObservable(
            String productCode, String sequence, String customerNo,
            String isFeatured, String email) {

        Observable<ProductByCodeFeaturedItemsResponse> productByCodeFeaturedItemsObservable = null;
        try {
            // The contractor barcode from the base class is appended as the last argument, after
            // the caller's email.
            productByCodeFeaturedItemsObservable = getService()
                    .getProductByCodeFeaturedItemsService(getAccessToken(),getDeviceID(), productCode, sequence, customerNo, isFeatured, email, getContractorBarcode())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return productByCodeFeaturedItemsObservable;
    }

    /**
     * Handles the same response type and does the same productSpecification step as
     * doProductByCodeFeaturedItemsSubscriber, but every outcome goes to
     * showProductByBarcodeResponse.
     */
    public Subscriber<ProductByCodeFeaturedItemsResponse> doProductByBarcodeSubscriber() {
        return new DefaultSubscriber<ProductByCodeFeaturedItemsResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        ProductByCodeFeaturedItemsResponse catalogResponse = new ProductByCodeFeaturedItemsResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showProductByBarcodeResponse(catalogResponse);
                    } else {


                        // The server error body is parsed as ProductByCodeFeaturedItemsResponse,
                        // the type the barcode call returns.
                        ProductByCodeFeaturedItemsResponse resetResponse = exception
                                .getErrorBodyAs(ProductByCodeFeaturedItemsResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new ProductByCodeFeaturedItemsResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showProductByBarcodeResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false.
                    ProductByCodeFeaturedItemsResponse signupResponse = new ProductByCodeFeaturedItemsResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showProductByBarcodeResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(ProductByCodeFeaturedItemsResponse catalogResponse) {
                if (catalogResponse != null) {
                    catalogResponse.setSuccess(true);
                    // productSpecification is derived only when itmExtDescJson is non-null.
                    if(catalogResponse.getItmExtDescJson() != null)
                            catalogResponse.setProductSpecification(CommonUtils.getInstance().convertXMLFile(catalogResponse.getItmExtDescJson()));
                    mProductView.showProductByBarcodeResponse(catalogResponse);
                }
            }

        };
    }

    public Observable<ProductByCodeFeaturedItemsResponse> doProductByBarcodeObservable(
            String customerNumber, String sequence, String barcode,
            String email) {

        Observable<ProductByCodeFeaturedItemsResponse> productByBarcodeObservable = null;
        try {
            // The getContractorBarcode value is sent separately from the barcode argument the
            // caller scanned or typed.
            productByBarcodeObservable = getService()
                    .getProductByBarcodeService(getAccessToken(),getDeviceID(), customerNumber, sequence, barcode, email, getContractorBarcode())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return productByBarcodeObservable;
    }

    /**
     * Applies two literal replacements in sequence to the text. The text must not be null.
     */
    public String convertIntoHTMLTag(String text) {
        return text.replace("\\u003c", "<").replace("\\u003e", ">");

    }

    /**
     * Featured-item results are typed directly, so onNext only marks success. Failures follow the
     * shared mapping into FeaturedItemResponse.
     */
    public Subscriber<FeaturedItemResponse> getFeaturedItemSubscriber() {
        return new DefaultSubscriber<FeaturedItemResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        FeaturedItemResponse catalogResponse = new FeaturedItemResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showFeaturedItemResponse(catalogResponse);
                    } else {


                        // The server error body is parsed as FeaturedItemResponse. A null result
                        // falls back to the local message.
                        FeaturedItemResponse resetResponse = exception
                                .getErrorBodyAs(FeaturedItemResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new FeaturedItemResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showFeaturedItemResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false.
                    FeaturedItemResponse signupResponse = new FeaturedItemResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showFeaturedItemResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(FeaturedItemResponse responseVoid) {
                // A null result is dropped, and nothing is shown for it.
                if(responseVoid != null){
                    responseVoid.setSuccess(true);
                    mProductView.showFeaturedItemResponse(responseVoid);
                }
            }

        };
    }

    /**
     * Passes start and limit through for paging of featured items; returns null if building the call
     * throws.
     */
    public Observable<FeaturedItemResponse> getFeaturedItemObservable(String customerNumber, String contractNumber, String industryCode, String deliverySequence, int start, int limit) {

        Observable<FeaturedItemResponse> featuredItemObservable = null;
        try {
            // The customer, contract, industry and delivery values are forwarded in the order the
            // service declares, followed by start and limit.
            featuredItemObservable = getService()
                    .getFeaturedItemService(getAccessToken(),getDeviceID(), customerNumber, contractNumber, industryCode, deliverySequence, start, limit)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return featuredItemObservable;
    }

    /**
     * The logout outcome is reported like every other request. Success comes only from a non-null
     * onNext, and failures go through the shared three-way mapping.
     */
    public Subscriber<LogoutUserResponse> doLogoutUserSubscriber() {
        return new DefaultSubscriber<LogoutUserResponse>(mView) {
            @Override
            public void onError(Throwable e) {
                try {
                    RetrofitException exception = (RetrofitException) e;
                    if (exception.getKind() == RetrofitException.Kind.EXPIRED) {
                        LogoutUserResponse catalogResponse = new LogoutUserResponse();
                        catalogResponse.setSuccess(false);
                        catalogResponse.setTokenExpired(true);
                        catalogResponse.setMessage("The resource owner or authorization server denied the request.");
                        mProductView.showLogoutUserResponse(catalogResponse);
                    } else {

                        // The server error body is parsed as LogoutUserResponse. A null result
                        // falls back to the local message.
                        LogoutUserResponse resetResponse = exception
                                .getErrorBodyAs(LogoutUserResponse.class);
                        if (resetResponse == null) {
                            resetResponse = new LogoutUserResponse();

                            resetResponse.setMessage(getExceptionMessage(e));
                            resetResponse.setAPIError(false);
                        }else{
                            resetResponse.setAPIError(true);
                        }
                        resetResponse.setSuccess(false);

                        mProductView.showLogoutUserResponse(resetResponse);
                    }
                } catch (IOException exception) {

                    // The IOException path sends a generic message with APIError false.
                    LogoutUserResponse signupResponse = new LogoutUserResponse();
                    signupResponse.setSuccess(false);
                    signupResponse.setAPIError(false);
                    signupResponse
                            .setMessage("An error occured. Please try again later.");

                    mProductView.showLogoutUserResponse(signupResponse);
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(LogoutUserResponse logoutUserResponse) {
                // A null logout response is dropped. A non-null one is marked as success before it
                // is shown.
                if (logoutUserResponse != null) {
                    logoutUserResponse.setSuccess(true);
                    mProductView.showLogoutUserResponse(logoutUserResponse);
                }
            }

        };
    }

    public Observable<LogoutUserResponse> doLogoutUserObservable(
            LogoutUserRequest user) {

        Observable<LogoutUserResponse> logoutUserObservable = null;
        try {
            // The request object is sent as given, together with the current access token and
            // device ID.
            logoutUserObservable = getService()
                    .doLogoutUserService(getAccessToken(),getDeviceID(), user)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return logoutUserObservable;
    }


    /**
     * Every builder calls this, so every request needs mService to be a ProductsService; any other
     * type raises ClassCastException.
     */
    private ProductsService getService() {
        return (ProductsService) mService;
    }
}
