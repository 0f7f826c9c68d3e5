/*
 * Holds three strings, an order number, a status and a status text, with plain setters and
 * getters. LockUnlockItem$$Parcelable copies them through a Parcel by field name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class LockUnlockItem {
    private String OrderNo;
    private String Status;
    private String StatusText;

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }
}
