/*
 * Declares three callbacks, each receiving one response object, plus the inherited
 * showMessage(String), so an implementer must provide all four methods.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;

/**
 * Contact Info screen contract.
 */

public interface ContactView extends View {

    void showBranchLocations(BranchLocationsResponse branchLocationsResponse);

    /**
     * Takes the same OrderLockUnlockResponse type that ReceiptedOrderView.showLockOrderResponse
     * receives.
     */
    void showUnlockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse);

    void showAppStatusResponse(AppStatusResponse appStatusResponse);
}
