/*
 * Declares two payment calls. doPxPayService sends a PxPayRequest and returns a PxPayResponse.
 * orderUpdateService sends a PaymentUpdateRequest and returns a DefaultResponse.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.model.entities.request.PxPayRequest;
import com.galrivex.nzs.model.entities.response.DefaultResponse;
import com.galrivex.nzs.model.entities.response.PxPayResponse;

import rx.Observable;

public interface PaymentService extends Service {
    Observable<PxPayResponse> doPxPayService(String apiKey, String deviceId, PxPayRequest pxPayRequest);

    Observable<DefaultResponse> orderUpdateService(String apiKey, String deviceId, PaymentUpdateRequest orderUpdate);

}
