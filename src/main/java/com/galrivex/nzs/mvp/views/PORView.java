/*
 * Declares nine callbacks for PO receiving, each handed one response object. They cover
 * outstanding details, receipt details, lock state, whole-order receipt, item lookups by web id or
 * product code, new barcodes, added units and label printing.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;

/**
 * PO Receiving Screen contract.
 */

public interface PORView extends View {

    void showPOOutStandingDetailsResponse(POOutStandingDetailResponse poOutStandingDetailResponse);

    void showReceiptDetailsResponse(PoRecieptDetailsResponse receiptDetailsByPoNoAndSupplierIdResponse);

    void showLockUnlockResponse(LockUnlockResponse lockUnlockResponse);

    void showPOWholeOrderReceiptResponse(POWholeOrderReceiptResponse porWholeOrderReceiptResponse);

    /**
     * Web id and product code lookups share ProductByCodeFeaturedItemsResponse. The product code
     * variant has the same signature as StkAdjustView.showPOItemsByProductCodeResponse.
     */
    void showPOItemsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    void showPOItemsByProductCodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    void showSetNewBarcodeResponse(SetNewBarcodeResponse setNewBarcodeResponse);

    /**
     * Receives the same POWholeOrderReceiptResponse type as showPOWholeOrderReceiptResponse.
     */
    void showAddUnitResponse(POWholeOrderReceiptResponse wholeOrderReceiptResponse);

    void showLabelPrintResponse(PrintLabelsResponse labelResponse);
}
