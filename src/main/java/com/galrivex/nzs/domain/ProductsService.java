/*
 * Contract for catalog and product lookups plus user logout, implemented by ProductServiceImpl.
 * Every method returns an rx Observable; the two list methods return raw Gson JsonElement values
 * that callers must map themselves, and their paging uses int start and limit.
 */
package com.galrivex.nzs.domain;

import com.google.gson.JsonElement;
import com.galrivex.nzs.model.entities.request.LogoutUserRequest;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;

import rx.Observable;

/**
 * Extends the raw Service marker, which contributes no methods.
 */
public interface ProductsService extends Service {
    Observable<CatalogResponse> getCatalogService(String apiKey, String deviceId);

    /**
     * start and limit follow the search term directly, unlike getFeaturedItemService, where they
     * are the last two arguments.
     */
    Observable<JsonElement> getProductListForSearchService(String apiKey, String deviceId, String keyWord, int start, int limit, String sequence, String customerNo, boolean barcode);

    Observable<JsonElement> getProductListForCatalogService(String apiKey, String deviceId, String categoryUrl, int start, int limit, String sequence, String customerNo);

    Observable<ProductDetailByProductCodeResponse> getProductDetailByProductCodeService(String apiKey, String deviceId, String productCode, String sequence, String customerNo);

    Observable<ProductByCodeFeaturedItemsResponse> getProductByCodeFeaturedItemsService(String apiKey, String deviceId, String productCode, String sequence, String customerNo, String isFeatured, String email, String contractor);

    Observable<FeaturedItemResponse> getFeaturedItemService(String apiKey, String deviceId, String customerNumber,String contractNumber, String industryCode, String deliverySequence, int start, int limit);

    Observable<LogoutUserResponse> doLogoutUserService(String apiKey, String deviceId, LogoutUserRequest request);

    /**
     * Shares its response type with getProductByCodeFeaturedItemsService, so one handler can
     * process results by barcode and by product code.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductByBarcodeService(String apiKey, String deviceId, String customerNumber, String sequence, String barcode, String email, String contractorNum);
}
