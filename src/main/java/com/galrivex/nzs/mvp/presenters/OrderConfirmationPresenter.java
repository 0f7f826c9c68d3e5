package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.OcConfirmOrderLinesRequest;
import com.galrivex.nzs.model.entities.request.OcPrintOrderRequest;
import com.galrivex.nzs.model.entities.request.OcUpdateCountedQuantityRequest;
import com.galrivex.nzs.model.entities.request.UnlockPickingSlipRequest;

/**
 * Presenter contract for order confirmation. The string-based lookups take the access token and
 * device ID from the caller. The print, confirm, unlock and count-update calls take a single
 * request object instead.
 */
public interface OrderConfirmationPresenter extends Presenter {

    void printOrderProducts(OcPrintOrderRequest ocPrintOrderRequest);

    void confirmOrderLines(OcConfirmOrderLinesRequest request);

    void unlockPickingSlipNo(UnlockPickingSlipRequest request);

    /**
     * Every filter, including the sort key and picking method, is passed as a String.
     */
    void getPickingList(String accessToken, String deviceID,
                        String whoPickupCondition,
                        String whoPickupCode,
                        String whareHouseNo,
                        String productCategoryCode,
                        String pickingMethod,
                        String sortBy);

    void getOrdersFromBarcode(String accessToken, String deviceID,
                              String barcode);

    void updateCountedQuantity(OcUpdateCountedQuantityRequest request);

    /**
     * moreInformation and opcmAdditionalFlag are passed as strings, not booleans.
     */
    void getProductDetailsBarcode(String accessToken,
                                  String deviceID,
                                  String barcode,
                                  String moreInformation,
                                  String opcmAdditionalFlag);

    /**
     * Products can also be looked up by web id, scoped by warehouse, courier key and company code.
     */
    void getProductDetailsWebId(String accessToken,
                                String deviceID,
                                String webId,
                                String warehouseNo,
                                String courierKey,
                                String companyCode);

    void getDGDetailsOc(String authorization,
                        String deviceId,
                        String productCode);

    void getWhopickupInfomationOc(String accessToken,
                                String deviceID,
                                String whopickupCode,
                                String warehouseNo);
}
