/*
 * Holds nine string values behind plain setters and getters, with nothing validated or converted.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * ItemsToPick$$Parcelable builds instances with the implicit no-argument constructor and reaches
 * these private fields by name. A constructor that takes arguments, added without a no-argument
 * one, breaks read; a renamed field breaks both directions.
 */
@Parcel
public class ItemsToPick {

    private String WebID;

    private String ItemCode;
    private String Name;
    private String orderNo;
    private String ItmImageSmall;
    private String Bin1;
    private String Bin2;
    /**
     * qty and Bin2Count are kept as text; nothing here checks that they hold numbers, and either
     * may be null.
     */
    private String qty;
    private String Bin2Count;

    public void setBin1(String bin1) {
        Bin1 = bin1;
    }

    public void setBin2(String bin2) {
        Bin2 = bin2;
    }

    public void setBin2Count(String bin2Count) {
        Bin2Count = bin2Count;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setWebID(String webID) {
        WebID = webID;
    }
    public String getItemCode() {
        return ItemCode;
    }

    public String getName() {
        return Name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    public String getBin1() {
        return Bin1;
    }

    public String getBin2() {
        return Bin2;
    }

    public String getQty() {
        return qty;
    }

    public String getBin2Count() {
        return Bin2Count;
    }

    public String getWebID() {
        return WebID;
    }
}
