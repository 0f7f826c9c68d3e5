/*
 * Holds a supplier name, a PO number, internal and external text, and a list of
 * PoOutstandingItems, with plain getters and setters. The @Parcel annotation lets the whole
 * object, list included, pass through an Android Parcel.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Outstanding {
    private String internalText;

    private String SupName;

    private String PoNumber;

    /**
     * Stored as given, with no copy, so changes made through the list returned by getItems affect
     * this object.
     */
    private List<PoOutstandingItems> Items;

    /**
     * Along with the other fields it may be null; nothing here checks or defaults any value.
     */
    private String externalText;

    public void setExternalText(String externalText)
    {
        this.externalText = externalText;
    }
    public void setInternalText(String internalText) {
        this.internalText = internalText;
    }

    public void setItems(List<PoOutstandingItems> Items) {
        this.Items = Items;
    }

    public void setPoNumber(String PoNumber) {
        this.PoNumber = PoNumber;
    }

    public void setSupName(String SupName) {
        this.SupName = SupName;
    }


    public String getPoNumber() {
        return this.PoNumber;
    }

    public String getSupName() {
        return this.SupName;
    }

    public String getExternalText()
    {
        return externalText;
    }
    public String getInternalText()
    {
        return internalText;
    }

    /**
     * Returns the stored list itself, which may be null if none was set; a parcelled round trip
     * keeps null apart from empty.
     */
    public List<PoOutstandingItems> getItems()
    {
        return this.Items;
    }

}
