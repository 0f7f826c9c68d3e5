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
 * Order operations against the REST API. Every method takes the app token and UserToken first and
 * returns an Observable; OrderServiceImpl delivers results on the Android main thread.
 */
public interface OrderService extends Service {

    /**
     * pageNo and pageSize are ints here, unlike the String pageNo in
     * PODService.getSignatureListService.
     */
    Observable<List<Order>> getOrderService(String token, String UserToken, String OrderNo, int pageNo, int pageSize, String BranchCode, String StoreCode, String Status);

    Observable<OrderDetailResponse> getOrderDetailService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode);

    Observable<CreateOrderResponse> doCreateOrderService(String token, String UserToken, CreateOrderRequest order);

    Observable<List<NearestLocation>> getNearestLocationsService(String token, String UserToken, String lat, String lng);

    Observable<List<BranchList>> getLocationsService(String token, String UserToken);

    Observable<CourierChargesResponse> getCourierChargesService(String token, String UserToken, String postalCode, String postalGroup, String store);

    Observable<List<StockCustomerDetail>> getStockDetailsService(String token, String UserToken, GetStockDetailRequest stockDetailRequest);

    /**
     * Returns a raw JsonObject rather than a typed response, so callers read the fields
     * themselves.
     */
    Observable<JsonObject> getMultipleProductDetailsByProductCodesService(String token, String UserToken, ArrayList<String> productCodes, String BranchCode, String StoreCode);

    Observable<StockDiscrepancyResponse> doStockDiscrepancy(String token, String UserToken, StockDiscrepancyRequest stockDiscrepancyRequest);

    Observable<UserNameByCodeResponse> getUserNameByCodeService(String token, String UserToken, String userCode);

    Observable<GetOrderReferanceResponse> getOrderReferenceService(String token, String UserToken, String OrderNo, String BranchCode);

    /**
     * Same signature as PORService.printLabelsService, and both implementations send it to
     * printLabelsAPI.
     */
    Observable<PrintLabelsResponse> printLabelsService(String token, String UserToken, PrintLabelsRequest printLabelsRequest);

}
