/*
 * Contract for a presenter that looks up PO items by product code, fetches product detail for an
 * item code flagged by isBarcode, loads stock-adjustment configuration for a user, and submits an
 * adjustment request.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;

public interface StkAdjustPresenter extends Presenter {

    void getPOItemsByProductCode(String poNumber, String productCode, String sequence,String customerNo, String email, String contractorNo, String uCode);
    void getProductDetailForSku(String stkrCode,String countNumber, String itemCode, String isBarcode, String email, String uCode);

    void getStkAdjustConfig(String userEmail, String userCode);

    void submitStkAdjust(StkAdjustSubmitRequest stkAdjustSubmitRequest);


}
