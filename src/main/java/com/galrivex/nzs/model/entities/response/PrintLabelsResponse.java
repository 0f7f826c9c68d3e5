/*
 * Adds two text fields, Status and StatusText, to the BaseServerResponse status fields, marked
 * @Parcel so Parceler can pass it between Android components; renaming either field breaks the
 * name-based parcel code.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class PrintLabelsResponse extends BaseServerResponse {

    private String Status;
    private String StatusText;

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }
}
