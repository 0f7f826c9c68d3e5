/*
 * Adds one BinMaintenanceResponse field, Response, to the fields of BaseServerResponse. @Parcel
 * lets it travel through GetBinMaintenanceResponse$$Parcelable, which reads Response by that exact
 * name.
 */
package com.galrivex.nzs.dto;

import com.galrivex.nzs.model.entities.response.BaseServerResponse;

import org.parceler.Parcel;

@Parcel
public class GetBinMaintenanceResponse extends BaseServerResponse {

    private BinMaintenanceResponse Response;

    public void setResponse(BinMaintenanceResponse binMaintenanceResponse) {
        this.Response = binMaintenanceResponse;
    }

    public BinMaintenanceResponse getResponse() {
        return this.Response;
    }
}
