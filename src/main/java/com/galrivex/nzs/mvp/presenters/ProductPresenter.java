package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.LogoutUserRequest;

/**
 * Product search and catalog requests. Paging takes int page size and index, while IDs and codes
 * are passed as strings.
 */
public interface ProductPresenter extends Presenter {

    void getProductByCodeFeaturedItems(String deviceId, String recipientId, String productCodes, String sortOption, String searchType);

    void getProductByBarcode(String deviceId, String recipientId, String barcode, String searchType);

    void getProductListForSearch(String operatorID, int pageSize, int pageIndex, String searchString, String pickingType, boolean rerunSearchRadio);

    void getProductListForCatalog(String deviceId, int pageSize, int pageIndex, String searchString, String brandCode);

    void getFeaturedItem(String operatorID, String recipientId, String sitecode, String searchString, int limit, int returnSize);

    void getCatalogList();

    void getProductDetailByProductCode(String operatorId, String productCode, String favoritesSKU);

    void doLogoutUser(LogoutUserRequest logOutRequest);
}
