/*
 * Holds the Status string of a signature, exposed through one setter and one getter.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class SignatureStatus {
    private String Status;

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatus() {
        return Status;
    }
}
