/*
 * Carries one Status string with a setter and getter; fields are reached by name by
 * DeleteSignature$$Parcelable, and the no-argument constructor is what its read path uses.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class DeleteSignature {

    private String Status;

    public DeleteSignature(){
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getStatus() {
        return this.Status;
    }

}
