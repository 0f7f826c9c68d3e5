/*
 * Server response with only the inherited status, message, flags and model state.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class ConfirmBinQuantityResponse extends BaseServerResponse {

    public ConfirmBinQuantityResponse() {
    }

}
