/*
 * Contract for the stock adjustment flow: loading config for a user, looking up purchase order
 * items by product code, fetching details for a SKU and submitting the adjustment.
 * StkAdjustServiceImpl implements each by forwarding to the NZSService API.
 */
package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;

import rx.Observable;

/**
 * Extends the raw Service marker, which adds no methods.
 */
public interface StkAdjustService extends Service{
    Observable<StkAdjustConfigResponse> getStockDataService(String apiKey, String deviceId, String userEmail, String userCode);

    Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String apiKey, String deviceId,
                                                                                  String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode);

    /**
     * Only apiKey, deviceId and the request body are forwarded.
     */
    Observable<StkAdjustSubmitResponse> submitStkAdjustService(String apiKey, String deviceId, StkAdjustSubmitRequest requestBody);

    /**
     * Returns BinItemResponse from the dto package; StockTakeService declares a method with this
     * name and parameters that returns ProductByCodeFeaturedItemsResponse instead.
     */
    Observable<BinItemResponse> getProductDetailForSkuService(String apiKey, String deviceId, String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode);
}
