/*
 * Defines four result callbacks for customer searches, two carrying a CustomerSearchResponse and
 * two a SingleSearchResponse, plus the inherited showMessage(String).
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;

/**
 * View for Delivery & Collection screen.
 */

public interface CustomerView extends View {

    void showCustomersSearchResultResponse(CustomerSearchResponse customerSearchResponse);

    void showSetCustomersSearchResultResponse(SingleSearchResponse singleSearchResponse);

    /**
     * Has the same signature as STKQuoteView.showGetCashSalesUserInfoResultResponse, so one class
     * implementing both interfaces satisfies both with a single method.
     */
    void showGetCashSalesUserInfoResultResponse(SingleSearchResponse singleSearchResponse);

    void showCustomersStandardSearchResultResponse(CustomerSearchResponse customerSearchResponse);
}
