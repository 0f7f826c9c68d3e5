/*
 * Declares the order operations a presenter offers: order listing and detail lookups, courier
 * charges, locations, user and order-reference lookups, stock detail and discrepancy requests,
 * order creation, label printing and a batch product lookup.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;

import java.util.ArrayList;

/**
 * Presenter contract for orders.
 */
public interface OrderPresenter extends Presenter {

    /**
     * start and end are ints, while keyword is passed as a String.
     */
    void getOrder(String customer, int start, int end, String status, String sequence, String keyword);

    void getOrderDetail(String customer, String sequence, String order);

    /**
     * grandTotal is passed as a String.
     */
    void getCourierCharges(String merchantID, String grandTotal, String sequence);

    void getLocations();

    void getUserNameByCode(String userCode);

    void getNearestLocations(String lat, String lng);

    void getOrderReference(String customerCode, String sequence);

    void getStockDetails(GetStockDetailRequest request);

    void doStockDiscrepancy(StockDiscrepancyRequest request);

    void doCreateOrder(CreateOrderRequest request);

    void printLabel(PrintLabelsRequest request);

    /**
     * All product codes share one sequence and one customer number; the list is an ArrayList
     * rather than a general List.
     */
    void getMultipleProductDetailsByProductCodes(ArrayList<String> productCodesList, String sequence, String customerNumber);

}
