/*
 * Implements PreDispatchOrderService as a set of one-line pass-throughs: each method asks
 * nzsService for its API, calls the method of matching name with the same arguments in the same
 * order, and applies observeOn(AndroidSchedulers.mainThread()). That operator only moves delivery
 * of items, errors and completion onto the Android main thread; the thread the request itself runs
 * on is left to the observable the API returns. No argument is checked, defaulted or reordered,
 * except the three fixed empty strings in getOrderProductItemListService.
 */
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

public class PreDispatchOrderServiceImpl implements PreDispatchOrderService {

    /**
     * Final and assigned once; getApi() is called on it anew for each request rather than stored,
     * so every call uses whatever that method returns at the time.
     */
    private final NZSService nzsService;

    /**
     * Performs no null check; a null nzsService only fails, with a NullPointerException, when a
     * service method first calls getApi().
     */
    public PreDispatchOrderServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<GetOrderLineResponse> getOrderLineService(String apiKey, String deviceId, String orderNo, String password, String userEmail) {
        // Because observeOn is the last step, subscriber callbacks run on the main thread and may
        // update views, but heavy work in them blocks the UI.
        return nzsService.getApi().getOrderLineAPI(apiKey, deviceId, orderNo, password, userEmail)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderSkuListResponse> getOrderProductItemListService(String apiKey, String deviceId, String orderNo, String productCode, String userEmail) {
        // The caller's five values fill the first five API positions in order; the last three API
        // arguments are always empty strings here.
        return nzsService.getApi().getOrderProductItemsListAPI(apiKey, deviceId, orderNo, productCode, userEmail, "", "", "")
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsService(String apiKey, String deviceId, String userEmail, String password, String orderNumber, String productCode, String color, String size) {
        // Arguments go through in the order received, so this interface's order must match the
        // API's; since all are Strings, a mismatch compiles and sends values to the wrong slot.
        return nzsService.getApi().getPreOrderItemDetailsAPI(apiKey, deviceId, userEmail, password, orderNumber, productCode, color, size)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeService(String apiKey, String deviceId, String orderNo, String customerNo, String sequence, String barcode, String userEmail, String contractor) {
        return nzsService.getApi().getProductDetailsConfirmDrpForBarcodeAPI(apiKey, deviceId, orderNo, customerNo, sequence, barcode, userEmail, contractor)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdService(String apiKey, String deviceId, String webId, String orderNo, String customerNo, String sequence, String email, String contractor) {
        return nzsService.getApi().getProductDetailsByWebIdAPI(apiKey, deviceId, webId, orderNo, customerNo, sequence, email, contractor)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<WhoPickThisResponse> getWhopickupInfomationService(String apiKey, String deviceId, String orderNo, String webId, String userEmail, String password) {
        return nzsService.getApi().getWhopickupInfomationAPI(apiKey, deviceId, orderNo, webId, userEmail, password)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DGDetailsResponse> getDGDetailsService(String apiKey, String deviceId, String proCode, String color, String size) {
        return nzsService.getApi().getDGDetailsAPI(apiKey, deviceId, proCode, color, size)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CompleteOrderResponse> completeOrderService(String apiKey, String deviceId, PreDispatchedOrderCompleteRequest requestBody) {
        // The request body object is handed over as is; no field is filled in or validated here.
        return nzsService.getApi().completeOrderAPI(apiKey, deviceId, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CompleteAndPrintOrderResponse> completeAndPrintOrderService(String apiKey, String deviceId, String orderNo, String userEmail, String password) {
        return nzsService.getApi().completeAndPrintOrderAPI(apiKey, deviceId, orderNo, userEmail, password)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
