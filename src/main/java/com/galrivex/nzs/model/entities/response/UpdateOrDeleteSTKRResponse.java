/*
 * Response type whose only own field is an UpdateOrDeleteSTKR payload, carried together with the
 * status fields inherited from BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.UpdateOrDeleteSTKR;

import org.parceler.Parcel;

@Parcel
public class UpdateOrDeleteSTKRResponse extends BaseServerResponse {

    private UpdateOrDeleteSTKR Response;

    public void setResponse(UpdateOrDeleteSTKR Response) {
        this.Response = Response;
    }

    public UpdateOrDeleteSTKR getResponse() {
        return Response;
    }

}
