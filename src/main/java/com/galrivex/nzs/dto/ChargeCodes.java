/*
 * Holds a charge code, its description and its amount, all as strings.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * One entry of OrderConfirmationResponse; ChargeCodes$$Parcelable reaches the fields by name.
 */
@Parcel
public class ChargeCodes {

    private String Code;
    private String Description;
    /**
     * Amount is kept as text; this class does no number parsing.
     */
    private String Amount;

    /**
     * The wrapper's read creates instances through this no-argument constructor.
     */
    public ChargeCodes() {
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

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
