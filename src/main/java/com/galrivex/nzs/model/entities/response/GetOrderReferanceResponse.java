/*
 * A response that carries one OrderReferance alongside the shared BaseServerResponse fields;
 * @Parcel lets Parceler pass it between Android components.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderReferance;

import org.parceler.Parcel;

@Parcel
public class GetOrderReferanceResponse extends BaseServerResponse{

    private OrderReferance Response;

    public void setResponse(OrderReferance response) {
        Response = response;
    }

    public OrderReferance getResponse() {
        return Response;
    }
}
