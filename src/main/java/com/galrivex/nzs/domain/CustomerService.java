package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;

import rx.Observable;

/**
 * Customer searches. The fuller search adds nextIndex to the standard search's filters. The single search and the cash sales lookup both return SingleSearchResponse.
 */
public interface CustomerService extends Service {
    Observable<CustomerSearchResponse> getCustomerStandardSearchService(String apiKey, String deviceId, String customer,
                                                                        String region, String merchantID, String pGroup, String keyword);

    Observable<CustomerSearchResponse> getCustomerSearchService(String apiKey, String deviceId, String customer,
                                                                String region, String merchantID, String pGroup, String keyword,
                                                                String nextIndex);

    Observable<SingleSearchResponse> getSingleSearchService(String apiKey, String deviceId, String customerName, String sequence);

    Observable<SingleSearchResponse> getCashSalesUserInfoService(String apiKey, String deviceId, String stkrCode);
}
