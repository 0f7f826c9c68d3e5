/*
 * Carries three strings, codes, sequence and customerNo, with setters and getters that store and
 * return them unchanged, null included. MultipleProductDetailsByProductCodesRequest$$Parcelable
 * reads and writes these fields by name.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class MultipleProductDetailsByProductCodesRequest {

    private String codes, sequence, customerNo;

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCodes() {
        return codes;
    }

    public String getSequence() {
        return sequence;
    }

    public String getCustomerNo() {
        return customerNo;
    }
}
