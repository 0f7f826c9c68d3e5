/*
 * Declares nine PO requests covering receipts, item lookups, labels, locking and barcodes. Unlike
 * the other presenter interfaces here, it does not extend Presenter, so implementations get no
 * lifecycle or attachView contract from it. getPOOutStandingDetails and getReceiptDetails share
 * PoGetReciepDetailsRequest, and getWholeOrderReceiptDetails and getAddUnit share
 * PoWholeOrdereRecieptRequest.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;

public interface PORPresenter {

    void getPOOutStandingDetails(PoGetReciepDetailsRequest request);

    void getReceiptDetails(PoGetReciepDetailsRequest request);

    void getPOItemsByWebId(String poNumber, String webId, String sequence, String customerNo, String email, String contractorNo, String uCode);

    void getPOItemsByProductCode(String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode);

    void printLabel(PrintLabelsRequest printLabelsRequest);

    void lockUnlock(LockUnlockRequest lockUnlockRequest);

    void setNewBarcode(SetNewBarcodeRequest setNewBarcodeRequest);

    void getWholeOrderReceiptDetails(PoWholeOrdereRecieptRequest request);

    void getAddUnit(PoWholeOrdereRecieptRequest request);
}
