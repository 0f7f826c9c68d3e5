package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;

import rx.Observable;

/**
 * Branch locations, app status and order unlocking. App status is the only call here that takes no
 * API key or device id.
 */
public interface ContactService extends Service {
    Observable<BranchLocationsResponse> getBranchLocationsService(String apiKey, String deviceId);

    Observable<AppStatusResponse> getAppStatusService();

    Observable<OrderLockUnlockResponse> unlockOrderService(String apiKey, String deviceId, OrderLockUnlockRequest lockOrderRequest);

}
