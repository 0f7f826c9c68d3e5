/*
 * Declares ten callbacks for the order confirmation flow, each receiving a single response object.
 * They cover order-line confirmation, counted quantity updates, product lookups by web id or
 * barcode, picking slips, DG details, picker information and print results. The implementer also
 * provides the inherited showMessage(String).
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;

/**
 * View for Order Confirmation screen.
 */

public interface OrderConfirmationView extends View {

    /**
     * OcConfirmOrderLinesResponse is also the type passed to showUnlockPickingSlipNoResponse, so
     * handling code cannot rely on the type to know whether lines were confirmed or a slip was
     * unlocked.
     */
    void showConfirmOrderLines(OcConfirmOrderLinesResponse ocConfirmOrderLinesResponse);

    void showUpdateCountedQuantity(UpdateCountedQuantityResponse updateCountedQuantityResponse);

    /**
     * Web id and barcode lookups both deliver an OcProductDetailsWebIdResponse, and only the
     * method called tells them apart.
     */
    void showGetProductDetailsWebId(OcProductDetailsWebIdResponse productdetailsBySkuResponse);

    void showGetProductDetailsBarcode(OcProductDetailsWebIdResponse orderConfirmationBarcodeResponse);

    void showUnlockPickingSlipNoResponse(OcConfirmOrderLinesResponse unlockPickingSlipNoResponse);

    void showGetOrdersFromBarcode(OrderConfirmationResponse orderConfiirmationResponse);

    void showGetDGDetailsOc(DGDetailsResponse dgDetailsResponse);

    void showGetWhopickupInfomationOc(WhoPickThisResponse whoPickThisResponse);

    void showPickingSlipList(OcPickingSlipListResponse ocPickingSlipListResponse);

    void showPrintOrderProducts(OcPrintOrderProductsResponse ocPrintOrderProductsResponse);
}
