package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forwards each call unchanged to the REST API and delivers results on the Android main thread.
 */
public class STKQuoteServiceImpl implements STKQuoteService {

    private final NZSService nzsService;

    public STKQuoteServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    /**
     * The interface names these parameters referenceId, lineNumber and regularStock. Here they are
     * sessionGUID, productID and quantity. Java binds by position, so the last three arguments are
     * forwarded in the order received.
     */
    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String wid, String dcid, String userId, String token, String sessionGUID, String productID, String quantity) {
        return nzsService.getApi().updateOrDeleteMainSTKRAPI(wid, dcid, userId, token, sessionGUID, productID, quantity)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String wid, String dcid, String userId, String token, String referenceId, String productId, String quantity) {
        return nzsService.getApi().updateOrDeleteConsignmentSTKRAPI(wid, dcid, userId, token, referenceId, productId, quantity)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ConfigResponse> getConfigService(String wid, String dcid) {
        return nzsService.getApi().getConfigAPI(wid, dcid)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getCashSalesUserInfoService(String wid, String dcid, String accNo) {
        return nzsService.getApi().getCashSalesUserInfoAPI(wid, dcid, accNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
