/*
 * Declares the order receipt operations, each returning an Observable: listing an order's SKUs,
 * loading product detail by barcode or SKU, updating and receipting products, fetching and
 * receipting whole orders, adding labels, listing received products and locking an order. String
 * parameters are positional and their order varies between methods, so each call must follow its
 * own declaration.
 */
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

public interface OrderReceiptService extends Service{

    Observable<OrderSkuListResponse> getOrderSkuListService(String apiKey, String deviceId, String drpOrderNumber, String itemCode, String userEmail);

    /**
     * The barcode lookup takes barcode first and ends with uCode, while the SKU variant below has
     * no uCode but returns the same ProductByCodeFeaturedItemsResponse.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductByOrderNoService(String apiKey, String deviceId, String barcode, String sequence,
                                                                              String customerNo, String drpOrderNumber, String userEmail, String contractor, String uCode);

    /**
     * Here the order number is named drpOrderNo, not drpOrderNumber; it comes fourth, after sku,
     * sequence and customerNo.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsBySkuService(String apiKey, String deviceId, String sku, String sequence,
                                                                                 String customerNo, String drpOrderNo, String userEmail, String contractor);

    Observable<UpdateReceiptProductResponse> updateReceiptProductService(String apiKey, String deviceId, UpdateReceiptProductRequest updateReceiptProductRequest);

    /**
     * drpOrderNumber comes first and uCode last, the reverse of getReceiptOneOrMoreProductService.
     */
    Observable<WholeOrderResponse> getWholeOrderService(String apiKey, String deviceId, String drpOrderNumber, String userEmail, String uCode);

    /**
     * noOfLabels is a string, and no numeric conversion happens in this layer.
     */
    Observable<AddLabelResponse> addLabelService(String apiKey, String deviceId, String uCode, String userEmail, String sku, String itemCode, String noOfLabels);

    Observable<WholeOrderReceiptResponse> wholeOrderReceiptService(String apiKey, String deviceId, WholeOrderReceiptRequest wholeOrderReceiptRequest);

    Observable<ReceivedProductItemResponse> getReceivedProductService(String apiKey, String deviceId, ReceivedProductItemRequest receivedProductItemRequest);

    /**
     * Takes the same OrderLockUnlockRequest type that ContactService.unlockOrderService sends.
     */
    Observable<OrderLockUnlockResponse> lockOrderService(String apiKey, String deviceId, OrderLockUnlockRequest lockOrderRequest);

    /**
     * uCode comes first and drpOrderNo last; mixing this up with getWholeOrderService's order
     * would still compile.
     */
    Observable<ReceiptOneOrMoreProductResponse> getReceiptOneOrMoreProductService(String apiKey, String deviceId, String uCode,
                                                                                  String userEmail, String drpOrderNo);
}
