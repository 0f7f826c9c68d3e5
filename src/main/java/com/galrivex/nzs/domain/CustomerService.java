package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;

import rx.Observable;

/**
 * Customer searches. The standard search filters on cashOnly, while the fuller search adds street
 * and city instead. The single search and the cash sales lookup both return SingleSearchResponse.
 */
public interface CustomerService extends Service {
    Observable<CustomerSearchResponse> getCustomerStandardSearchService(String token, String userId, String customerNumber,
                                                                        String customerName, String customerPhone, String customerDetails, String cashOnly);

    Observable<CustomerSearchResponse> getCustomerSearchService(String token, String userId, String customerNumber,
                                                                String customerName, String customerPhone, String customerStreet, String customerCity,
                                                                String customerDetails);

    /**
     * getCashOnly is a value passed on, not a getter.
     */
    Observable<SingleSearchResponse> getSingleSearchService(String token, String userId, String customerNumber, String getCashOnly);

    Observable<SingleSearchResponse> getCashSalesUserInfoService(String token, String userId, String orderNo);
}
