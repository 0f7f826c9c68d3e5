/*
 * Declares the order confirmation operations, each returning an Observable: finding orders by
 * number, loading product detail by web id or barcode, printing, confirming and counting lines,
 * listing and unlocking picking slips, and lookups for pickers and DG details. Most arguments are
 * positional strings, so callers must follow each declared order exactly. Four operations take
 * request objects instead.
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

import rx.Observable;

public interface OrderConfirmationService extends Service {

    Observable<OrderConfirmationResponse> getOrdersFromBarcodeService(String apiKey, String deviceId, String orderNumber, String password, String userEmail);

    /**
     * The web id comes right after deviceId and lineNo comes last; the email parameter here is
     * named email rather than userEmail.
     */
    Observable<OcProductDetailsWebIdResponse> getProductDetailsWebIdService(String apiKey, String deviceId, String webId, String orderNo,
                                                                            String customerNo, String sequence, String email, String contractor, String lineNo);

    /**
     * Unlike the web id variant, barcode sits after sequence and there is no lineNo, yet the
     * response type is the same.
     */
    Observable<OcProductDetailsWebIdResponse> getProductDetailsBarcodeService(String apiKey, String deviceId, String orderNo, String customerNo,
                                                                              String sequence, String barcode, String userEmail, String contractor);

    Observable<OcPrintOrderProductsResponse> printOrderProductsService(String apiKey, String deviceId, OcPrintOrderRequest printOrderRequest);

    Observable<OcConfirmOrderLinesResponse> confirmOrderLinesService(String apiKey, String deviceId, OcConfirmOrderLinesRequest ocConfirmOrderLinesReq);

    /**
     * password comes last here, whereas getOrdersFromBarcodeService takes password before
     * userEmail.
     */
    Observable<WhoPickThisResponse> getWhopickupInfomationOcService(String apiKey, String deviceId, String orderNo, String userEmail, String webId, String password);

    Observable<DGDetailsResponse> getDGDetailsOcService(String apiKey, String deviceId, String proCode, String color, String size);

    Observable<UpdateCountedQuantityResponse> updateCountedQuantityService(String apiKey, String deviceId, OcUpdateCountedQuantityRequest ocUpdateCountedQuantityRequest);

    Observable<OcPickingSlipListResponse> getPickingListService(String apiKey, String deviceId, String password, String userEmail, String sequence,
                                                                String nationalContract, String coperateCode, String urlLocation, String customerNo, String lastRow);

    /**
     * Returns OcConfirmOrderLinesResponse, the same type as confirmOrderLinesService.
     */
    Observable<OcConfirmOrderLinesResponse> unlockPickingSlipService(String apiKey, String deviceId, UnlockPickingSlipRequest unlockPickingSlipRequest);
}
