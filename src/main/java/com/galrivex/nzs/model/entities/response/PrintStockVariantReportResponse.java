/*
 * A server response carrying one RecordStockCount payload on top of the BaseServerResponse fields,
 * parceled by its companion class.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.RecordStockCount;

import org.parceler.Parcel;

@Parcel
public class PrintStockVariantReportResponse extends BaseServerResponse {
    private RecordStockCount Response;

    public void setResponse(RecordStockCount Response) {
        this.Response = Response;
    }

    public RecordStockCount getResponse() {
        return Response;
    }
}
