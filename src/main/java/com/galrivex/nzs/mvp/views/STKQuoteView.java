/*
 * Declares four callbacks whose signatures each reappear in another view. The config callback
 * matches UserView, the two STKR update-or-delete callbacks match StockTakeView, and the cash
 * sales callback matches CustomerView.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateOrDeleteSTKRResponse;

/**
 * STKQuoteView contract.
 */

public interface STKQuoteView extends View {

    void showConfigResponse(ConfigResponse configResponse);

    void showUpdateOrDeleteMainSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse);

    void showUpdateOrDeleteConsignmentSTKRResponse(UpdateOrDeleteSTKRResponse updateOrDeleteSTKRResponse);

    void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse);

}
