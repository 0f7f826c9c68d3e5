/*
 * Declares four callbacks for stock take adjustment: config, product detail by SKU, item lookup by
 * product code and submission results.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustConfigResponse;
import com.galrivex.nzs.model.entities.response.StkAdjustSubmitResponse;

/**
 * View of Stock take Adjustment.
 */

public interface StkAdjustView extends View {

    void showStkAdjustConfigResponse(StkAdjustConfigResponse stkAdjustConfigResponse);

    /**
     * Takes BinItemResponse from the dto package, matching the BinMaintenanceView method. The
     * same-named method in StockTakeView takes ProductByCodeFeaturedItemsResponse, so one class
     * implementing both interfaces gets two overloads.
     */
    void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse);

    void showPOItemsByProductCodeResponse(
            ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse);

    void showSubmitStkAdjustResponse(StkAdjustSubmitResponse stkAdjustSubmitResponse);
}
