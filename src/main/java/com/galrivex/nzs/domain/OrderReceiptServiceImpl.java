/*
 * Wraps each receipt-related call of the REST API in an Observable whose results are delivered on
 * the Android main thread. Every method follows the same path: it asks nzsService for its API
 * object, calls one endpoint with the arguments in the order it received them, then applies
 * observeOn. The injected service is the only state, and no method depends on another having run
 * first. apiKey and deviceId lead every signature and are forwarded unchanged.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds no mutable state of its own. Each method call builds a new Observable chain from the
 * endpoint's result.
 */
public class OrderReceiptServiceImpl implements OrderReceiptService {

    /**
     * Final and set once in the constructor. getApi() is called on it for every method call rather
     * than cached, so the API object it returns at that moment is the one used.
     */
    private final NZSService nzsService;

    public OrderReceiptServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<ReceivedProductItemResponse> getReceivedProductService(String apiKey, String deviceId, ReceivedProductItemRequest receivedProductItemRequest) {
        // observeOn moves delivery of items, errors and completion to the main thread, so
        // subscribers can update views in their callbacks. It does not choose which thread
        // performs the request.
        return this.nzsService.getApi().getReceivedProductAPI(apiKey, deviceId, receivedProductItemRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * barcode, sequence, customerNo, drpOrderNumber, userEmail, contractor and uCode are all Strings passed
     * by position, so swapping two still compiles. Keep the order matching getProductByOrderNoAPI.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByOrderNoService(String apiKey, String deviceId, String barcode, String sequence, String customerNo, String drpOrderNumber, String userEmail, String contractor, String uCode) {
        return this.nzsService.getApi().getProductByOrderNoAPI(apiKey, deviceId, barcode, sequence, customerNo, drpOrderNumber, userEmail, contractor, uCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WholeOrderResponse> getWholeOrderService(String apiKey, String deviceId, String drpOrderNumber, String userEmail, String uCode) {
        // drpOrderNumber, userEmail and uCode are Strings forwarded by position. Unlike
        // getProductByOrderNoService, this call takes no sequence or customerNo.
        return this.nzsService.getApi().getWholeOrderAPI(apiKey, deviceId, drpOrderNumber, userEmail, uCode).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<OrderSkuListResponse> getOrderSkuListService(String apiKey, String deviceId, String drpOrderNumber, String itemCode, String userEmail) {
        // itemCode follows drpOrderNumber and precedes userEmail. A null in any slot is forwarded
        // as null, because nothing here checks it.
        return this.nzsService.getApi().getOrderSkuListAPI(apiKey, deviceId, drpOrderNumber, itemCode, userEmail).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<OrderLockUnlockResponse> lockOrderService(String apiKey, String deviceId, OrderLockUnlockRequest orderLockUnlockRequest) {
        // The OrderLockUnlockRequest is sent as one object, and none of its fields are read or
        // checked here.
        return this.nzsService.getApi().lockOrderAPI(apiKey, deviceId, orderLockUnlockRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateReceiptProductResponse> updateReceiptProductService(String apiKey, String deviceId, UpdateReceiptProductRequest updateReceiptProductRequest) {
        return this.nzsService.getApi().updateReceiptProductAPI(apiKey, deviceId, updateReceiptProductRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WholeOrderReceiptResponse> wholeOrderReceiptService(String apiKey,String deviceId, WholeOrderReceiptRequest wholeOrderReceiptRequest) {
        // Forwards to wholeOrderReceiptOrderAPI. The service and endpoint names differ, so a
        // search for one will not find the other.
        return this.nzsService.getApi().wholeOrderReceiptOrderAPI(apiKey, deviceId, wholeOrderReceiptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same response type as getProductByOrderNoService, but it takes no uCode and calls a
     * different endpoint.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsBySkuService(String apiKey, String deviceId, String sku, String sequence, String customerNo, String drpOrderNo, String userEmail, String contractor) {
        // Passes sku, sequence, customerNo, drpOrderNo, userEmail and contractor in that order.
        // All are Strings, so a swap still compiles.
        return this.nzsService.getApi().getProductDetailsBySkuAPI(apiKey, deviceId, sku, sequence, customerNo, drpOrderNo, userEmail, contractor).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AddLabelResponse> addLabelService(String apiKey, String deviceId, String uCode, String userEmail, String sku, String itemCode, String noOfLabels) {
        // noOfLabels is a String rather than a number. No parsing or range check is done here, so
        // "0" or "-1" would be forwarded as given.
        return this.nzsService.getApi().addLabelAPI(apiKey, deviceId, uCode, userEmail, sku, itemCode, noOfLabels).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReceiptOneOrMoreProductResponse> getReceiptOneOrMoreProductService(String apiKey, String deviceId, String uCode, String userEmail, String drpOrderNo) {
        // Calls getRecieptOneOrMoreProductAPI, using that exact name. The argument order is uCode,
        // userEmail, drpOrderNo, whereas getWholeOrderService puts drpOrderNumber first.
        return this.nzsService.getApi().getRecieptOneOrMoreProductAPI(apiKey, deviceId, uCode, userEmail, drpOrderNo).observeOn(AndroidSchedulers.mainThread());
    }

}
