/*
 * Holds the two strings Status and StatusText that RecordBarcodeItem$$Parcelable carries; the
 * accessors store and return them unchanged.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class RecordBarcodeItem {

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
