/*
 * Base server response carrying one RecordStockCount in its Response field, marked @Parcel.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.RecordStockCount;

import org.parceler.Parcel;

@Parcel
public class LockItemBeforeCountResponse extends BaseServerResponse {
    /**
     * The wrapper reaches this field by the exact name "Response".
     */
    private RecordStockCount Response;

    public void setResponse(RecordStockCount response) {
        this.Response = response;
    }

    public RecordStockCount getResponse() {
        return Response;
    }
}
