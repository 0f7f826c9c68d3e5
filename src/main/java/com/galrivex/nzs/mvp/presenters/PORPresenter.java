package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;

/**
 * Does not extend Presenter, so implementers get no lifecycle or attachView contract from this
 * interface. Quantities and IDs are passed as strings.
 */
public interface PORPresenter {

    void getPOOutStandingDetails(PoGetReciepDetailsRequest request);

    void getReceiptDetails(PoGetReciepDetailsRequest request);

    void getPOItemsByWebId(String deviceID, String recipientId, String itemID, String orderNo, String itemsQty, String delvOrderID, String locationID);

    void getPOItemsByProductCode(String operatorId, String deviceId, String itemCode, String orderNo, String qtyToReceive, String delvOderID, String location);

    void printLabel(PrintLabelsRequest printLabelsRequest);

    void lockUnlock(LockUnlockRequest lockUnlockRequest);

    void setNewBarcode(SetNewBarcodeRequest setNewBarcodeRequest);

    void getWholeOrderReceiptDetails(PoWholeOrdereRecieptRequest request);

    void getAddUnit(PoWholeOrdereRecieptRequest request);
}
