/*
 * Declares the two callbacks a bin maintenance screen implements, each handed one response object,
 * on top of the showMessage(String) it inherits from View.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.GetBinMaintenanceResponse;

/**
 * View for bin maintenance screen.
 */

public interface BinMaintenanceView extends View {

    void showGetProductDetailForSkuResponse(BinItemResponse binItemResponse);

    void showGetBinMaintenanceResponse(GetBinMaintenanceResponse getBinMaintenanceResponse);
}
