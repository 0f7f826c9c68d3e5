/*
 * Holds two strings, SpecDesc and SpecTerm, and its Parcelable wrapper reads and writes them by
 * these capitalised field names.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class POTechnicalSpecifications {

    private String SpecDesc;
    private String SpecTerm;

    public void setSpecDesc(String specDesc) {
        SpecDesc = specDesc;
    }

    public void setSpecTerm(String specTerm) {
        SpecTerm = specTerm;
    }

    public String getSpecTerm() {
        return SpecTerm;
    }

    public String getSpecDesc() {
        return SpecDesc;
    }
}
