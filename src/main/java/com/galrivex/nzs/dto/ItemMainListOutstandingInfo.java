/*
 * Holds nine strings for one item entry, Bin1, Bin2, their counts, ItemCode, ItmExtDesc,
 * ItmImageSmall, Name and WebID, with a setter and getter for each and no logic. @Parcel lets
 * ItemMainListOutstandingInfo$$Parcelable copy it. That class sets these private fields by their
 * exact names and calls the implicit no-argument constructor, so renaming a field or adding only
 * constructors with parameters breaks it.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class ItemMainListOutstandingInfo {

    private String Bin1;
    private String Bin2;
    /**
     * The counts are stored as strings, so callers must parse them where a number is needed.
     */
    private String Bin1Count;
    private String Bin2Count;

    private String ItemCode;
    private String ItmExtDesc;
    private String ItmImageSmall;
    private String Name;
    private String WebID;

    public void setBin1(String bin1) {
        this.Bin1 = bin1;
    }

    public void setBin1Count(String bin1Count) {
        this.Bin1Count = bin1Count;
    }

    public void setBin2(String bin2) {
        this.Bin2 = bin2;
    }

    public void setBin2Count(String bin2Count) {
        this.Bin2Count = bin2Count;
    }

    public void setItemCode(String itemCode) {
        this.ItemCode = itemCode;
    }

    public void setItmExtDesc(String itmExtDesc) {
        this.ItmExtDesc = itmExtDesc;
    }

    public void setItmImageSmall(String itmImageSmall) {
        this.ItmImageSmall = itmImageSmall;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setWebID(String webID) {
        this.WebID = webID;
    }

    public String getItemCode() { return this.ItemCode; }

    public String getName() {
        return this.Name;
    }

    public String getItmExtDesc() {
        return this.ItmExtDesc;
    }

    public String getItmImageSmall() {
        return this.ItmImageSmall;
    }

    public String getBin1() {
        return this.Bin1;
    }

    public String getBin2() {
        return this.Bin2;
    }

    public String getBin1Count() {
        return this.Bin1Count;
    }

    public String getBin2Count() {
        return this.Bin2Count;
    }

    public String getWebID() { return WebID; }
}
