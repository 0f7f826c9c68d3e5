package com.galrivex.nzs.mvp.presenters;

/**
 * Each call starts a request and returns nothing; results arrive later through the attached view.
 */
public interface STKQuotePresenter extends Presenter {

    void updateOrDeleteMainSTKR(String bosyDocNum, String customer,String userName, String action, String salPerTyp);

    void updateOrDeleteConsignmentSTKR(String bosyDocNum, String customer,String userName, String action, String salPerTyp);

    void getConfig();

    void getCashSalesUserInfo(String salesRepId);
}
