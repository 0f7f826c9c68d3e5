/*
 * Holder for a poNumber string and a list of PoItemNumbers. The getter and setter store and return
 * the caller's list as is, with no copy.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PoWholeOrderRecieptItems {
    /**
     * May be null or empty. The parcel wrapper keeps the two apart, and it reads and writes this
     * field by its exact name.
     */
    private List<PoItemNumbers> ItemNumbers;
    private String poNumber;

    public PoWholeOrderRecieptItems() {
    }

    public void setItemNumbers(List<PoItemNumbers> itemNumbers) {
        ItemNumbers = itemNumbers;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public List<PoItemNumbers> getItemNumbers() {
        return ItemNumbers;
    }

    public String getPoNumber() {
        return poNumber;
    }
}
