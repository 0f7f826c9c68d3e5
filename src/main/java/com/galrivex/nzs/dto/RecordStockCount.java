/*
 * Holds the Status and StatusTxt strings carried by RecordStockCount$$Parcelable, with setters and
 * getters that pass the values through unchanged.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class RecordStockCount {

    private String Status;
    private String StatusTxt;

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusTxt(String statusTxt) {
        StatusTxt = statusTxt;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusTxt() {
        return StatusTxt;
    }
}
