/*
 * Implements ProductsService by passing each call straight to the NZSService API and observing the
 * result on the Android main thread. Catalog, product list, product detail, featured item, barcode
 * lookup and logout requests all take apiKey and deviceId first; nothing is checked, defaulted or
 * reordered here. The two product list calls yield untyped Gson JSON, the rest typed response
 * objects, and paging values are plain ints forwarded unchanged.
 */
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

public class ProductServiceImpl implements ProductsService {

    /**
     * The only state the class holds; final and set once, with getApi() called on it for every
     * request.
     */
    private final NZSService nzsService;

    public ProductServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<CatalogResponse> getCatalogService(String apiKey, String deviceId) {
        // Sends only apiKey and deviceId; no customer, sequence or user value is part of this
        // request.
        return nzsService.getApi().getCatalogAPI(apiKey, deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * barcode is a primitive boolean, so the search always sends a value for it and a caller
     * cannot leave it unset.
     */
    @Override
    public Observable<JsonElement> getProductListForSearchService(String apiKey, String deviceId, String keyWord, int start, int limit, String sequence, String customerNo, boolean barcode) {
        // Returns a raw JsonElement rather than a typed response, so callers parse the payload
        // themselves. start and limit are passed as given, with no range check.
        return nzsService.getApi().getProductListForSearchAPI(apiKey, deviceId, keyWord, start, limit, sequence, customerNo, barcode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * categoryUrl fills the slot keyWord takes in the search call; the paging and customer values
     * keep their positions.
     */
    @Override
    public Observable<JsonElement> getProductListForCatalogService(String apiKey, String deviceId, String categoryUrl, int start, int limit, String sequence, String customerNo) {
        // Same as the search call, minus barcode.
        return nzsService.getApi().getProductListForCatalogAPI(apiKey, deviceId, categoryUrl, start, limit, sequence, customerNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * sequence comes before customerNo here, as in the list and featured-items calls, whereas
     * getProductByBarcodeService takes customerNumber before sequence.
     */
    @Override
    public Observable<ProductDetailByProductCodeResponse> getProductDetailByProductCodeService(String apiKey, String deviceId, String productCode, String sequence, String customerNo) {
        return nzsService.getApi().getProductDetailByProductCodeAPI(apiKey, deviceId, productCode, sequence, customerNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isFeatured is a String, not a boolean, and is forwarded unparsed between customerNo and
     * email.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByCodeFeaturedItemsService(String apiKey, String deviceId, String productCode, String sequence, String customerNo, String isFeatured, String email, String contractor) {
        return nzsService.getApi().getProductByCodeFeaturedItemsAPI(apiKey, deviceId, productCode, sequence, customerNo, isFeatured, email, contractor)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * start and limit go to the API unchanged, in that order.
     */
    @Override
    public Observable<FeaturedItemResponse> getFeaturedItemService(String apiKey, String deviceId, String customerNumber,String contractNumber,String industryCode, String deliverySequence, int start, int limit) {
        // Unlike the two list calls, start and limit come last, after the four customer, contract,
        // industry and delivery Strings.
        return nzsService.getApi().getFeaturedItemAPI(apiKey, deviceId, customerNumber, contractNumber ,industryCode , deliverySequence ,start ,limit)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logout is routed through this product service; the LogoutUserRequest body is passed on
     * untouched.
     */
    @Override
    public Observable<LogoutUserResponse> doLogoutUserService(String apiKey, String deviceId, LogoutUserRequest requestBody) {
        return nzsService.getApi().doLogoutUserAPI(apiKey, deviceId, requestBody)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * email and contractorNum take the last two slots, as email and contractor do in
     * getProductByCodeFeaturedItemsService.
     */
    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getProductByBarcodeService(String apiKey, String deviceId, String customerNumber, String sequence, String barcode, String email, String contractorNum) {
        // Unlike getProductByCodeFeaturedItemsService, there is no isFeatured argument.
        return nzsService.getApi().getProductByBarcodeAPI(apiKey, deviceId, customerNumber, sequence, barcode, email, contractorNum)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
