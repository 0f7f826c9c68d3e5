package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Thin adapter over the REST API held by NZSService. Every method forwards its arguments unchanged
 * and moves delivery to the Android main thread. Nothing here validates, retries or caches.
 */
public class PreDispatchOrderServiceImpl implements PreDispatchOrderService {

    private final NZSService nzsService;

    /**
     * getApi() is called again on every request rather than being stored here.
     */
    public PreDispatchOrderServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<GetOrderLineResponse> getOrderLineService(String wid, String dcid, String userId, String token, String orderId) {
        // observeOn moves only onNext, onError and onCompleted to the main thread, so subscribers
        // can update views directly. No subscribeOn is applied here, so the returned Observable
        // decides where the request itself runs.
        return nzsService.getApi().getOrderLineAPI(wid, dcid, userId, token, orderId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderSkuListResponse> getOrderProductItemListService(String wid, String dcid, String userId, String token, String orderId) {
        // The last three API arguments are always empty strings. Callers cannot set them through
        // this method.
        return nzsService.getApi().getOrderProductItemsListAPI(wid, dcid, userId, token, orderId, "", "", "")
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsService(String wid, String dcid, String userId, String token, String sku, String pid, String prdnum, String upc) {
        return nzsService.getApi().getPreOrderItemDetailsAPI(wid, dcid, userId, token, sku, pid, prdnum, upc)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeService(String wid, String dcid, String userId, String token, String sku, String pid, String prdnum, String upc) {
        return nzsService.getApi().getProductDetailsConfirmDrpForBarcodeAPI(wid, dcid, userId, token, sku, pid, prdnum, upc)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdService(String wid, String dcid, String userId, String token, String sku, String pid, String prdnum, String upc) {
        return nzsService.getApi().getProductDetailsByWebIdAPI(wid, dcid, userId, token, sku, pid, prdnum, upc)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WhoPickThisResponse> getWhopickupInfomationService(String wid, String dcid, String userId, String token, String sku, String orderId) {
        return nzsService.getApi().getWhopickupInfomationAPI(wid, dcid, userId, token, sku, orderId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DGDetailsResponse> getDGDetailsService(String wid, String dcid, String userId, String token, String sku) {
        return nzsService.getApi().getDGDetailsAPI(wid, dcid, userId, token, sku)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CompleteOrderResponse> completeOrderService(String wid, String dcid, PreDispatchedOrderCompleteRequest requestBody) {
        // Failures reach subscribers as onError on the main thread. Nothing here catches or maps
        // them.
        return nzsService.getApi().completeOrderAPI(wid, dcid, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CompleteAndPrintOrderResponse> completeAndPrintOrderService(String wid, String dcid, String userId, String token, String orderId) {
        return nzsService.getApi().completeAndPrintOrderAPI(wid, dcid, userId, token, orderId)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
