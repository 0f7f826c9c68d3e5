/*
 * Declares the calls the pre-dispatch order flow makes against the remote API; each returns an rx
 * Observable of one typed response. PreDispatchOrderServiceImpl fulfils every method by forwarding
 * its arguments to the NZSService API method of matching name and observing on the Android main
 * thread, so subscribers handle results and errors in UI code. Apart from completeOrderService,
 * all arguments are positional Strings, so their order is the main contract to keep.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.PreDispatchedOrderCompleteRequest;
import com.galrivex.nzs.model.entities.response.CompleteAndPrintOrderResponse;
import com.galrivex.nzs.model.entities.response.CompleteOrderResponse;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.GetOrderLineResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;

import rx.Observable;

/**
 * Extends the raw Service marker, which adds no methods, so everything a caller can use is
 * declared below.
 */
public interface PreDispatchOrderService extends Service {
    /**
     * Takes password before userEmail, while getWhopickupInfomationService and
     * completeAndPrintOrderService take userEmail first; with positional Strings a swap still
     * compiles.
     */
    Observable<GetOrderLineResponse> getOrderLineService(String apiKey, String deviceId, String orderNo,
                                                         String password, String userEmail);

    /**
     * Has no password parameter; the implementation fills three further API arguments with empty
     * strings that callers cannot set.
     */
    Observable<OrderSkuListResponse> getOrderProductItemListService(String apiKey, String deviceId, String orderNo,
                                                                    String productCode, String userEmail);

    /**
     * userEmail and password come straight after deviceId here, ahead of the order and product
     * values, unlike the other order calls.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsService(String apiKey, String deviceId,
                                                            String userEmail, String password, String orderNumber, String productCode, String color, String size);

    /**
     * This and getProductDetailsByWebIdService return the same response type as
     * getPreOrderItemDetailsService, so one handler can serve lookups by product code, barcode or
     * webId.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeService(String apiKey, String deviceId,
                                                            String orderNo, String customerNo, String sequence, String barcode, String userEmail, String contractor);

    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdService(String apiKey, String deviceId,
                                                            String webId, String orderNo, String customerNo, String sequence, String email, String contractor);

    Observable<WhoPickThisResponse> getWhopickupInfomationService(String apiKey, String deviceId, String orderNo,
                                                                  String webId, String userEmail, String password);

    /**
     * The only call here with no user or order argument; it is keyed by proCode, color and size
     * alone.
     */
    Observable<DGDetailsResponse> getDGDetailsService(String apiKey, String deviceId, String proCode, String color, String size);

    /**
     * Unlike the others, this takes no query values. Only apiKey, deviceId and the request body
     * are forwarded.
     */
    Observable<CompleteOrderResponse> completeOrderService(String apiKey, String deviceId, PreDispatchedOrderCompleteRequest requestBody);

    /**
     * Takes orderNo and credentials as separate Strings, whereas completeOrderService sends a
     * request body object.
     */
    Observable<CompleteAndPrintOrderResponse> completeAndPrintOrderService(String apiKey, String deviceId, String orderNo, String userEmail, String password);
}
