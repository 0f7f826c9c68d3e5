/*
 * Declares eight callbacks for product browsing, each delivered as one response object. They cover
 * the catalog, catalog product lists, product detail by code, search results, logout, barcode and
 * code lookups, and featured items.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;

/**
 * Product Screen contract.
 */

public interface ProductView extends View {
    void showCatalogResponse(CatalogResponse catalogResponse);

    void showProductListForCatalogResponse(ProductListForCatalogResponse productListForCatalogResponse);

    void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse productDetailByProductCodeResponse);

    void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse);

    /**
     * The logout result is reported through this product contract, not through UserView.
     */
    void showLogoutUserResponse(LogoutUserResponse logoutUserResponse);

    /**
     * Barcode and code lookups both receive a ProductByCodeFeaturedItemsResponse, the type several
     * other views also use for product details.
     */
    void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse productByBarcodeResponse);

    void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeResponse);

    void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse);
}
