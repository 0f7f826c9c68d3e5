package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.SignatureRequest;
import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;

import rx.Observable;

/**
 * Customer search, order header lookup and signature calls. Each takes the app token and UserToken
 * first.
 */
public interface PODService extends Service {
    Observable<CustomerSearchResponse> getStandardCustomerSearchService(String token, String UserToken, String query, String OrderNo, String BranchCode, String StoreCode);

    Observable<OrderResponse> getOrderHeaderDetailByOrderNoService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode);

    Observable<SignatureResponse> doSignatureService(String token, String UserToken, SignatureRequest signatureRequest);

    /**
     * pageNo is a String here, so the caller formats the page number.
     */
    Observable<SignatureListResponse> getSignatureListService(String token, String UserToken, String OrderNo, String BranchCode, String storeCode, String pageNo);

    /**
     * Deletes by AppID rather than by OrderNo.
     */
    Observable<DeleteSignatureResponse> deleteSignatureService(String token, String UserToken, String AppID, String BranchCode, String StoreCode);
}
