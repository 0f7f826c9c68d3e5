package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Pass-through to the API. Values are forwarded untouched, so a blank or null filter reaches the
 * API exactly as given. Results are delivered on the main thread.
 */
public class CustomerServiceImpl implements CustomerService {
    private final NZSService nzsService;

    public CustomerServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CustomerSearchResponse> getCustomerStandardSearchService(String token, String userId, String customerNumber,
                                                                               String customerName, String customerPhone,
                                                                               String customerDetails, String cashOnly) {
        // Seven positional strings. A swap would still compile, so this order must match
        // getCustomerStandardSearchAPI exactly.
        return nzsService.getApi().getCustomerStandardSearchAPI(token, userId, customerNumber, customerName,
                customerPhone, customerDetails, cashOnly).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CustomerSearchResponse> getCustomerSearchService(String token, String userId, String customerNumber,
                                                                       String customerName, String customerPhone, String customerStreet,
                                                                       String customerCity, String customerDetails) {
        // customerStreet and customerCity sit between phone and details. Keep that order in step
        // with getCustomerSearchAPI.
        return nzsService.getApi().getCustomerSearchAPI(token, userId, customerNumber, customerName,
                customerPhone, customerStreet, customerCity, customerDetails).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getSingleSearchService(String token, String userId, String customerNumber, String getCashOnly) {
        return nzsService.getApi().getSingleSearchAPI(token, userId, customerNumber, getCashOnly).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleSearchResponse> getCashSalesUserInfoService(String token, String userId, String orderNo) {
        return nzsService.getApi().getCashSalesUserInfoAPI(token, userId, orderNo).observeOn(AndroidSchedulers.mainThread());
    }
}
