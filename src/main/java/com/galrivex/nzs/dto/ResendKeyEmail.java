/*
 * Holds a string value and an optional list of ResenDKeyEmailError entries. Gson fills the string
 * from the <Value>k__BackingField key. The list may be null, and ResendKeyEmail$$Parcelable keeps
 * a null list distinct from an empty one.
 */
package com.galrivex.nzs.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResendKeyEmail {

    @SerializedName("<Value>k__BackingField")
    private String Value_k__BackingField;
    private List<ResenDKeyEmailError> _errors;


    public void setValue_k__BackingField(String status) {
        this.Value_k__BackingField = status;
    }

    public void set_errors(List<ResenDKeyEmailError> _errors) {
        this._errors = _errors;
    }

    public List<ResenDKeyEmailError> get_errors() {
        return _errors;
    }

    public String getValue_k__BackingField() {
        return Value_k__BackingField;
    }
}
