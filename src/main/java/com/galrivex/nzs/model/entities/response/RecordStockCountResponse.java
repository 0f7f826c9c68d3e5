/*
 * Carries one RecordStockCount on top of the BaseServerResponse fields, and its wrapper accesses
 * the private Response field by name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.RecordStockCount;

import org.parceler.Parcel;

@Parcel
public class RecordStockCountResponse extends BaseServerResponse {

    private RecordStockCount Response;
    public void setResponse(RecordStockCount value) {
        this.Response = value;
    }

    public RecordStockCount getResponse() {
        return Response;
    }
}
