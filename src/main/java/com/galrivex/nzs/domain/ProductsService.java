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
 * Product and catalog lookups, plus logout. Identifiers are all Strings, so arguments are bound
 * only by position.
 */
public interface ProductsService extends Service {
    Observable<CatalogResponse> getCatalogService(String wid, String dcid);

    Observable<JsonElement> getProductListForSearchService(String wid, String dcid, String subDcid, int pageSize, int page, String orderBy, String objFilter, boolean includeFacetInfo);

    Observable<JsonElement> getProductListForCatalogService(String wid, String dcid, String subDcid, int pageSize, int page, String orderBy, String objFilter);

    Observable<ProductDetailByProductCodeResponse> getProductDetailByProductCodeService(String wid, String dcid, String userId, String token, String productCode);

    /**
     * The implementation names the sixth parameter pid. Only position matters when calling.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductByCodeFeaturedItemsService(String wid, String dcid, String userId, String token, String sku, String route, String prdnum, String upc);

    Observable<FeaturedItemResponse> getFeaturedItemService(String wid, String dcid, String siteName,String loaction, String contextId, String loadInfoId, int i, int count);

    /**
     * Takes no wid or dcid, unlike the other methods.
     */
    Observable<LogoutUserResponse> doLogoutUserService(String siteName, String location, LogoutUserRequest request);

    /**
     * The fifth argument, named barcode here, reaches the API in the sku position.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getProductByBarcodeService(String wid, String dcid, String userId, String token, String barcode, String pid, String prdnum);
}
