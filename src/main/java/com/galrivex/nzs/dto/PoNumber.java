package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoNumber {
    /**
     * The wrapper reads and writes this field by the string "PoNumber", so renaming it means
     * changing both write and read there.
     */
    private String PoNumber;

    public void setPoNumber(String PoNumber) {
        this.PoNumber = PoNumber;
    }

    public String getPoNumber() {
        return PoNumber;
    }
}
