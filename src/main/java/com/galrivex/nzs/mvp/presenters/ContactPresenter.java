/*
 * Declares the contact screen's requests: branch locations, app status and unlocking an order.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;

public interface ContactPresenter {
    void getBranchLocations();
    void getAppStatus();
    void unlockOder(OrderLockUnlockRequest request);
}
