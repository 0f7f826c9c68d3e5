/*
 * Contract for a presenter offering two update-or-delete calls differing only in target, a
 * configuration fetch, and a cash-sales user lookup by stkrCode.
 */
package com.galrivex.nzs.mvp.presenters;

public interface STKQuotePresenter extends Presenter {

    void updateOrDeleteMainSTKR(String stkrCode, String updateOrDelete,String countNumber, String user, String userCode);

    void updateOrDeleteConsignmentSTKR(String stkrCode, String updateOrDelete,String countNumber, String user, String userCode);

    void getConfig();

    void getCashSalesUserInfo(String stkrCode);
}
