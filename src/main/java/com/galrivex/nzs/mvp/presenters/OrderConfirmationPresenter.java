package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;

/**
 * Presenter contract for order confirmation. The string-based lookups take only their query
 * values from the caller. The print, confirm, unlock and count-update calls take a single
 * request object instead.
 */
public interface OrderConfirmationPresenter extends Presenter {

    void printOrderProducts(OcPrintOrderRequest ocPrintOrderRequest);

    void confirmOrderLines(OcConfirmOrderLinesRequest request);

    void unlockPickingSlipNo(UnlockPickingSlipRequest request);

    /**
     * Every filter, including customerNo and lastRow, is passed as a String.
     */
    void getPickingList(String password, String userEmail,
                        String sequence,
                        String nationalContract,
                        String coperateCode,
                        String urlLocation,
                        String customerNo,
                        String lastRow);

    void getOrdersFromBarcode(String orderNumber, String password,
                              String userEmail);

    void updateCountedQuantity(OcUpdateCountedQuantityRequest request);

    /**
     * barcode and userEmail are passed as strings.
     */
    void getProductDetailsBarcode(String orderNo,
                                  String customerNo,
                                  String sequence,
                                  String barcode,
                                  String userEmail);

    /**
     * Products can also be looked up by web id, scoped by orderNo, customerNo and sequence.
     */
    void getProductDetailsWebId(String webId,
                                String orderNo,
                                String customerNo,
                                String sequence,
                                String email,
                                String lineNo);

    void getDGDetailsOc(String productCode,
                        String color,
                        String size);

    void getWhopickupInfomationOc(String orderNo,
                                String userEmail,
                                String webId,
                                String password);
}
