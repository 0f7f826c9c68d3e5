/*
 * Signature calls identify their target by orderNumber together with isOrderNumber and
 * signatureType, all passed as Strings.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;

import rx.Observable;

/**
 * Customer search, order header lookup and signature calls. Each takes the apiKey and deviceId
 * first.
 */
public interface PODService extends Service {
    Observable<CustomerSearchResponse> getStandardCustomerSearchService(String apiKey, String deviceId, String customer, String region, String merchantID, String pGroup);

    Observable<OrderResponse> getOrderHeaderDetailByOrderNoService(String apiKey, String deviceId, String customerCode, String sequence, String orderNumber);

    Observable<SignatureResponse> doSignatureService(String apiKey, String deviceId, SignatureRequest signatureRequest);

    /**
     * isOrderNumber is a String, not a boolean, and its value is not checked at this layer.
     */
    Observable<SignatureListResponse> getSignatureListService(String apiKey, String deviceId, String orderNumber, String userEmail, String isOrderNumber, String signatureType);

    /**
     * Deletion uses the same orderNumber, isOrderNumber and signatureType trio as the list call,
     * but takes no userEmail.
     */
    Observable<DeleteSignatureResponse> deleteSignatureService(String apiKey, String deviceId, String orderNumber, String isOrderNumber, String signatureType);
}
