/*
 * Implements PaymentService by forwarding each request object unchanged to its endpoint on
 * nzsService.getApi(). Results are observed on the Android main thread.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PaymentServiceImpl implements PaymentService {

    private final NZSService nzsService;

    public PaymentServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<PxPayResponse> doPxPayService(String apiKey, String deviceId, PxPayRequest pxPayRequest) {
        // The PxPayRequest is sent whole to doPxPayAPI, and nothing here reads its fields.
        return this.nzsService.getApi().doPxPayAPI(apiKey, deviceId, pxPayRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DefaultResponse> orderUpdateService(String apiKey, String deviceId, PaymentUpdateRequest orderUpdate) {
        // Forwards orderUpdate to orderUpdateAPI. As with the other call, any error is delivered
        // to the subscriber on the main thread.
        return this.nzsService.getApi().orderUpdateAPI(apiKey, deviceId, orderUpdate).observeOn(AndroidSchedulers.mainThread());
    }


}
