/*
 * Holds one string, Records, with a getter and setter; StockRoomAvailableCount$$Parcelable copies
 * it by field name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StockRoomAvailableCount {

    private String Records;

    public void setRecords(String records) {
        Records = records;
    }

    public StockRoomAvailableCount() {
    }

    public String getRecords() {
        return Records;
    }
}
