/*
 * Each method looks up the API object from nzsService at call time and invokes exactly one
 * endpoint, returning that endpoint's Observable. The injected NZSService is the only state, so
 * methods may be called in any order. Coordinates, totals and codes are typed as Strings, and none
 * of them is parsed on this side. Several signatures are long runs of Strings, so correctness
 * depends on callers filling each slot in the declared order.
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
import com.galrivex.nzs.model.rest.NZSService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forwards every call unchanged, with no null or range checks. A null customer or an end of 0
 * reaches the API as given. Results are observed on the Android main thread.
 */
public class OrderServiceImpl implements OrderService {

    /**
     * Final and assigned once. The constructor does not check it, so a null service fails with a
     * NullPointerException only when the first method calls getApi().
     */
    private final NZSService nzsService;

    public OrderServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<List<Order>> getOrderService(String apiKey, String deviceId, String customer, int start, int end, String status, String sequence, String keyword) {
        // start and end pass straight through. Their allowed values are whatever getOrderAPI
        // accepts; nothing here enforces them.
        return this.nzsService.getApi().getOrderAPI(apiKey, deviceId, customer, start, end, status, sequence, keyword).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderDetailResponse> getOrderDetailService(String apiKey, String deviceId, String customer, String sequence, String order) {
        // customer, sequence and order are all Strings, passed in that order. Swapping sequence
        // and order still compiles but sends a different lookup.
        return this.nzsService.getApi().getOrderDetailAPI(apiKey, deviceId, customer, sequence, order).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CreateOrderResponse> doCreateOrderService(String apiKey, String deviceId, CreateOrderRequest order) {
        // The CreateOrderRequest is sent as one object, and none of its fields are read here.
        return this.nzsService.getApi().doCreateOrderAPI(apiKey, deviceId, order).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<NearestLocation>> getNearestLocationsService(String apiKey, String deviceId, String lat, String lng) {
        // Passes lat then lng, matching getNearestLocationsAPI. Reversing them compiles but
        // queries a different point.
        return this.nzsService.getApi().getNearestLocationsAPI(apiKey, deviceId, lat, lng).observeOn(AndroidSchedulers
                .mainThread());
    }

    @Override
    public Observable<List<BranchList>> getLocationsService(String apiKey, String deviceId) {
        // Takes only the two header values and returns the whole list. There is no paging here,
        // unlike getOrderService.
        return this.nzsService.getApi().getLocationsAPI(apiKey, deviceId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CourierChargesResponse> getCourierChargesService(String apiKey, String deviceId, String merchantID, String grandTotal, String sequence) {
        // merchantID, grandTotal and sequence keep the interface order. grandTotal is forwarded as
        // text, so "12.5" and "12.50" reach the API as different strings.
        return this.nzsService.getApi().getCourierChargesAPI(apiKey, deviceId, merchantID, grandTotal, sequence).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<StockCustomerDetail>> getStockDetailsService(String apiKey, String deviceId, GetStockDetailRequest stockDetailRequest) {
        // The request object carries the filters. The result is a plain list of
        // StockCustomerDetail rather than a wrapper response.
        return this.nzsService.getApi().getStockDetailsAPI(apiKey, deviceId, stockDetailRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonObject> getMultipleProductDetailsByProductCodesService(String apiKey, String deviceId, ArrayList<String> productCodes, String sequence, String customerNumber) {
        // Calls getMultipleProductDetailsByProductCodesCodeAPI, whose name differs from this
        // method's. An empty productCodes list is forwarded as empty.
        return this.nzsService.getApi().getMultipleProductDetailsByProductCodesCodeAPI(apiKey, deviceId, productCodes, sequence, customerNumber).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StockDiscrepancyResponse> doStockDiscrepancy(String apiKey, String deviceId, StockDiscrepancyRequest stockDiscrepancyRequest) {
        // Maps to doStockDiscrepancyAPI in the same way as the other methods, despite the
        // different method naming.
        return this.nzsService.getApi().doStockDiscrepancyAPI(apiKey, deviceId, stockDiscrepancyRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserNameByCodeResponse> getUserNameByCodeService(String apiKey, String deviceId, String userCode) {
        return this.nzsService.getApi().getUserNameByCodeAPI(apiKey, deviceId, userCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetOrderReferanceResponse> getOrderReferenceService(String apiKey, String deviceId, String customerCode, String sequence) {
        // Passes customerCode then sequence, the same leading pair that getOrderDetailService
        // sends as customer and sequence.
        return this.nzsService.getApi().getOrderReferenceAPI(apiKey, deviceId, customerCode, sequence).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PrintLabelsResponse> printLabelsService(String apiKey, String deviceId, PrintLabelsRequest printLabelsRequest) {
        // Has the same body as PORServiceImpl.printLabelsService. A change to the label request or
        // endpoint therefore affects both services.
        return this.nzsService.getApi().printLabelsAPI(apiKey, deviceId, printLabelsRequest).observeOn(AndroidSchedulers.mainThread());
    }

}
