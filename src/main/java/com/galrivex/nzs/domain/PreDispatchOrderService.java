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
 * Pre-dispatch order operations. Each call returns an Observable of the matching response type.
 * Identifiers are plain Strings, so the compiler cannot catch swapped arguments.
 */
public interface PreDispatchOrderService extends Service {
    Observable<GetOrderLineResponse> getOrderLineService(String wid, String dcid, String userId,
                                                         String token, String orderId);

    Observable<OrderSkuListResponse> getOrderProductItemListService(String wid, String dcid, String userId,
                                                                    String token, String orderId);

    /**
     * These three lookups share one signature. They differ only in which API call the
     * implementation forwards to.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getPreOrderItemDetailsService(String wid, String dcid,
                                                            String userId, String token, String sku, String pid, String prdnum, String upc);

    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsConfirmDrpForBarcodeService(String wid, String dcid,
                                                            String userId, String token, String sku, String pid, String prdnum, String upc);

    Observable<ProductByCodeFeaturedItemsResponse> getProductDetailsByWebIdService(String wid, String dcid,
                                                            String userId, String token, String sku, String pid, String prdnum, String upc);

    Observable<WhoPickThisResponse> getWhopickupInfomationService(String wid, String dcid, String userId,
                                                                  String token, String sku, String orderId);

    Observable<DGDetailsResponse> getDGDetailsService(String wid, String dcid, String userId, String token, String sku);

    /**
     * Unlike the others, this takes no userId or token. Only wid, dcid and the request body are
     * forwarded.
     */
    Observable<CompleteOrderResponse> completeOrderService(String wid, String dcid, PreDispatchedOrderCompleteRequest requestBody);

    Observable<CompleteAndPrintOrderResponse> completeAndPrintOrderService(String wid, String dcid, String userId, String token, String orderId);
}
