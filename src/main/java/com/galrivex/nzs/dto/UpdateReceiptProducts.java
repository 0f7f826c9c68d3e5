/*
 * A plain holder for the two status strings. The Parcelable wrapper beside it reads and writes
 * these fields by name; the getters and setters only return and assign them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class UpdateReceiptProducts {

    private String Status;
    private String StatusTxt;

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStatusTxt(String StatusTxt) {
        this.StatusTxt = StatusTxt;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusTxt() {
        return StatusTxt;
    }

}
