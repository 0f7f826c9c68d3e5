/*
 * Holds a FreezeStkRoom payload next to the status, message and flag fields inherited from
 * BaseServerResponse; @Parcel makes it parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.FreezeStkRoom;

import org.parceler.Parcel;

@Parcel
public class FreezeStockRoomResponse extends BaseServerResponse {

    private FreezeStkRoom Response;

    public void setResponse(FreezeStkRoom response) {
        Response = response;
    }

    public FreezeStkRoom getResponse() {
        return Response;
    }
}
