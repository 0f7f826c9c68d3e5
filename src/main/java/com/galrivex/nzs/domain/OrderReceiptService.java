package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.request.ReceivedProductItemRequest;
import com.galrivex.nzs.model.entities.request.UpdateReceiptProductRequest;
import com.galrivex.nzs.model.entities.request.WholeOrderReceiptRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;

import rx.Observable;

/**
 * Order receipting: SKU lists, product lookups, whole-order and partial receipts, labels and
 * locking. The lock is here, but the matching unlock is ContactService.unlockOrderService; both
 * take OrderLockUnlockRequest.
 */
public interface OrderReceiptService extends Service{

    Observable<OrderSkuListResponse> getOrderSkuListService(String token, String userId, String quickScan, String type, String orderNo);

    /**
     * notDamaged, notHotDeal and marginReceipt are strings, not booleans. This layer passes them
     * on as given.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductByOrderNoService(String token, String userId, String orderNo, String productName,
                                                                              String sKUId, String qty, String notDamaged, String notHotDeal, String marginReceipt);

    /**
     * Takes the same flags as getProductByOrderNoService but no orderNo. Here sKUId comes before
     * productName.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsBySkuService(String token, String userId, String sKUId, String productName,
                                                                                 String qty, String notDamaged, String notHotDeal, String marginReceipt);

    Observable<UpdateReceiptProductResponse> updateReceiptProductService(String token, String userId, UpdateReceiptProductRequest updateReceiptProductRequest);

    Observable<WholeOrderResponse> getWholeOrderService(String token, String userId, String orderNo, String marginReceipt, String type);

    /**
     * qty and unitCost are strings, and no numeric conversion happens in this layer.
     */
    Observable<AddLabelResponse> addLabelService(String token, String userId, String orderNo, String productCode, String qty, String nsnNo, String unitCost);

    Observable<WholeOrderReceiptResponse> wholeOrderReceiptService(String token, String userId, WholeOrderReceiptRequest wholeOrderReceiptRequest);

    Observable<ReceivedProductItemResponse> getReceivedProductService(String token, String userId, ReceivedProductItemRequest receivedProductItemRequest);

    Observable<OrderLockUnlockResponse> lockOrderService(String token, String userId, OrderLockUnlockRequest lockOrderRequest);

    Observable<ReceiptOneOrMoreProductResponse> getReceiptOneOrMoreProductService(String token, String userId, String orderNo,
                                                                                  String productCode, String quantity);
}
