package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forwards each call unchanged to the REST API and delivers results on the Android main thread.
 */
public class StkAdjustServiceImpl implements StkAdjustService {

    private final NZSService nzsService;

    public StkAdjustServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<StkAdjustConfigResponse> getStockDataService(String wid, String dcid, String userId, String token) {
        return nzsService.getApi().getStockDataAPI(wid, dcid, userId, token)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String wid, String dcid, String userId, String token, String regionFrom, String regionTo, String nzsId, String intl, String amature) {
        // Delegates to getPoItemByProductCodeAPI. The region, nzsId, intl and amature arguments
        // are passed in the order received.
        return nzsService.getApi().getPoItemByProductCodeAPI(wid, dcid, userId, token, regionFrom, regionTo, nzsId, intl, amature)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StkAdjustSubmitResponse> submitStkAdjustService(String wid, String dcid, StkAdjustSubmitRequest requestBody) {
        // Failures arrive as onError on the main thread. Nothing here retries a submit.
        return nzsService.getApi().submitStkAdjustAPI(wid, dcid, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BinItemResponse> getProductDetailForSkuService(String wid, String dcid, String userId, String token, String sku, String searchByPrd, String tier, String binNumber) {
        // Backed by getBinDetailForSkuAPI. searchByPrd, tier and binNumber are forwarded as given,
        // with no checks here.
        return nzsService.getApi().getBinDetailForSkuAPI(wid, dcid, userId, token, sku, searchByPrd, tier, binNumber)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
