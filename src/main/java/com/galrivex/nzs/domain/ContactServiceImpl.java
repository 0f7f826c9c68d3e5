/*
 * Implements the contact calls as thin forwards: each one calls getApi() on the held NZSService at
 * call time, passes its arguments through in order and moves emissions to the Android main thread.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ContactServiceImpl implements ContactService {
    private final NZSService nzsService;

    /**
     * There is no null check here, so a null nzsService only fails, with a NullPointerException,
     * when a method first calls getApi().
     */
    public ContactServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<BranchLocationsResponse> getBranchLocationsService(String apiKey, String deviceId) {
        return nzsService.getApi().getBranchLocationsAPI(apiKey, deviceId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AppStatusResponse> getAppStatusService() {
        return nzsService.getApi().getAppStatusAPI().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderLockUnlockResponse> unlockOrderService(String apiKey, String deviceId, OrderLockUnlockRequest lockOrderRequest) {
        // Sends the OrderLockUnlockRequest unchanged; OrderReceiptService.lockOrderService takes
        // the same request type.
        return nzsService.getApi().unlockOrderAPI(apiKey, deviceId, lockOrderRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
