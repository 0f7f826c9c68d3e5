package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.SignatureRequest;

/**
 * Presenter contract for proof-of-delivery signatures. Every lookup takes only its query values
 * from the caller.
 */
public interface PODPresenter extends Presenter {

    /**
     * signatureType is passed as a String.
     */
    void getSignatureList(String orderNumber, String userEmail, String isOrderNumber, String signatureType);

    void getStandardCustomerSearch(String customer,
                                   String region,
                                   String merchantID,
                                   String pGroup);

    void getOrderHeaderDetailByOrderNo(String customerCode,
                                       String sequence,
                                       String orderNumber);

    void deleteSignature(String orderNumber,
                         String isOrderNumber,
                         String signatureType);

    void doSignature(SignatureRequest signatureRequest);
}
