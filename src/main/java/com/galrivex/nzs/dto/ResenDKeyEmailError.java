/*
 * Holds one error entry as two strings. Gson's @SerializedName maps them from the JSON keys
 * <Exception>k__BackingField and <ErrorMessage>k__BackingField. ResenDKeyEmailError$$Parcelable
 * reaches the same fields by their Java names.
 */
package com.galrivex.nzs.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ResenDKeyEmailError {

    @SerializedName("<Exception>k__BackingField")
    private String Exception_k__BackingField;
    @SerializedName("<ErrorMessage>k__BackingField")
    private String ErrorMessage_k__BackingField;

    public void setErrorMessage_k__BackingField(String ErrorMessage_k__BackingField) {
        this.ErrorMessage_k__BackingField = ErrorMessage_k__BackingField;
    }

    public void setException_k__BackingField(String Exception_k__BackingField) {
        this.Exception_k__BackingField = Exception_k__BackingField;
    }

    public String getException_k__BackingField() {
        return Exception_k__BackingField;
    }


    public String getErrorMessage_k__BackingField() {
        return ErrorMessage_k__BackingField;
    }
}
