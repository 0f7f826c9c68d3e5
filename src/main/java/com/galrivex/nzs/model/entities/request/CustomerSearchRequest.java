/*
 * Holds six strings for a customer search, written through setters and read through getters, with
 * no checks; each is null until set.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * Parceler builds instances through the no-arg constructor and reads and writes the private fields
 * by their exact names, so each field name here must equal the string used for it in
 * CustomerSearchRequest$$Parcelable.
 */
@Parcel
public class CustomerSearchRequest {
    private String CustomerName;
    private String Keyword;
    private String MerchantID;
    private String NextIndex;
    private String PGroup;
    private String Region;

    public CustomerSearchRequest() {
    }

    public void setCustomerName(final String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setKeyword(final String Keyword) {
        this.Keyword = Keyword;
    }

    public void setMerchantID(final String MerchantID) {
        this.MerchantID = MerchantID;
    }

    public void setNextIndex(final String NextIndex) {
        this.NextIndex = NextIndex;
    }

    public void setPGroup(final String PGroup) {
        this.PGroup = PGroup;
    }

    public void setRegion(final String Region) {
        this.Region = Region;
    }

    public String getCustomerName() {
        return this.CustomerName;
    }

    public String getRegion() {
        return this.Region;
    }

    public String getMerchantID() {
        return this.MerchantID;
    }

    public String getPGroup() {
        return this.PGroup;
    }

    public String getKeyword() {
        return this.Keyword;
    }

    public String getNextIndex() {
        return this.NextIndex;
    }
}
