/*
 * Defines five callbacks for the POD screen, each handed one response object: signature list,
 * single signature, signature deletion, standard customer search and order header lookup results.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.CustomerSearchResponse;
import com.galrivex.nzs.model.entities.response.DeleteSignatureResponse;
import com.galrivex.nzs.model.entities.response.OrderResponse;
import com.galrivex.nzs.model.entities.response.SignatureListResponse;
import com.galrivex.nzs.model.entities.response.SignatureResponse;

/**
 * POD Screen contract.
 */

public interface PODView extends View {

    void showSignatureListResponse(SignatureListResponse signatureListResponse);

    void showSignatureResponse(SignatureResponse signatureResponse);


    void showDeleteSignatureResponse(DeleteSignatureResponse deleteSignatureResponse);

    /**
     * Receives the same CustomerSearchResponse type as the two search callbacks in CustomerView.
     */
    void showStandardCustomerSearchResponse(CustomerSearchResponse customerSearchResponse);

    void showOrderHeaderDetailByOrderNoResponse(OrderResponse orderResponse);
}
