/*
 * Plain holder for five String values of an item, with a setter and a getter for each and no
 * checks or conversions. ReciptedItem$$Parcelable reads and writes these fields directly by name,
 * so any rename of a field must be matched in that class.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class ReciptedItem {


    private String lotNo;
    private String itemCode;
    private String name;
    private String expireDate;
    private String itmImageSmall;

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItmImageSmall(String itmImageSmall) {
        this.itmImageSmall = itmImageSmall;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLotNo() {
        return lotNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getItmImageSmall() {
        return itmImageSmall;
    }

    public String getName() {
        return name;
    }



}
