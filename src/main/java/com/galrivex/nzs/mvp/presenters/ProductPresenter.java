/*
 * Declares product lookup, search, catalog, featured-item and logout requests for a view, on top
 * of the Presenter lifecycle.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.LogoutUserRequest;

/**
 * Product search and catalog requests. Paging takes int start and limit, while IDs and codes
 * are passed as strings.
 */
public interface ProductPresenter extends Presenter {

    void getProductByCodeFeaturedItems(String productCode, String sequence, String customerNo, String isFeatured, String email);

    void getProductByBarcode(String customerNumber, String sequence, String barcode, String email);

    /**
     * getProductByBarcode takes the barcode value itself, whereas this search takes only a boolean
     * barcode flag alongside the keyword and paging values.
     */
    void getProductListForSearch(String keyword, int start, int limit, String sequence, String customerNo, boolean barcode);

    void getProductListForCatalog(String categoryUrl, int start, int limit, String sequence, String customerNo);

    void getFeaturedItem(String customerNumber, String contractNumber, String industryCode, String deliverySequence, int start, int limit);

    void getCatalogList();

    void getProductDetailByProductCode(String productCode, String sequence, String customerNo);

    void doLogoutUser(LogoutUserRequest logOutRequest);
}
