/*
 * Holds a status value and a status text as plain strings, with a getter and setter for each. The
 * @Parcel annotation lets BinMaintenanceResponse$$Parcelable copy both fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class BinMaintenanceResponse {
    private String Status;
    private String StatusTxt;

    public void setStatus(String status) {
        this.Status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.StatusTxt = statusTxt;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getStatusTxt() {
        return this.StatusTxt;
    }
}
