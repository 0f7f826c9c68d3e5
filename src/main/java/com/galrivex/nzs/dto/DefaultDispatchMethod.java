/*
 * Holds a dispatch method code and its description as strings, set through the setters or, by its
 * Parcelable wrapper, by field name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * One entry of OrderConfirmationResponse; DefaultDispatchMethod$$Parcelable reaches the fields by name.
 */
@Parcel
public class DefaultDispatchMethod {

    private String Code;
    private String Description;

    /**
     * The wrapper's read creates instances through this.
     */
    public DefaultDispatchMethod() {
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
