/*
 * Plain holder of an Id string and a Value string, either of which may be null; its Parcelable
 * wrapper reads and writes them by field name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StkAdjustConfig {
    private String Id;
    private String Value;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getId() {
        return Id;
    }

    public String getValue() {
        return Value;
    }
}
