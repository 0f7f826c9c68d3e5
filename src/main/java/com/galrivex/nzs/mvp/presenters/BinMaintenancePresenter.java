/*
 * Declares the two bin-maintenance requests: a product detail lookup for one SKU and a bin
 * maintenance fetch.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.GetBinMaintenanceRequest;

public interface BinMaintenancePresenter extends Presenter {
    void getProductDetailForSku(String stkrCode, String countNumber, String itemCode, String isBarcode, String email, String uCode);
    void getBinMaintenance(GetBinMaintenanceRequest mGetBinMaintenanceRequest);
}
