/*
 * Declares the callbacks an order screen implements. Five take plain Object, and the rest take
 * typed responses for order details, creation, labels, references, courier charges, stock
 * discrepancies and user names.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;

/**
 * Order Screen contract.
 */

public interface OrderView extends View {

    /**
     * The parameter is typed Object, as for the stock, multiple product details and both locations
     * callbacks, so an implementer must check or cast it before reading any field.
     */
    void showOrderResponse(Object orderResponse);

    void showOrderDetailResponse(OrderDetailResponse orderDetailResponse);

    void showCreateOrderResponse(CreateOrderResponse createOrderResponse);

    void showMultipleProductDetailsByProductCodesResponse(Object multipleProductDetailsByProductCodesResponse);

    void showStockResponse(Object stockResponse);

    /**
     * Has the same signature as PORView.showLabelPrintResponse, so a class implementing both
     * interfaces answers both with one method.
     */
    void showLabelPrintResponse(PrintLabelsResponse labelResponse);

    void showGetOrderReferenceResponse(GetOrderReferanceResponse Orderefreancenumber);

    void showLocationsResponse(Object orderLocationResponse);

    void showCourierChargesResponse(CourierChargesResponse deliveryChargesResponse);

    void showStockDiscrepancyResponse(StockDiscrepancyResponse stockDiscrepencyResponse);

    void showUserNameByCodeResponse(UserNameByCodeResponse userNameByCodeResponse);

    void showNearestLocationsResponse(Object orderLocationResponse);
}
