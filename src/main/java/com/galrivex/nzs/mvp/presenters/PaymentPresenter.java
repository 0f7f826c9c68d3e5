/*
 * Declares the payment screen's two requests, a PxPay call and an order update, on top of the
 * Presenter lifecycle.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;

public interface PaymentPresenter extends Presenter {

    void doPxPay(PxPayRequest pxPayRequest);

    void orderUpdate(PaymentUpdateRequest paymentUpdateRequest);
}
