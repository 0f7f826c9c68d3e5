package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;

/**
 * Pre-dispatch order requests. Order numbers, IDs and quantities are all passed as strings;
 * completeAndPrintOrder is the only request without an operator ID.
 */
public interface PreDispatchOrderPresenter extends Presenter {

    void getOrderLine(String operatorId, String unisysOrderNo, String transactionId);

    void getWhoPickThis(String operatorId, String unisysOrderNo, String transactionId, String PickedInvLine);

    void getProductDetailsByWebId(String operatorId, String productWebId, String productBarcode, String unisysOrderNo, String invLineId);

    void completeAndPrintOrder(String unisysOrderNo, String transactionId);

    void getDGDetails(String operatorId, String SKU, String webId);

    void getPreOrderItemDetails(String operatorID, String unisysOrderNo, String pickLocation, String skuCode, String cacheKey, String qtyPicked);

    void getProductDetailsConfirmDrpForBarcode(String qtyPicked, String operatorId, String unisysOrderNo, String invlineId, String skuCode);

    void completeOrder(PreDispatchedOrderCompleteRequest preDispatchedOrderCompleteRequest);

    void getOrderProductItemsList(String deviceId, String operatorId, String unisysOrderNo);

}
