/*
 * Declares ten callbacks for received orders, each passed as one response object. They cover
 * labels, product lookups, order locking, SKU lists, whole-order and partial receipts, receipt
 * updates, products by order number and received items.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;

/**
 * View for Received Orders screen.
 */

public interface ReceiptedOrderView extends View {

    void showAddLabelResponse(AddLabelResponse addLabelResponse);

    /**
     * Product lookups by SKU and by order number both take ProductByCodeFeaturedItemsResponse, and
     * only the method name separates them.
     */
    void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    /**
     * Takes the same OrderLockUnlockResponse type that ContactView.showUnlockOrderResponse takes.
     */
    void showLockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse);

    void showOrderSkuListResponse(OrderSkuListResponse response);

    /**
     * WholeOrderReceiptResponse differs from the WholeOrderResponse in showWholeOrderResponse and
     * from the POWholeOrderReceiptResponse in PORView.
     */
    void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse);

    void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse);

    void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse);

    void showProductByOrderNo(ProductByCodeFeaturedItemsResponse listProductsResponse);

    void showReceivedOrder(ReceivedProductItemResponse receivedOrderResponse);

    void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse);
}
