/*
 * Declares the receipt calls for a poNumber: item lookup by product code or by web id, outstanding
 * and receipt detail queries, whole-order and per-unit receipt, lock and unlock, barcode
 * assignment and label printing. Two pairs of methods share request types. Calling the wrong one
 * still compiles but reaches a different endpoint.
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

import rx.Observable;

public interface PORService extends Service {

    /**
     * Shares PoWholeOrdereRecieptRequest and POWholeOrderReceiptResponse with
     * getWholeOrderReceiptService. Only the endpoint behind it differs.
     */
    Observable<POWholeOrderReceiptResponse> getAddUnitService(String apiKey, String deviceId, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest);

    /**
     * Takes nine Strings, with the fourth naming the item by productCode. getPOItemsByWebIdService
     * keeps the same order but puts webId in that slot.
     */
    Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByProductCodeService(String apiKey, String deviceId, String poNumber, String productCode, String sequence, String customerNo, String email, String contractorNo, String uCode);

    Observable<ProductByCodeFeaturedItemsResponse> getPOItemsByWebIdService(String apiKey, String deviceId, String poNumber, String webId, String sequence, String customerNo, String email, String contractorNo, String uCode);

    /**
     * Takes the same request type as getPOReceiptDetailsService but returns
     * POOutStandingDetailResponse.
     */
    Observable<POOutStandingDetailResponse> getPOOutStandingDetailsService(String apiKey, String deviceId, PoGetReciepDetailsRequest poGetReciepDetailsRequest);

    Observable<PoRecieptDetailsResponse> getPOReceiptDetailsService(String apiKey, String deviceId, PoGetReciepDetailsRequest poGetReciepDetailsRequest);

    Observable<POWholeOrderReceiptResponse> getWholeOrderReceiptService(String apiKey, String deviceId, PoWholeOrdereRecieptRequest poWholeOrdereRecieptRequest);

    /**
     * Takes a single LockUnlockRequest. No separate unlock method is declared.
     */
    Observable<LockUnlockResponse> lockUnlockService(String apiKey, String deviceId, LockUnlockRequest lockUnlockRequest);

    Observable<SetNewBarcodeResponse> setNewBarcodeService(String apiKey, String deviceId, SetNewBarcodeRequest setNewBarcodeRequest);

    /**
     * Has the same signature as OrderService.printLabelsService.
     */
    Observable<PrintLabelsResponse> printLabelsService(String apiKey, String deviceId, PrintLabelsRequest printLabelsRequest);

}
