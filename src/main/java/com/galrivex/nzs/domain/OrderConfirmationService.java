package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;

import rx.Observable;

/**
 * Order confirmation calls: scanning a barcode to orders, product lookup, printing, confirming
 * lines, counted quantity, picking slips and unlocking them.
 */
public interface OrderConfirmationService extends Service {

    /**
     * pageNo and pageSize are strings, so paging values reach the API without any numeric check.
     */
    Observable<OrderConfirmationResponse> getOrdersFromBarcodeService(String token, String userId, String pageNo, String pageSize, String barcode);

    /**
     * Lookup by item number with paging through currentPage and pageId. The barcode variant below
     * ties the lookup to an orderNo instead of paging.
     */
    Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdService(String token, String userId, String itemNumber, String productCode,
                                                                            String productName, String skuName, String condition, String currentPage, String pageId);

    Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeService(String token, String userId, String weid, String code,
                                                                              String name, String skuname, String condition, String orderNo);

    Observable<OcPrintOrderProductsResponse> printOrderProductsService(String token, String userId, OcPrintOrderRequest printOrderRequest);

    Observable<OcConfirmOrderLinesResponse> confirmOrderLinesService(String token, String userId, OcConfirmOrderLinesRequest ocConfirmOrderLinesReq);

    Observable<WhoPickThisResponse> getWhopickupInfomationOcService(String token, String userId, String orderNo, String taxInvNo, String pageIndex, String pageSize);

    Observable<DGDetailsResponse> getDGDetailsOcService(String token, String userId, String orderNo, String itemNumber, String nsn);

    Observable<UpdateCountedQuantityResponse> updateCountedQuantityService(String token, String userId, OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest);

    /**
     * Six filters follow the paging values: the picking number, the invoice date range, the order
     * date range and recordID. Dates are strings, and no format is enforced here.
     */
    Observable<OcPickingSlipListResponse> getPickingListService(String token, String userId, String currentPage, String pageSize, String pikingNo,
                                                                String inviceStartDate, String inviceEndDate, String orderStartDate, String orderEndDate, String recordID);

    /**
     * Returns OcConfirmOrderLinesResponse, the same type as confirmOrderLinesService.
     */
    Observable<OcConfirmOrderLinesResponse> unlockPickingSlipService(String token, String userId, UnlockPickingSlipRequest unlockPickingSlipRequest);
}
