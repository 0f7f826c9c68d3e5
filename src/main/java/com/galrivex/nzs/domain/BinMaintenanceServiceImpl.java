/*
 * Implements the bin calls by passing every argument unchanged to the API object from the held
 * NZSService, then uses observeOn to deliver results and errors on the Android main thread. No
 * subscribeOn is set here, so the thread the request runs on is left to the returned Observable.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;
import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BinMaintenanceServiceImpl implements BinMaintenanceService {
    private final NZSService nzsService;

    public BinMaintenanceServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<BinItemResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode,
                                                                     String countNumber, String itemCode, String isBarcode, String email, String uCode) {
        // Backed by getBinDetailForSkuAPI, whose name differs from this method's; keep the eight
        // strings in the same order.
        return nzsService.getApi().getBinDetailForSkuAPI(apiKey, deviceId, stkrCode, countNumber, itemCode,
                isBarcode, email, uCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetBinMaintenanceResponse> getBinMaintenance(String apiKey, String deviceId, GetBinMaintenanceRequest binMaintenanceRequest) {
        return nzsService.getApi().getBinMaintenance(apiKey, deviceId, binMaintenanceRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
