/*
 * Implements order confirmation by forwarding each call to the API object from the held NZSService
 * and switching emissions to the Android main thread with observeOn. Arguments pass through
 * untouched and in declared order, and nothing is subscribed, retried or cached here, so callers
 * get the API Observable's own behaviour, errors included, delivered on the main thread. Several
 * service methods map to API methods with different names, so search by the API name when tracing
 * a call.
 */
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

public class OrderConfirmationServiceImpl implements OrderConfirmationService{

    /**
     * Set once in the constructor and never reassigned; every method calls getApi() afresh.
     */
    private final NZSService nzsService;

    /**
     * A null nzsService is accepted here and only shows up as a NullPointerException on the first
     * service call.
     */
    public OrderConfirmationServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<OrderConfirmationResponse> getOrdersFromBarcodeService(String apiKey, String deviceId, String orderNumber, String password, String userEmail) {
        // Backed by scanOrderNumbersAPI; orderNumber, password and userEmail are forwarded in that
        // order.
        return nzsService.getApi().scanOrderNumbersAPI(apiKey, deviceId, orderNumber, password, userEmail).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdService(String apiKey, String deviceId, String webId,
                                                                                   String orderNo, String customerNo, String sequence, String email, String contractor, String lineNo) {
        // webId sits before orderNo and lineNo is the ninth and last argument, matching
        // getProductDetailsWebIdAPI.
        return nzsService.getApi().getProductDetailsWebIdAPI(apiKey, deviceId, webId, orderNo,
                customerNo, sequence, email, contractor, lineNo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeService(String apiKey, String deviceId, String orderNo,
                                                                                     String customerNo, String sequence, String barcode,
                                                                                     String userEmail, String contractor) {
        // barcode is the sixth argument, after sequence, which is not where webId sits in the web
        // id call.
        return nzsService.getApi().getProductDetailsBarcodeAPI(apiKey, deviceId, orderNo, customerNo,
                sequence, barcode, userEmail, contractor).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcPrintOrderProductsResponse> printOrderProductsService(String apiKey, String deviceId,
                                                                              OcPrintOrderRequest printOrderRequest) {
        // The print request object is passed as is; this layer builds and checks nothing in it.
        return nzsService.getApi().printOrderProductsAPI(apiKey, deviceId, printOrderRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcConfirmOrderLinesResponse> confirmOrderLinesService(String apiKey, String deviceId, OcConfirmOrderLinesRequest ocConfirmOrderLinesReq) {
        // Shares OcConfirmOrderLinesResponse with unlockPickingSlipService, so a subscriber cannot
        // tell the two calls apart by response type alone.
        return nzsService.getApi().confirmOrderLinesAPI(apiKey, deviceId, ocConfirmOrderLinesReq).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<WhoPickThisResponse> getWhopickupInfomationOcService(String apiKey, String deviceId, String orderNo,
                                                                           String userEmail, String webId, String password) {
        // The order is orderNo, userEmail, webId, password, which puts password last, unlike
        // getOrdersFromBarcodeService.
        return nzsService.getApi().getWhopickupInfomationOcAPI(apiKey, deviceId, orderNo, userEmail, webId, password).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DGDetailsResponse> getDGDetailsOcService(String apiKey, String deviceId, String proCode, String color, String size) {
        // Only the position matters: product code, then color, then size.
        return nzsService.getApi().getDGDetailsOcAPI(apiKey, deviceId, proCode, color, size).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateCountedQuantityResponse> updateCountedQuantityService(String apiKey, String deviceId, OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest) {
        // The counted quantity travels inside the request object; no arithmetic or range check
        // happens here.
        return nzsService.getApi().updateCountedQuantityAPI(apiKey, deviceId, ocUpdateCountedQuantityRequest).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * lastRow is forwarded as a string with no parsing, and nationalContract, coperateCode and
     * urlLocation are matched by position only.
     */
    @Override
    public Observable<OcPickingSlipListResponse> getPickingListService(String apiKey, String deviceId, String password,
                                                                       String userEmail, String sequence, String nationalContract,
                                                                       String coperateCode, String urlLocation,
                                                                       String customerNo, String lastRow) {
        // Ten positional strings.
        return nzsService.getApi().getPickingListAPI(apiKey, deviceId, password, userEmail, sequence, nationalContract,
                coperateCode, urlLocation, customerNo, lastRow).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OcConfirmOrderLinesResponse> unlockPickingSlipService(String apiKey, String deviceId, UnlockPickingSlipRequest unlockPickingSlipRequest) {
        // Backed by unlockPickSlipNoAPI, whose name differs from this method's.
        return nzsService.getApi().unlockPickSlipNoAPI(apiKey, deviceId, unlockPickingSlipRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
