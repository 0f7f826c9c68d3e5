/*
 * Adds one OcPrintResponse, kept in the field named Response, to the BaseServerResponse fields.
 * The parcel wrapper reaches that field by this exact name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OcPrintResponse;

import org.parceler.Parcel;

@Parcel
public class OcPrintOrderProductsResponse extends BaseServerResponse {
    private OcPrintResponse Response;

    public void setResponse(OcPrintResponse response) {
        Response = response;
    }

    public OcPrintResponse getResponse() {
        return Response;
    }

}
