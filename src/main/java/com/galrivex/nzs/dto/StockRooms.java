/*
 * Holds a stock room's code and description; the parcel wrapper reads and writes these fields by
 * their exact capitalised names, Code and Description, so renaming them breaks parcelling.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * A consignment stock room listed for freezing (STK/listConsignmentSTKRforFreeze).
 */
@Parcel
public class StockRooms {

    private String Code;
    private String Description;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
