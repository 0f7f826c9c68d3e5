/*
 * Declares nine pre-dispatch order requests that a view can trigger, on top of the Presenter
 * lifecycle; completeOrder is the only one that takes a request object.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;

/**
 * Pre-dispatch order requests. Order numbers, IDs and quantities are all passed as strings.
 */
public interface PreDispatchOrderPresenter extends Presenter {

    void getOrderLine(String orderNo, String password, String userEmail);

    void getWhoPickThis(String orderNo, String webId, String userEmail, String password);

    void getProductDetailsByWebId(String webId, String orderNo, String customerNo, String sequence, String email);

    /**
     * There are two ways to finish an order: this method by order number and email, and
     * completeOrder with a full request object.
     */
    void completeAndPrintOrder(String orderNo, String userEmail);

    void getDGDetails(String productCode, String color, String size);

    void getPreOrderItemDetails(String userEmail, String password, String orderNumber, String productCode, String color, String size);

    void getProductDetailsConfirmDrpForBarcode(String orderNo, String customerNo, String sequence, String barcode, String userEmail);

    void completeOrder(PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest);

    void getOrderProductItemsList(String orderNo, String productCode, String userEmail);

}
