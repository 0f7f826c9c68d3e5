/*
 * Server response carrying one OrderLockUnlock object, named Response, alongside the common
 * response fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderLockUnlock;

import org.parceler.Parcel;

@Parcel
public class OrderLockUnlockResponse extends BaseServerResponse {
    private OrderLockUnlock Response;

    public void setResponse(OrderLockUnlock response) {
        Response = response;
    }

    public OrderLockUnlock getResponse() {
        return Response;
    }
}
