/*
 * Holds a reply made of one ValueKBackingField value and a list of ResenDKeyEmailError entries,
 * set and read through plain accessors.
 */
package com.galrivex.nzs.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResendKeyEmailInfo {

    /**
     * Gson maps this field to the JSON key "<Value>k__BackingField"; _errors carries no
     * annotation, so it uses its field name as its key.
     */
    @SerializedName("<Value>k__BackingField")
    private ValueKBackingField Value_k__BackingField;

    private List<ResenDKeyEmailError> _errors;

    public void setValue_k__BackingField(ValueKBackingField value) {
        Value_k__BackingField = value;
    }

    public void set_errors(List<ResenDKeyEmailError> errors) {
        _errors = errors;
    }

    public List<ResenDKeyEmailError> get_errors() {
        return _errors;
    }

    public ValueKBackingField getValue_k__BackingField() {
        return Value_k__BackingField;
    }
}
