/*
 * Holds three strings, Level, Code and Description, set and read through plain accessors;
 * TradeAreaLevel$$Parcelable copies the private fields by name, and its read uses the public
 * no-argument constructor.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class TradeAreaLevel {

    private String Level;
    private String Code;
    private String Description;

    public void setCode(String code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public TradeAreaLevel() {
    }

    public String getLevel() {
        return Level;
    }

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }
}
