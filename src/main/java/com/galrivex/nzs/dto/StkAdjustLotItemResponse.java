/*
 * Holds three nullable strings, lotNumber, lotStatus and message, behind plain accessors. The
 * Parcelable wrapper gets and sets these fields by name, so renaming one needs the same change
 * there.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StkAdjustLotItemResponse {

    private String lotNumber;
    private String lotStatus;
    private String message;

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setLotStatus(String lotStatus) {
        this.lotStatus = lotStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getLotStatus() {
        return lotStatus;
    }

    public String getMessage() {
        return message;
    }


}
