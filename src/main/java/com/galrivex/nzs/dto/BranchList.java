package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * One branch: the child row of ContactNorthIsland/ContactSouthIsland and an item of
 * GET api/Contact/BranchList. Description holds the opening hours.
 */
@Parcel
public class BranchList {

    public String Name;
    public String Code;
    public String Description;
    public String Telephone;
    public String Latitude;
    public String Longitude;
    public BranchAddress Address;

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public BranchAddress getAddress() {
        return Address;
    }
}
