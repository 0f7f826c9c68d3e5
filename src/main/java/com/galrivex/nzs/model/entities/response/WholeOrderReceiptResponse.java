/*
 * Response model carrying one OrderLockUnlock on top of the BaseServerResponse fields, marked
 * @Parcel for Parceler's wrapper.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderLockUnlock;

import org.parceler.Parcel;

@Parcel
public class WholeOrderReceiptResponse extends BaseServerResponse {
    private OrderLockUnlock Response ;

    public void setResponse(OrderLockUnlock response) {
        Response = response;
    }

    public OrderLockUnlock getResponse() {
        return Response;
    }
}
