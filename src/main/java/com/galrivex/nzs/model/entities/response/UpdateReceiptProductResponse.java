/*
 * Response type whose only own field is an UpdateReceiptProducts payload, sent along with the
 * status fields it inherits from BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.UpdateReceiptProducts;

import org.parceler.Parcel;

@Parcel
public class UpdateReceiptProductResponse extends BaseServerResponse {

    private UpdateReceiptProducts Response;

    public void setResponse(UpdateReceiptProducts Response) {
        this.Response = Response;
    }

    public UpdateReceiptProducts getResponse() {
        return Response;
    }

}
