/*
 * Holds two text values, Status and StatusTxt, both null until set; OrderLockUnlock$$Parcelable
 * copies them to and from a Parcel by field name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderLockUnlock {
    private String Status;
    private String StatusTxt;

    public OrderLockUnlock() {
    }

    public void setStatus(String status) {this.Status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.StatusTxt = statusTxt;
    }

    public String getStatus() {return Status;
    }

    public String getStatusTxt() {
        return StatusTxt;
    }
}
