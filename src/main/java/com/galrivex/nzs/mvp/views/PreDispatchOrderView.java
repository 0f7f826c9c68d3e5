/*
 * Declares nine callbacks for the pre-dispatch order screen, each delivered as one response
 * object. They cover product lookups, completing an order with or without printing, DG details,
 * order lines, SKU lists and picker information.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;

/**
 * View for PreDispatch order screen.
 */

public interface PreDispatchOrderView extends View {

    /**
     * Three callbacks here share ProductByCodeFeaturedItemsResponse: the web id, pre-order item
     * and barcode confirmation lookups. Only the method called distinguishes them.
     */
    void showGetProductDetailsByWebIdResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    void showCompleteOrderResponse(CompleteOrderResponse completeOrderResponse);

    void showCompleteAndPrintOrderResponse(CompleteAndPrintOrderResponse completeAndPrintOrderResponse);

    void showDGDetailsResponse(DGDetailsResponse dgDetailsResponse);

    void showGetOrderLineResponse(GetOrderLineResponse getOrderlineResponse);

    void showOrderProductItemsListResponse(OrderSkuListResponse orderSkuListResponse);

    /**
     * Takes the same WhoPickThisResponse type as
     * OrderConfirmationView.showGetWhopickupInfomationOc.
     */
    void showWhoPickThisResponse(WhoPickThisResponse whoPickThisResponse);

    void showGetPreOrderItemDetailsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    void showGetProductDetailsConfirmDrpForBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);
}
