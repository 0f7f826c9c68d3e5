/*
 * Holds the customer name and sequence strings of a single search; SingleSearchRequest$$Parcelable
 * sets and reads these fields by name.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class SingleSearchRequest {
    private String customerName;
    private String sequence;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSequence() {
        return sequence;
    }
}
