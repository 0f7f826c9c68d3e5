/*
 * Pairs a PoNumber string with a list of PoReceiptedItems. Receipted$$Parcelable reaches both
 * private fields by name, so renaming either one needs matching edits there.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Receipted {

    private String PoNumber;
    private List<PoReceiptedItems> Items;

    public void setItems(List<PoReceiptedItems> items) {
        Items = items;
    }

    public void setPoNumber(String poNumber) {
        PoNumber = poNumber;
    }

    public String getPoNumber() {
        return PoNumber;
    }

    public List<PoReceiptedItems> getItems() {
        return Items;
    }

}
