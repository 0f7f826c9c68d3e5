/*
 * Holds one lot as three text values, lotNo, lotQty and lotDate, which plain setters and getters
 * store and return unchanged.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * @startuml
 * class PoLots
 * {
 * -lotNo:String
 * -lotQty:String
 * -lotDate:String
 *
 * +setLotNo(value)
 * +setLotQty(value)
 * +setLotDate(value)
 *
 * } *
 * @enduml
 */

@Parcel
public class PoLots {
    /**
     * No constructor is declared, so PoLots$$Parcelable.read uses the implicit no-argument one.
     * The field names are also the strings that the wrapper uses.
     */
    private String lotNo;
    private String lotQty;
    private String lotDate;

    public void setLotDate(final String lotDate) {
        this.lotDate = lotDate;
    }

    public void setLotNo(final String lotNo) {
        this.lotNo = lotNo;
    }

    public void setLotQty(final String lotQty) {

        this.lotQty = lotQty;
    }


    public String getLotDate() {
        return lotDate;
    }

    public String getLotNo() {
        return lotNo;
    }

    public String getLotQty() {
        return lotQty;
    }


}
