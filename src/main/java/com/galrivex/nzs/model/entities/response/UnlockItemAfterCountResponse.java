/*
 * Server response that carries one RecordStockCount in Response, alongside the status fields
 * inherited from BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.RecordStockCount;

import org.parceler.Parcel;

@Parcel
public class UnlockItemAfterCountResponse extends BaseServerResponse {

    /**
     * The wrapper sets and gets this field by the string Response, so the two names must match.
     */
    private RecordStockCount Response;

    public void setResponse(RecordStockCount response) {
        this.Response = response;
    }

    public RecordStockCount getResponse() {
        return Response;
    }
}
