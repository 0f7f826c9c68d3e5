package com.galrivex.nzs.mvp.presenters;

/**
 * Customer lookups. Every argument, including nextIndex, is a String, and
 * getCustomerStandardSearch takes the same filters as getCustomerSearch except nextIndex.
 */
public interface CustomerPresenter extends Presenter {

    void getCashSalesUserInfo(String stkrCode);

    void getCustomerSearch(String customer,
                           String region,
                           String merchantID,
                           String pGroup,
                           String keyword,
                           String nextIndex);

    void getCustomerStandardSearch(String customer,
                                   String region,
                                   String merchantID,
                                   String pGroup,
                                   String keyword);

    void getSingleSearch(String customerName, String sequence);

}
