package com.galrivex.nzs.mvp.presenters;

/**
 * Customer lookups. Every argument, including pageIndex, is a String, and
 * getCustomerStandardSearch takes the same filters as getCustomerSearch except customerAddress.
 */
public interface CustomerPresenter extends Presenter {

    void getCashSalesUserInfo(String customerCode);

    void getCustomerSearch(String customerCode,
                           String contractorCode,
                           String customerAccount,
                           String customerName,
                           String customerAddress,
                           String pageIndex);

    void getCustomerStandardSearch(String customerCode,
                                   String contractorCode,
                                   String customerAccount,
                                   String customerName,
                                   String pageIndex);

    void getSingleSearch(String search, String type);

}
