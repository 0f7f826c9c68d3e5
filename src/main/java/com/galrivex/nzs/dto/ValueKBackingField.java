/*
 * Holds three Strings that Gson can fill from JSON and that the Parcelable wrapper beside it
 * copies by field name. The getters and setters only return and assign the fields.
 */
package com.galrivex.nzs.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ValueKBackingField {

    /**
     * Gson maps the JSON key in the annotation onto this Java field. A payload using the plain
     * field name would leave it null.
     */
    @SerializedName("<AttemptedValue>k__BackingField")
    private String AttemptedValue_k__BackingField;

    @SerializedName("<RawValue>k__BackingField")
    private String RawValue_k__BackingField;

    /**
     * With no annotation, Gson matches this field under its own name, _instanceCulture.
     */
    private String _instanceCulture;

    public void setAttemptedValue_k__BackingField(String AttemptedValue_k__BackingField) {
        this.AttemptedValue_k__BackingField = AttemptedValue_k__BackingField;
    }

    public void setRawValue_k__BackingField(String RawValue_k__BackingField) {
        this.RawValue_k__BackingField = RawValue_k__BackingField;
    }

    public void set_instanceCulture(String _instanceCulture) {
        this._instanceCulture = _instanceCulture;
    }

    public String get_instanceCulture() {
        return _instanceCulture;
    }

    public String getAttemptedValue_k__BackingField() {
        return AttemptedValue_k__BackingField;
    }

    public String getRawValue_k__BackingField() {
        return RawValue_k__BackingField;
    }

}
