/*
 * Contract for stock room update-or-delete requests, a config fetch and a lookup by stkrCode,
 * implemented by STKQuoteServiceImpl with results delivered on the Android main thread.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;

import rx.Observable;

public interface STKQuoteService extends Service {
    /**
     * updateOrDelete is a plain String, so which action is sent is not checked at compile time.
     */
    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteMainSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    Observable<UpdateOrDeleteSTKRResponse> updateOrDeleteConsignmentSTKRService(String apiKey, String deviceId, String stkrCode, String updateOrDelete, String countNumber, String user, String userCode);

    Observable<ConfigResponse> getConfigService(String apiKey, String deviceId);

    Observable<SingleSearchResponse> getCashSalesUserInfoService(String apiKey, String deviceId, String stkrCode);
}
