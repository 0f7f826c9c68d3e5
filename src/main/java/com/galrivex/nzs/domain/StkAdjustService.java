package com.galrivex.nzs.domain;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;

import rx.Observable;

/**
 * Stock adjustment calls: config, lookup by product code, submit, and bin detail by SKU.
 */
public interface StkAdjustService extends Service{
    Observable<StkAdjustConfigResponse> getStockDataService(String wid, String dcid, String userId, String token);

    Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String wid, String dcid,
                                                                                  String userId, String token, String regionFrom, String regionTo, String nzsId, String intl, String amature);

    /**
     * No userId or token. Only wid, dcid and the request body are forwarded.
     */
    Observable<StkAdjustSubmitResponse> submitStkAdjustService(String wid, String dcid, StkAdjustSubmitRequest requestBody);

    /**
     * Returns a BinItemResponse, not a product response.
     */
    Observable<BinItemResponse> getProductDetailForSkuService(String wid, String dcid, String userId, String token, String sku, String searchByPrd, String tier, String binNumber);
}
