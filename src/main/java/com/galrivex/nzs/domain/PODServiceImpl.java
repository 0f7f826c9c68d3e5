/*
 * Implements PODService by forwarding each call, with arguments in the same order, to one endpoint
 * of nzsService.getApi(). Results are observed on the Android main thread. The injected service is
 * the only state, so the methods do not depend on one another or on call order.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PODServiceImpl implements PODService {

    private final NZSService nzsService;

    public PODServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CustomerSearchResponse> getStandardCustomerSearchService(String apiKey, String deviceId, String customer, String region, String merchantID, String pGroup) {
        // customer, region, merchantID and pGroup are forwarded as given, and none of them is
        // checked here.
        return this.nzsService.getApi().getStandardCustomerSearchAPI(apiKey, deviceId, customer, region, merchantID, pGroup).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderResponse> getOrderHeaderDetailByOrderNoService(String apiKey, String deviceId, String customerCode, String sequence, String orderNumber) {
        return this.nzsService.getApi().getOrderHeaderDetailByOrderNoAPI(apiKey, deviceId, customerCode, sequence, orderNumber).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SignatureResponse> doSignatureService(String apiKey, String deviceId, SignatureRequest signatureRequest) {
        // Maps to signatureAPI, whose name does not follow this method's name.
        return this.nzsService.getApi().signatureAPI(apiKey, deviceId, signatureRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SignatureListResponse> getSignatureListService(String apiKey, String deviceId, String orderNumber, String userEmail, String isOrderNumber, String signatureType) {
        // isOrderNumber and signatureType pass through as text, and this layer does not interpret
        // them.
        return this.nzsService.getApi().getSignatureListAPI(apiKey, deviceId, orderNumber, userEmail, isOrderNumber, signatureType).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DeleteSignatureResponse> deleteSignatureService(String apiKey, String deviceId, String orderNumber, String isOrderNumber, String signatureType) {
        // Unlike the list call, no userEmail is sent. The delete is identified only by orderNumber
        // and the two String flags.
        return this.nzsService.getApi().deleteSignatureAPI(apiKey, deviceId, orderNumber, isOrderNumber, signatureType).observeOn(AndroidSchedulers.mainThread());
    }

}
