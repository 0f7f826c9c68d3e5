package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;

import java.util.ArrayList;

/**
 * Presenter contract for orders. Only getOrder, getOrderDetail, getCourierCharges and
 * getMultipleProductDetailsByProductCodes take an access token from the caller.
 */
public interface OrderPresenter extends Presenter {

    /**
     * hidePaidFlag and hideBackOrderAmt are ints, while fromDate is passed as a String.
     */
    void getOrder(String accessToken, int hidePaidFlag, int hideBackOrderAmt, String whopickupCode, String keyCode, String fromDate);

    void getOrderDetail(String accessToken, String orderRef, String accountCode);

    void getCourierCharges(String accessToken, String deliveryZone, String serviceType);

    void getLocations();

    void getUserNameByCode(String userCode);

    void getNearestLocations(String lat, String lng);

    void getOrderReference(String orderReference, String whopickup);

    void getStockDetails(GetStockDetailRequest request);

    void doStockDiscrepancy(StockDiscrepancyRequest request);

    void doCreateOrder(CreateOrderRequest request);

    void printLabel(PrintLabelsRequest request);

    void getMultipleProductDetailsByProductCodes(ArrayList<String> productCodes, String token, String deviceId);

}
