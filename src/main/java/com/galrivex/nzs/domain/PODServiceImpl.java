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

/**
 * Adapter from PODService to the REST API. It forwards arguments in order without checks and
 * delivers results on the Android main thread.
 */
public class PODServiceImpl implements PODService {

    private final NZSService nzsService;

    public PODServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CustomerSearchResponse> getStandardCustomerSearchService(String token, String UserToken, String query, String OrderNo, String BranchCode, String StoreCode) {
        return this.nzsService.getApi().getStandardCustomerSearchAPI(token, UserToken, query, OrderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderResponse> getOrderHeaderDetailByOrderNoService(String token, String UserToken, String orderNo, String BranchCode, String StoreCode) {
        // The parameter is named orderNo here but OrderNo in PODService; it is the same positional
        // argument.
        return this.nzsService.getApi().getOrderHeaderDetailByOrderNoAPI(token, UserToken, orderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SignatureResponse> doSignatureService(String token, String UserToken, SignatureRequest signatureRequest) {
        // doSignatureService maps to signatureAPI; the names differ.
        return this.nzsService.getApi().signatureAPI(token, UserToken, signatureRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SignatureListResponse> getSignatureListService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String pageNo) {
        // pageNo stays a String end to end. Nothing parses it here, so a non-numeric value is not
        // caught before the API call.
        return this.nzsService.getApi().getSignatureListAPI(token, UserToken, OrderNo, BranchCode, StoreCode, pageNo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DeleteSignatureResponse> deleteSignatureService(String token, String UserToken, String AppID, String BranchCode, String StoreCode) {
        // AppID identifies the signature to delete; BranchCode and StoreCode go with it unchanged.
        return this.nzsService.getApi().deleteSignatureAPI(token, UserToken, AppID, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

}
