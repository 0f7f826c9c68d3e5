/*
 * Holds a GenerateReport payload alongside the status, message and flag fields from
 * BaseServerResponse; @Parcel makes it parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.GenerateReport;

import org.parceler.Parcel;

@Parcel
public class GenerateReportResponse extends BaseServerResponse {

    private GenerateReport Response;

    public void setResponse(GenerateReport response) {
        Response = response;
    }

    public GenerateReport getResponse() {
        return Response;
    }
}
