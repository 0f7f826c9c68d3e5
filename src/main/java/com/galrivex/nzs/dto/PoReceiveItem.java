/*
 * Plain holder for three strings, Status, StatusText and poNumber, each with a getter and setter
 * and no checks on the values it takes.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoReceiveItem {
    private String Status;
    private String StatusText;
    private String poNumber;

    /**
     * PoReceiveItem$$Parcelable.read calls this constructor and then sets the private fields by
     * name.
     */
    public PoReceiveItem() {
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }
}
