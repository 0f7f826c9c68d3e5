/*
 * Holds five string values for a bin range: bin, startBCode, endBCode, stockCount and
 * stockRoomCode. Each has a plain getter and setter, and none of them validates its input.
 * BinRangeSuccessData$$Parcelable reads and writes these fields by their exact names.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class BinRangeSuccessData {
    private String bin;
    private String endBCode;
    private String startBCode;
    /**
     * Stored as text like every other field; setStockCount performs no numeric check.
     */
    private String stockCount;
    private String stockRoomCode;

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setEndBCode(String endBCode) {
        this.endBCode = endBCode;
    }

    public void setStartBCode(String startBCode) {
        this.startBCode = startBCode;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public void setStockRoomCode(String stockRoomCode) {
        this.stockRoomCode = stockRoomCode;
    }

    public String getStockRoomCode() {
        return this.stockRoomCode;
    }

    public String getBin() {
        return this.bin;
    }

    public String getStockCount() {
        return this.stockCount;
    }

    public String getStartBCode() {
        return this.startBCode;
    }

    public String getEndBCode() {
        return this.endBCode;
    }
}
