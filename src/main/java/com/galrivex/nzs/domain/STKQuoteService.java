package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;

import rx.Observable;

/**
 * Stock-room count updates plus config and cash-sales lookups. The two update methods have the
 * same types as those in StockTakeService, so one class could implement both.
 */
public interface STKQuoteService extends Service {
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String wid, String dcid, String userId, String token, String referenceId, String lineNumber, String regularStock);

    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String wid, String dcid, String userId, String token, String referenceId, String productId, String quantity);

    Observable<ConfigResponse> getConfigService(String wid, String dcid);

    Observable<SingleSearchResponse> getCashSalesUserInfoService(String wid, String dcid, String accNo);
}
