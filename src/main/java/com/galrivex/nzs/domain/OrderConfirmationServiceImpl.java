package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;
import com.galrivex.nzs.model.entities.response.DGDetailsResponse;
import com.galrivex.nzs.model.entities.response.OcConfirmOrderLinesResponse;
import com.galrivex.nzs.model.entities.response.OcPickingSlipListResponse;
import com.galrivex.nzs.model.entities.response.OcPrintOrderProductsResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderConfirmationResponse;
import com.galrivex.nzs.model.entities.response.UpdateCountedQuantityResponse;
import com.galrivex.nzs.model.entities.response.WhoPickThisResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Forwards each call to nzsService.getApi() and delivers results and errors on the Android main
 * thread. No parameter is checked or converted, so validation rests with callers and the API.
 */
public class OrderConfirmationServiceImpl implements OrderConfirmationService{

    private final NZSService nzsService;

    public OrderConfirmationServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<OrderConfirmationResponse> getOrdersFromBarcodeService(String token, String userId, String pageNo, String pageSize, String barcode) {
        // Backed by scanOrderNumbersAPI; the service name and the API name differ.
        return nzsService.getApi().scanOrderNumbersAPI(token, userId, pageNo, pageSize, barcode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdService(String token, String userId, String itemNumber,
                                                                                   String productCode, String productName, String skuName, String condition, String currentPage, String pageId) {
        // Nine strings passed by position. Any reorder compiles silently, so keep this list in
        // step with getProductDetailsWebIdAPI.
        return nzsService.getApi().getProductDetailsWebIdAPI(token, userId, itemNumber, productCode,
                productName, skuName, condition, currentPage, pageId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeService(String token, String userId, String weid,
                                                                                     String code, String name, String skuname,
                                                                                     String condition, String orderNo) {
        return nzsService.getApi().getProductDetailsBarcodeAPI(token, userId, weid, code,
                name, skuname, condition, orderNo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcPrintOrderProductsResponse> printOrderProductsService(String token, String userId,
                                                                              OcPrintOrderRequest printOrderRequest) {
        return nzsService.getApi().printOrderProductsAPI(token, userId, printOrderRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcConfirmOrderLinesResponse> confirmOrderLinesService(String token, String userId, OcConfirmOrderLinesRequest ocConfirmOrderLinesReq) {
        return nzsService.getApi().confirmOrderLinesAPI(token, userId, ocConfirmOrderLinesReq).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<WhoPickThisResponse> getWhopickupInfomationOcService(String token, String userId, String orderNo,
                                                                           String taxInvNo, String pageIndex, String pageSize) {
        return nzsService.getApi().getWhopickupInfomationOcAPI(token, userId, orderNo, taxInvNo, pageIndex, pageSize).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DGDetailsResponse> getDGDetailsOcService(String token, String userId, String orderNo, String itemNo, String nsnNo) {
        // The interface names these itemNumber and nsn. Only the position matters: order, then
        // item, then nsn.
        return nzsService.getApi().getDGDetailsOcAPI(token, userId, orderNo, itemNo, nsnNo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateCountedQuantityResponse> updateCountedQuantityService(String token, String userId, OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest) {
        return nzsService.getApi().updateCountedQuantityAPI(token, userId, ocUpdateCountedQuantityRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcPickingSlipListResponse> getPickingListService(String token, String userId, String currentPage,
                                                                       String pageSize, String pikingNo, String inviceStartDate,
                                                                       String inviceEndDate, String orderStartDate,
                                                                       String orderEndDate, String recordID) {
        // Ten positional strings. The two date ranges are passed invoice range first, then order
        // range, each start before end.
        return nzsService.getApi().getPickingListAPI(token, userId, currentPage, pageSize, pikingNo, inviceStartDate,
                inviceEndDate, orderStartDate, orderEndDate, recordID).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcConfirmOrderLinesResponse> unlockPickingSlipService(String token, String userId, UnlockPickingSlipRequest unlockPickingSlipRequest) {
        // The unlock goes through unlockPickSlipNoAPI; search for that name rather than the
        // service name.
        return nzsService.getApi().unlockPickSlipNoAPI(token, userId, unlockPickingSlipRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
