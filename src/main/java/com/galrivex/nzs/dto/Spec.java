/*
 * Holds a specification's description and term as public fields, with matching setters and
 * getters.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class Spec {
    /**
     * These fields are public, and the Parcel wrapper assigns them directly, so a rename here
     * breaks compilation rather than failing at run time.
     */
    public String SpecDesc;
    public String SpecTerm;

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
