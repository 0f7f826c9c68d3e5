/*
 * Holds a lot's quantity, expiry date and number as three strings.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * This class is for Item Lot
 */
@Parcel
public class LotItem {
    /**
     * The quantity and the expiry date are stored as unparsed text, and nothing here checks their
     * format.
     */
    private String lotQty;
    private String expireDate;
    private String lotNumber;

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setLotQty(String lotQty) {
        this.lotQty = lotQty;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getLotQty() {
        return lotQty;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
