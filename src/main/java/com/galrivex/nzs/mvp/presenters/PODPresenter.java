package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.SignatureRequest;

/**
 * Presenter contract for proof-of-delivery signatures. Every lookup takes the authorization and
 * device ID from the caller.
 */
public interface PODPresenter extends Presenter {

    /**
     * Start_Date is passed as a String.
     */
    void getSignatureList(String authorization, String DeviceID, String Who_Pickup, String Start_Date);

    void getStandardCustomerSearch(String authorization,
                                   String deviceID,
                                   String Source,
                                   String Search_Text);

    void getOrderHeaderDetailByOrderNo(String authorization,
                                       String deviceID,
                                       String OriginalOrderNo);

    void deleteSignature(String authorization,
                         String deviceId,
                         String signatureKey);

    void doSignature(SignatureRequest signatureRequest);
}
