/*
 * Server response that adds a FreezeStkRoom payload, held in Response, to the shared
 * BaseServerResponse status fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.FreezeStkRoom;

import org.parceler.Parcel;

@Parcel
public class AddLabelResponse extends BaseServerResponse {
    private FreezeStkRoom Response;

    public void setResponse(FreezeStkRoom Response) {
        this.Response = Response;
    }

    public FreezeStkRoom getResponse() {
        return Response;
    }

}
