/*
 * Holds the poNumber and adviceNote strings; @Parcel lets its Parcelable wrapper copy both private
 * fields directly by name and build it with the implicit no-argument constructor.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class POReceiptNo {

    private String poNumber;
    private String adviceNote;

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getAdviceNote() {
        return adviceNote;
    }
}
