/*
 * Implements STKQuoteService as four pass-through calls to the NZSService API, each observed on
 * the Android main thread so subscribers may touch views. Arguments reach the API unchanged and in
 * the order received, so this interface's parameter order must match the API's; with all-String
 * parameters a mismatch still compiles.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class STKQuoteServiceImpl implements STKQuoteService {

    /**
     * Final and assigned once in the constructor; the only state this class holds.
     */
    private final NZSService nzsService;

    public STKQuoteServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        // The main and consignment versions differ only in which API method is called; their
        // arguments map one for one.
        return nzsService.getApi().updateOrDeleteMainSTKRAPI(apiKey, deviceId, stkrCode, updateOrDelete, countNumber, user, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode) {
        return nzsService.getApi().updateOrDeleteConsignmentSTKRAPI(apiKey, deviceId, stkrCode, updateOrDelete, countNumber, user, userCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ConfigResponse> getConfigService(String apiKey, String deviceId) {
        // Needs no user values, only apiKey and deviceId.
        return nzsService.getApi().getConfigAPI(apiKey, deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getCashSalesUserInfoService(String apiKey, String deviceId, String stkrCode) {
        return nzsService.getApi().getCashSalesUserInfoAPI(apiKey, deviceId, stkrCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
