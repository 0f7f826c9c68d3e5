package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * A branch of GET api/contact/nearest; ModifiedName is its label in the branch spinner.
 */
@Parcel
public class NearestLocation {

    public String Name;
    public String Code;
    public String ModifiedName;
    public BranchAddress Address;

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public String getModifiedName() {
        return ModifiedName;
    }

    public BranchAddress getAddress() {
        return Address;
    }
}
