/*
 * Implements PORService by passing each call, with arguments in order, to one endpoint on
 * nzsService.getApi(). Results are observed on the Android main thread. Methods are declared in a
 * different order from the interface, which does not change behaviour. Several service names
 * differ from their endpoint names, so the mapping below shows which endpoint each call actually
 * reaches. The injected service is the only state.
 */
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

public class PORServiceImpl implements PORService {

    /**
     * Final and set once. A null passed to the constructor fails at the first call, when getApi()
     * is invoked.
     */
    private final NZSService nzsService;

    public PORServiceImpl(NZSService nzsService) {
        this.nzsService = nzsService;
    }

    @Override
    public Observable<PoRecieptDetailsResponse> getPOReceiptDetailsService(String apiKey, String deviceId, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        // Maps to getReceiptDetailsAPI, whose name has no PO prefix.
        return this.nzsService.getApi().getReceiptDetailsAPI(apiKey, deviceId, poGetReciepDetailsRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POOutStandingDetailResponse> getPOOutStandingDetailsService(String apiKey, String deviceId, PoGetReciepDetailsRequest poGetReciepDetailsRequest) {
        // Uses the same request object type as getPOReceiptDetailsService, but a different
        // endpoint and response.
        return this.nzsService.getApi().getPOOutStandingDetailsAPI(apiKey, deviceId, poGetReciepDetailsRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByWebIdService(String apiKey, String deviceId, String poNumber, String webId, String sequence, String customerNo, String email, String contractorNo, String uCode) {
        // Calls getPoItemByWebIdAPI. webId sits in the String slot where
        // getPOItemsByProductCodeService puts productCode.
        return this.nzsService.getApi().getPoItemByWebIdAPI(apiKey, deviceId, poNumber, webId, sequence, customerNo, email, contractorNo, uCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String apiKey, String deviceId, String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode) {
        // Calls getPoItemByProductCodeAPI with poNumber first and uCode last, the same positions
        // as the web id variant.
        return this.nzsService.getApi().getPoItemByProductCodeAPI(apiKey, deviceId, poNumber, productCode, sequence, customerNo, email, contractorNo, uCode).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POWholeOrderReceiptResponse> getWholeOrderReceiptService(String apiKey, String deviceId, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        // Sends the whole-order receipt to getWholeOrderReceiptAPI. getAddUnitService sends the
        // same request type to a different endpoint.
        return this.nzsService.getApi().getWholeOrderReceiptAPI(apiKey, deviceId, poWholeOrdereRecieptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<POWholeOrderReceiptResponse> getAddUnitService(String apiKey, String deviceId, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest) {
        // Despite the add-unit name, this calls poItemReceiptAPI. It uses the same request and
        // response types as getWholeOrderReceiptService.
        return this.nzsService.getApi().poItemReceiptAPI(apiKey, deviceId, poWholeOrdereRecieptRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SetNewBarcodeResponse> setNewBarcodeService(String apiKey, String deviceId, SetNewBarcodeRequest setNewBarcodeRequest) {
        // The SetNewBarcodeRequest is forwarded whole. No barcode value is read or validated here.
        return this.nzsService.getApi().setNewBarcodeAPI(apiKey, deviceId, setNewBarcodeRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LockUnlockResponse> lockUnlockService(String apiKey, String deviceId, LockUnlockRequest lockUnlockRequest) {
        // Uses the single lockUnlockAPI endpoint for the only lock or unlock method.
        return this.nzsService.getApi().lockUnlockAPI(apiKey, deviceId, lockUnlockRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PrintLabelsResponse> printLabelsService(String apiKey, String deviceId, PrintLabelsRequest printLabelsRequest) {
        // Uses the same endpoint and argument order as OrderServiceImpl.printLabelsService.
        return this.nzsService.getApi().printLabelsAPI(apiKey, deviceId, printLabelsRequest).observeOn(AndroidSchedulers.mainThread());
    }

}
