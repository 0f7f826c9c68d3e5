/*
 * Declares two payment callbacks, one for a PxPayResponse and one for an order update delivered as
 * a DefaultResponse.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;

/**
 * Payment Screen contract.
 */

public interface PaymentView extends View {

    void showPxPayResponse(PxPayResponse pxPayResponse);

    void orderUpdateResponse(DefaultResponse defaultResponse);
}
