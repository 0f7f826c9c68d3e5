package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;

/**
 * Presenter contract for order receipt. Lookups take only their query values from the caller,
 * and the update calls take one request object.
 */
public interface OrderReceiptPresenter extends Presenter {

    void getWholeOrder(String orderNo, String userEmail, String uCode);

    void getReceiptOneOrMoreProduct(String uCode, String userEmail, String drpOrderNo);

    void lockOder(OrderLockUnlockRequest addTokenRequest);

    void getOrderSkuList(String orderNo, String itemCode, String userEmail);

    void updateReceiptProduct(UpdateReceiptProductRequest request);

    void wholeOrderReceipt(WholeOrderReceiptRequest wholeOrderReceiptRequest);

    /**
     * noOfLabels is passed as a String, not a number.
     */
    void addLabel(String uCode, String userEmail, String sku, String itemCode, String noOfLabels);

    /**
     * uCode and userEmail are passed as strings.
     */
    void getProductByOrderNo(String barcode, String sequence, String customerNo,
                             String drpOrderNo,String userEmail,
                             String contractor, String uCode);

    void getProductDetailsBySku(String sku,
                                String sequence,
                                String customerNo,
                                String drpOrderNo,
                                String userEmail,
                                String contractor);

    void getReceivedOrder(ReceivedProductItemRequest receivedProductItemRequest);
}
