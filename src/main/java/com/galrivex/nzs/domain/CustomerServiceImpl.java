/*
 * Implements the customer lookups as one-line forwards: each method takes the API object from
 * NZSService, passes its strings through in declared order, and applies observeOn so results and
 * errors reach subscribers on the Android main thread. Nothing is trimmed, checked or defaulted,
 * so null or empty filters go to the API as given.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CustomerServiceImpl implements CustomerService {
    private final NZSService nzsService;

    public CustomerServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CustomerSearchResponse> getCustomerStandardSearchService(String apiKey, String deviceId, String customer,
                                                                               String region, String merchantID,
                                                                               String pGroup, String keyword) {
        // Same argument order as the paged search without nextIndex; both must match their API
        // methods by position, since every argument is a String.
        return nzsService.getApi().getCustomerStandardSearchAPI(apiKey, deviceId, customer, region,
                merchantID, pGroup, keyword).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CustomerSearchResponse> getCustomerSearchService(String apiKey, String deviceId, String customer,
                                                                       String region, String merchantID, String pGroup,
                                                                       String keyword, String nextIndex) {
        // pGroup and keyword sit between merchantID and nextIndex. Keep that order in step with
        // getCustomerSearchAPI.
        return nzsService.getApi().getCustomerSearchAPI(apiKey, deviceId, customer, region,
                merchantID, pGroup, keyword, nextIndex).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getSingleSearchService(String apiKey, String deviceId, String customerName, String sequence) {
        // customerName comes before sequence; the two are not interchangeable even though both are
        // strings.
        return nzsService.getApi().getSingleSearchAPI(apiKey, deviceId, customerName, sequence).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getCashSalesUserInfoService(String apiKey, String deviceId, String stkrCode) {
        // Looks up by stkrCode alone, besides apiKey and deviceId.
        return nzsService.getApi().getCashSalesUserInfoAPI(apiKey, deviceId, stkrCode).observeOn(AndroidSchedulers.mainThread());
    }
}
