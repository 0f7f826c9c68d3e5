package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.StkAdjustSubmitRequest;

/**
 * Request methods return nothing; any result has to be delivered through the presenter's attached
 * view.
 */
public interface StkAdjustPresenter extends Presenter {

    void getPOItemsByProductCode(String configcode, String sku, String brand,String productSubcat, String customerID, String locationID, String searchCritera);
    void getProductDetailForSku(String configcode,String brand, String sku, String customerID, String locationID, String productsubcat);

    void getStkAdjustConfig(String clearCache, String customerId);

    void submitStkAdjust(StkAdjustSubmitRequest stkAdjustSubmitRequest);


}
