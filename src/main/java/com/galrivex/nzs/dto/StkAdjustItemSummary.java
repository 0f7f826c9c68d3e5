/*
 * Holds four independent strings, itemCode, transectionReference, narrative and transectionReason,
 * behind plain accessors with no checks, so any of them may be null or empty.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StkAdjustItemSummary {
    /**
     * The Parcelable wrapper reads and writes these fields by their exact names, so renaming one
     * also needs the matching string changed there.
     */
    private String itemCode;
    private String transectionReference;
    private String narrative;
    private String transectionReason;

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setNarrative(String narrative) {
        this.narrative = narrative;
    }

    public void setTransectionReason(String transectionReason) {
        this.transectionReason = transectionReason;
    }

    public void setTransectionReference(String transectionReference){
        this.transectionReference=transectionReference;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getTransectionReference() {
        return transectionReference;
    }

    public String getTransectionReason() {
        return transectionReason;
    }

    public String getNarrative() {
        return narrative;
    }
}
