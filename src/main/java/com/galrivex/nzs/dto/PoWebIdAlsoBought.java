/*
 * Plain holder for seven strings, ItmCode, ItmDescription, ItmExtDesc, ItmImageSmall,
 * ItmIsVariant, ItmPrice and Stock, each with a setter and getter. Every value, including
 * ItmPrice, ItmIsVariant and Stock, is stored and returned as a String, so any parsing is left to
 * callers.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoWebIdAlsoBought {
    /**
     * These private fields are also written and read by name from PoWebIdAlsoBought$$Parcelable,
     * so renaming one means changing the matching string literals there too.
     */
    private String ItmCode;
    private String ItmDescription;
    private String ItmExtDesc;
    private String ItmImageSmall;
    private String ItmIsVariant;
    private String ItmPrice;
    private String Stock;

    /**
     * Needed by PoWebIdAlsoBought$$Parcelable.read, which creates an empty object this way before
     * filling its fields.
     */
    public PoWebIdAlsoBought() {
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmExtDesc(String itmExtDesc) {
        ItmExtDesc = itmExtDesc;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setItmIsVariant(String itmIsVariant) {
        ItmIsVariant = itmIsVariant;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getItmIsVariant() {
        return ItmIsVariant;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public String getItmExtDesc() {
        return ItmExtDesc;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    public String getStock() {
        return Stock;
    }
}
