package com.galrivex.nzs.domain;

import com.galrivex.nzs.model.entities.request.LockUnlockRequest;
import com.galrivex.nzs.model.entities.request.PoGetReciepDetailsRequest;
import com.galrivex.nzs.model.entities.request.PoWholeOrdereRecieptRequest;
import com.galrivex.nzs.model.entities.request.PrintLabelsRequest;
import com.galrivex.nzs.model.entities.request.SetNewBarcodeRequest;
import com.galrivex.nzs.model.entities.response.LockUnlockResponse;
import com.galrivex.nzs.model.entities.response.POOutStandingDetailResponse;
import com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.PoRecieptDetailsResponse;
import com.galrivex.nzs.model.entities.response.PrintLabelsResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.SetNewBarcodeResponse;
import com.galrivex.nzs.model.rest.NZSService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Adapter from PORService to the REST API. Each call forwards its arguments in order without
 * checks and delivers results on the Android main thread.
 */
public class PORServiceImpl implements PORService {

    private final NZSService nzsService;

    public PORServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<PoRecieptDetailsResponse> getPOReceiptDetailsService(String token, String UserToken, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        // getPOReceiptDetailsService maps to getReceiptDetailsAPI, which has no PO prefix.
        return this.nzsService.getApi().getReceiptDetailsAPI(token, UserToken, poGetReciepDetailsRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POOutStandingDetailResponse> getPOOutStandingDetailsService(String token, String UserToken, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        return this.nzsService.getApi().getPOOutStandingDetailsAPI(token, UserToken, poGetReciepDetailsRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByWebIdService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String Procode, String WebId, String RefNo, String PackOrder) {
        // Same arguments as the product-code lookup below, but this one calls getPoItemByWebIdAPI.
        return this.nzsService.getApi().getPoItemByWebIdAPI(token, UserToken, OrderNo, BranchCode, StoreCode, Procode, WebId, RefNo, PackOrder).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String token, String UserToken, String OrderNo, String BranchCode, String StoreCode, String Procode, String WebId, String RefNo, String PackOrder) {
        // Calls getPoItemByProductCodeAPI. Keep it distinct from the WebId lookup above, because
        // their signatures match.
        return this.nzsService.getApi().getPoItemByProductCodeAPI(token, UserToken, OrderNo, BranchCode, StoreCode, Procode, WebId, RefNo, PackOrder).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POWholeOrderReceiptResponse> getWholeOrderReceiptService(String token, String UserToken, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        // Whole-order receipt goes to getWholeOrderReceiptAPI.
        return this.nzsService.getApi().getWholeOrderReceiptAPI(token, UserToken, poWholeOrdereRecieptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POWholeOrderReceiptResponse> getAddUnitService(String token, String UserToken, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        // getAddUnitService takes the same whole-order request type but calls poItemReceiptAPI,
        // not the whole-order endpoint.
        return this.nzsService.getApi().poItemReceiptAPI(token, UserToken, poWholeOrdereRecieptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SetNewBarcodeResponse> setNewBarcodeService(String token, String UserToken, SetNewBarcodeRequest setNewBarcodeRequest) {
        return this.nzsService.getApi().setNewBarcodeAPI(token, UserToken, setNewBarcodeRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LockUnlockResponse> lockUnlockService(String token, String UserToken, LockUnlockRequest lockUnlockRequest) {
        // The lock request passes through unchanged; its lock-or-unlock choice is carried in the
        // request object.
        return this.nzsService.getApi().lockUnlockAPI(token, UserToken, lockUnlockRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PrintLabelsResponse> printLabelsService(String token, String UserToken, PrintLabelsRequest printLabelsRequest) {
        return this.nzsService.getApi().printLabelsAPI(token, UserToken, printLabelsRequest).observeOn(AndroidSchedulers.mainThread());
    }

}
