/*
 * Holds a dispatch method as a code and a description string with plain getters and setters; the
 * wrapper's read uses the no-argument constructor to create instances.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * One entry of OrderConfirmationResponse; DispatchMethods$$Parcelable reaches the fields by name.
 */
@Parcel
public class DispatchMethods {

    private String Code;
    private String Description;

    public DispatchMethods() {
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
