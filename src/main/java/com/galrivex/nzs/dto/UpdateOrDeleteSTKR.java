/*
 * Holds two strings, Status and StatusTxt, with plain accessors; UpdateOrDeleteSTKR$$Parcelable
 * reads and writes both private fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class UpdateOrDeleteSTKR {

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
