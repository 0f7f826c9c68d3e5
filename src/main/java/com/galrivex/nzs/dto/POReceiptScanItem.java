/*
 * Holds a barcode string and a list of PoOutstandingItems; the getter returns the stored list
 * itself, the setter keeps the reference passed in, and either may be null.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class POReceiptScanItem {

    private String barcode;
    private List<PoOutstandingItems> itemsList;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setItemsList(List<PoOutstandingItems> itemsList) {
        this.itemsList = itemsList;
    }

    public List<PoOutstandingItems> getItemsList() {
        return itemsList;
    }

    public String getBarcode() {
        return barcode;
    }
}
