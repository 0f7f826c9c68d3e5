/*
 * Plain holder of three address lines; its Parcelable wrapper reads and sets the public fields
 * directly, and the getters only return them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * The address of a BranchList or NearestLocation.
 */
@Parcel
public class BranchAddress {

    public String Line1;
    public String Line2;
    public String City;

    public String getLine1() {
        return Line1;
    }

    public String getLine2() {
        return Line2;
    }

    public String getCity() {
        return City;
    }
}
