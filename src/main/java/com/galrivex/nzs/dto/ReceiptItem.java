/*
 * Holds five string fields, ItmCode, WebId, ItmDescription, ItmImageSmal and orderedQuantity, with
 * plain getters and setters. ReceiptItem$$Parcelable looks these fields up by name as strings, so
 * they must stay in step with it.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class ReceiptItem {

    private String ItmCode;
    private String WebId;
    private String ItmDescription;
    private String ItmImageSmal;
    /**
     * The quantity is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String orderedQuantity;

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmImageSmal(String itmImageSmal) {
        ItmImageSmal = itmImageSmal;
    }

    public void setOrderedQuantity(String orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    public void setWebId(String webId) {
        WebId = webId;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getWebId() {
        return WebId;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public String getItmImageSmal() {
        return ItmImageSmal;
    }

    public String getOrderedQuantity() {
        return orderedQuantity;
    }
}
