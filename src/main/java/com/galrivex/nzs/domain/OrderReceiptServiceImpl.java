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
 * Thin adapter from OrderReceiptService to the REST API. No method here checks or reshapes its
 * arguments. Each forwards them in the same order and only moves result delivery onto the Android
 * main thread, so subscribers can update views directly.
 */
public class OrderReceiptServiceImpl implements OrderReceiptService {

    private final NZSService nzsService;

    public OrderReceiptServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<ReceivedProductItemResponse> getReceivedProductService(String token, String UserToken, ReceivedProductItemRequest receivedProductItemRequest) {
        // observeOn only changes the thread that runs onNext, onError and onCompleted. It does not
        // choose the thread the request itself runs on.
        return this.nzsService.getApi().getReceivedProductAPI(token, UserToken, receivedProductItemRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * OrderNo, BranchCode, StoreCode, Procode, WebId, RefNo and PackOrder are all Strings passed
     * by position, so swapping two still compiles. Keep the order matching getProductByOrderNoAPI.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByOrderNoService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String Procode, String WebId, String RefNo, String PackOrder) {
        return this.nzsService.getApi().getProductByOrderNoAPI(token, UserToken, OrderNo, BranchCode, StoreCode, Procode, WebId, RefNo, PackOrder).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WholeOrderResponse> getWholeOrderService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode) {
        return this.nzsService.getApi().getWholeOrderAPI(token, UserToken, OrderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<OrderSkuListResponse> getOrderSkuListService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode) {
        return this.nzsService.getApi().getOrderSkuListAPI(token, UserToken, OrderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes OrderLockUnlockRequest, not the LockUnlockRequest that PORService uses for its lock
     * call.
     */
    @Override
    public Observable<OrderLockUnlockResponse> lockOrderService(String token, String UserToken, OrderLockUnlockRequest orderLockUnlockRequest) {
        return this.nzsService.getApi().lockOrderAPI(token, UserToken, orderLockUnlockRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateReceiptProductResponse> updateReceiptProductService(String token, String UserToken, UpdateReceiptProductRequest updateReceiptProductRequest) {
        return this.nzsService.getApi().updateReceiptProductAPI(token, UserToken, updateReceiptProductRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to wholeOrderReceiptOrderAPI; the service and API method names differ.
     */
    @Override
    public Observable<WholeOrderReceiptResponse> wholeOrderReceiptService(String token,String UserToken, WholeOrderReceiptRequest wholeOrderReceiptRequest) {
        return this.nzsService.getApi().wholeOrderReceiptOrderAPI(token, UserToken, wholeOrderReceiptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same response type as getProductByOrderNoService, but it takes no PackOrder and calls a
     * different endpoint.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsBySkuService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String Procode, String WebId, String RefNo) {
        return this.nzsService.getApi().getProductDetailsBySkuAPI(token, UserToken, OrderNo, BranchCode, StoreCode, Procode, WebId, RefNo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AddLabelResponse> addLabelService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String Procode, String WebId) {
        return this.nzsService.getApi().addLabelAPI(token, UserToken, OrderNo, BranchCode, StoreCode, Procode, WebId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReceiptOneOrMoreProductResponse> getReceiptOneOrMoreProductService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode) {
        return this.nzsService.getApi().getRecieptOneOrMoreProductAPI(token, UserToken, OrderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

}
