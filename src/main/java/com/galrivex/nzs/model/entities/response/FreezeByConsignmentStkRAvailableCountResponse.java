/*
 * Carries one StockRoomAvailableCount in the field Response, beside the inherited status fields;
 * the Parcelable wrapper reads and writes Response by that exact name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.StockRoomAvailableCount;

import org.parceler.Parcel;

@Parcel
public class FreezeByConsignmentStkRAvailableCountResponse extends BaseServerResponse {
    private StockRoomAvailableCount Response;

    public void setResponse(StockRoomAvailableCount response) {
        Response = response;
    }

    public StockRoomAvailableCount getResponse() {
        return Response;
    }
}
