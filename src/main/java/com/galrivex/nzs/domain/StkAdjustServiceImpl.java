/*
 * Implements StkAdjustService by forwarding each call to the NZSService API and observing results
 * on the Android main thread. No argument is validated or transformed. Two of the four methods
 * call API methods under other names, getPoItemByProductCodeAPI and getBinDetailForSkuAPI, so
 * searching for the service name alone will not find the API call.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StkAdjustServiceImpl implements StkAdjustService {

    /**
     * Final and set once; getApi() is called on it per request rather than stored.
     */
    private final NZSService nzsService;

    /**
     * No null check; a null argument surfaces as a NullPointerException on the first service call.
     */
    public StkAdjustServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<StkAdjustConfigResponse> getStockDataService(String apiKey, String deviceId, String userEmail, String userCode) {
        // observeOn affects delivery only, so onNext and onError both run on the main thread,
        // where long handling stalls the UI.
        return nzsService.getApi().getStockDataAPI(apiKey, deviceId, userEmail, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String apiKey, String deviceId, String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode) {
        // Delegates to getPoItemByProductCodeAPI. The remaining arguments are passed in the order
        // received.
        return nzsService.getApi().getPoItemByProductCodeAPI(apiKey, deviceId, poNumber, productCode, sequence, customerNo, email, contractorNo, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StkAdjustSubmitResponse> submitStkAdjustService(String apiKey, String deviceId, StkAdjustSubmitRequest requestBody) {
        // The whole adjustment goes as one StkAdjustSubmitRequest; nothing here splits, validates
        // or retries it.
        return nzsService.getApi().submitStkAdjustAPI(apiKey, deviceId, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BinItemResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        // Backed by getBinDetailForSkuAPI. isBarcode, email and uCode are forwarded as given,
        // with no checks here.
        return nzsService.getApi().getBinDetailForSkuAPI(apiKey, deviceId, stkrCode, countNumber, itemCode, isBarcode, email, uCode)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
