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
 * Forwards every call unchanged, with no null or range checks. A null OrderNo or a pageSize of 0
 * reaches the API as given. Results are observed on the Android main thread.
 */
public class OrderServiceImpl implements OrderService {

    private final NZSService nzsService;

    public OrderServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<List<Order>> getOrderService(String token, String UserToken, String OrderNo, int pageNo, int pageSize, String BranchCode, String StoreCode, String Status) {
        // pageNo and pageSize pass straight through. The first page number and the largest page
        // size are whatever getOrderAPI accepts; nothing here enforces them.
        return this.nzsService.getApi().getOrderAPI(token, UserToken, OrderNo, pageNo, pageSize, BranchCode, StoreCode, Status).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderDetailResponse> getOrderDetailService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode) {
        return this.nzsService.getApi().getOrderDetailAPI(token, UserToken, OrderNo, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CreateOrderResponse> doCreateOrderService(String token, String UserToken, CreateOrderRequest order) {
        return this.nzsService.getApi().doCreateOrderAPI(token, UserToken, order).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<NearestLocation>> getNearestLocationsService(String token, String UserToken, String lat, String lng) {
        // lat and lng go out as the caller's text. Nothing here rounds or reformats them, so the
        // caller decides the decimal format.
        return this.nzsService.getApi().getNearestLocationsAPI(token, UserToken, lat, lng).observeOn(AndroidSchedulers
                .mainThread());
    }

    @Override
    public Observable<List<BranchList>> getLocationsService(String token, String UserToken) {
        return this.nzsService.getApi().getLocationsAPI(token, UserToken).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CourierChargesResponse> getCourierChargesService(String token, String UserToken, String postalCode, String postalGroup, String store) {
        return this.nzsService.getApi().getCourierChargesAPI(token, UserToken, postalCode, postalGroup, store).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<StockCustomerDetail>> getStockDetailsService(String token, String UserToken, GetStockDetailRequest stockDetailRequest) {
        // The request object is handed over as is; nothing here fills in or checks its fields.
        return this.nzsService.getApi().getStockDetailsAPI(token, UserToken, stockDetailRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonObject> getMultipleProductDetailsByProductCodesService(String token, String UserToken, ArrayList<String> productCodes, String BranchCode, String StoreCode) {
        // The response stays an unparsed JsonObject. The API method name ends in CodesCodeAPI,
        // unlike the service name.
        return this.nzsService.getApi().getMultipleProductDetailsByProductCodesCodeAPI(token, UserToken, productCodes, BranchCode, StoreCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StockDiscrepancyResponse> doStockDiscrepancy(String token, String UserToken, StockDiscrepancyRequest stockDiscrepancyRequest) {
        // Unlike the other methods, this one has no Service suffix; callers must use the name as
        // it stands.
        return this.nzsService.getApi().doStockDiscrepancyAPI(token, UserToken, stockDiscrepancyRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserNameByCodeResponse> getUserNameByCodeService(String token, String UserToken, String userCode) {
        return this.nzsService.getApi().getUserNameByCodeAPI(token, UserToken, userCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetOrderReferanceResponse> getOrderReferenceService(String token, String UserToken, String OrderNo, String BranchCode) {
        return this.nzsService.getApi().getOrderReferenceAPI(token, UserToken, OrderNo, BranchCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PrintLabelsResponse> printLabelsService(String token, String UserToken, PrintLabelsRequest printLabelsRequest) {
        // Same endpoint as PORServiceImpl.printLabelsService, so both paths send the same request
        // type.
        return this.nzsService.getApi().printLabelsAPI(token, UserToken, printLabelsRequest).observeOn(AndroidSchedulers.mainThread());
    }

}
