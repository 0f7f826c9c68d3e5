package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;

/**
 * Presenter contract for order receipt. Lookups take the access token and device ID from the
 * caller, and the update calls take one request object.
 */
public interface OrderReceiptPresenter extends Presenter {

    void getWholeOrder(String accessToken, String orderReference, String deviceID);

    void getReceiptOneOrMoreProduct(String accessToken, String originalOrderNo, String deviceID);

    void lockOder(OrderLockUnlockRequest addTokenRequest);

    void getOrderSkuList(String accessToken, String deviceID, String orderNo);

    void updateReceiptProduct(UpdateReceiptProductRequest request);

    void wholeOrderReceipt(WholeOrderReceiptRequest wholeOrderReceiptRequest);

    /**
     * count is passed as a String, not a number.
     */
    void addLabel(String accessToken, String deviceID, String orderNo, String sku, String count);

    /**
     * expiryDate and isAttention are passed as strings.
     */
    void getProductByOrderNo(String accessToken, String deviceID, String originalOrderNo,
                             String accountCode,String isAttention,
                             String sku, String expiryDate);

    void getProductDetailsBySku(String accessToken,
                                String deviceID,
                                String sku,
                                String warehouseNo,
                                String courierKey,
                                String companyCode);

    void getReceivedOrder(ReceivedProductItemRequest receivedProductItemRequest);
}
