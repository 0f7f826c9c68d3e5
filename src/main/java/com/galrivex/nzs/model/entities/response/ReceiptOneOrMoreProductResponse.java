/*
 * Carries one OrderLockUnlock on top of the BaseServerResponse fields, and its wrapper sets the
 * private Response field by name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderLockUnlock;

import org.parceler.Parcel;

@Parcel
public class ReceiptOneOrMoreProductResponse extends BaseServerResponse {
    private OrderLockUnlock Response;

    public void setResponse(OrderLockUnlock value) {
        this.Response = value;
    }

    public OrderLockUnlock getResponse() {
        return Response;
    }
}
