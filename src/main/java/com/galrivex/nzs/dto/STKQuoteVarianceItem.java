/*
 * Holds one stock room, a count number and a flag marking the main entry. The Parcel wrapper
 * creates it through the no-argument constructor and fills the private fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class STKQuoteVarianceItem {

    private String stockRoom;
    private String countNumber;
    /**
     * The accessors are setMainSTK and isMainSTK, but the Parcel wrapper reaches the field by its
     * name "isMainSTK".
     */
    private boolean isMainSTK;

    public void setCountNumber(String countNumber) {
        this.countNumber = countNumber;
    }

    public void setMainSTK(boolean mainSTK) {
        isMainSTK = mainSTK;
    }

    public void setStockRoom(String stockRoom) {
        this.stockRoom = stockRoom;
    }

    public String getStockRoom() {
        return stockRoom;
    }

    public String getCountNumber() {
        return countNumber;
    }

    public boolean isMainSTK() {
        return isMainSTK;
    }
}
