package com.galrivex.nzs.domain;

import com.google.gson.JsonElement;
import com.galrivex.nzs.model.entities.request.LogoutUserRequest;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forwards product, catalog, featured-item and logout calls to the REST API unchanged. Results are
 * delivered on the Android main thread.
 */
public class ProductServiceImpl implements ProductsService {

    private final NZSService nzsService;

    public ProductServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CatalogResponse> getCatalogService(String wid, String dcid) {
        return nzsService.getApi().getCatalogAPI(wid, dcid)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> getProductListForSearchService(String wid, String dcid, String subDcid, int pageSize, int page, String orderBy, String objFilter, boolean includeFacetInfo) {
        // Returns a raw JsonElement rather than a typed response, so callers parse the payload
        // themselves. pageSize and page are passed as given, with no range check.
        return nzsService.getApi().getProductListForSearchAPI(wid, dcid, subDcid, pageSize, page, orderBy, objFilter, includeFacetInfo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> getProductListForCatalogService(String wid, String dcid, String subDcid, int pageSize, int page, String orderBy, String objFilter) {
        // Same as the search call, minus includeFacetInfo.
        return nzsService.getApi().getProductListForCatalogAPI(wid, dcid, subDcid, pageSize, page, orderBy, objFilter)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductDetailByProductCodeResponse> getProductDetailByProductCodeService(String wid, String dcid, String userId, String token, String productCode) {
        return nzsService.getApi().getProductDetailByProductCodeAPI(wid, dcid, userId, token, productCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByCodeFeaturedItemsService(String wid, String dcid, String userId, String token, String sku, String pid, String prdnum, String upc) {
        return nzsService.getApi().getProductByCodeFeaturedItemsAPI(wid, dcid, userId, token, sku, pid, prdnum, upc)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * i and count go to the API unchanged, in that order.
     */
    @Override
    public Observable<FeaturedItemResponse> getFeaturedItemService(String wid, String dcid, String siteName,String loaction,String contextId, String loadInfoId, int i, int count) {
        return nzsService.getApi().getFeaturedItemAPI(wid, dcid, siteName, loaction ,contextId , loadInfoId ,i ,count)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This takes siteName and loaction instead of wid and dcid.
     */
    @Override
    public Observable<LogoutUserResponse> doLogoutUserService(String siteName, String loaction, LogoutUserRequest requestBody) {
        return nzsService.getApi().doLogoutUserAPI(siteName, loaction, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByBarcodeService(String wid, String dcid, String userId, String token, String sku, String pid, String prdnum) {
        // Unlike getProductByCodeFeaturedItemsService, there is no upc argument. The interface
        // calls the fifth parameter barcode; here it is passed as sku.
        return nzsService.getApi().getProductByBarcodeAPI(wid, dcid, userId, token, sku, pid, prdnum)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
