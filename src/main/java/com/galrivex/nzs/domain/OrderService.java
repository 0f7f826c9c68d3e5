/*
 * Declares the order, location, stock, courier-charge, user-lookup and label calls. Each returns
 * an Observable of a typed response or list, except one that returns a raw JsonObject.
 * OrderServiceImpl passes every argument to the REST layer in the declared order.
 */
package com.galrivex.nzs.domain;

import com.google.gson.JsonObject;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.dto.NearestLocation;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.StockCustomerDetail;
import com.galrivex.nzs.model.entities.request.CreateOrderRequest;
import com.galrivex.nzs.model.entities.request.GetStockDetailRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.StockDiscrepancyRequest;
import com.galrivex.nzs.model.entities.response.CourierChargesResponse;
import com.galrivex.nzs.model.entities.response.CreateOrderResponse;
import com.galrivex.nzs.model.entities.response.GetOrderReferanceResponse;
import com.galrivex.nzs.model.entities.response.OrderDetailResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.StockDiscrepancyResponse;
import com.galrivex.nzs.model.entities.response.UserNameByCodeResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Order operations against the REST API. Every method takes the apiKey and deviceId first and
 * returns an Observable; OrderServiceImpl delivers results on the Android main thread.
 */
public interface OrderService extends Service {

    /**
     * start and end are ints, while every other filter here is a String. status, sequence and
     * keyword follow them in that order.
     */
    Observable<List<Order>> getOrderService(String apiKey, String deviceId, String customer, int start, int end, String status, String sequence, String keyword);

    Observable<OrderDetailResponse> getOrderDetailService(String apiKey, String deviceId, String customer, String sequence, String order);

    Observable<CreateOrderResponse> doCreateOrderService(String apiKey, String deviceId, CreateOrderRequest order);

    /**
     * lat and lng are Strings, so the caller chooses the number format. Nothing in this layer
     * converts them.
     */
    Observable<List<NearestLocation>> getNearestLocationsService(String apiKey, String deviceId, String lat, String lng);

    Observable<List<BranchList>> getLocationsService(String apiKey, String deviceId);

    /**
     * grandTotal is also a String, so its decimal formatting is up to the caller.
     */
    Observable<CourierChargesResponse> getCourierChargesService(String apiKey, String deviceId, String merchantID, String grandTotal, String sequence);

    Observable<List<StockCustomerDetail>> getStockDetailsService(String apiKey, String deviceId, GetStockDetailRequest stockDetailRequest);

    /**
     * Returns an untyped JsonObject rather than a response class, so callers read fields by name.
     * productCodes must be an ArrayList, not just any List.
     */
    Observable<JsonObject> getMultipleProductDetailsByProductCodesService(String apiKey, String deviceId, ArrayList<String> productCodes, String sequence, String customerNumber);

    /**
     * This is the only method here without the Service suffix the others use.
     */
    Observable<StockDiscrepancyResponse> doStockDiscrepancy(String apiKey, String deviceId, StockDiscrepancyRequest stockDiscrepancyRequest);

    Observable<UserNameByCodeResponse> getUserNameByCodeService(String apiKey, String deviceId, String userCode);

    Observable<GetOrderReferanceResponse> getOrderReferenceService(String apiKey, String deviceId, String customerCode, String sequence);

    /**
     * Has the same signature as PORService.printLabelsService, and both implementations call the
     * same printLabelsAPI.
     */
    Observable<PrintLabelsResponse> printLabelsService(String apiKey, String deviceId, PrintLabelsRequest printLabelsRequest);

}
