/*
 * Plain holder for three strings, exposed through setters and getters without checks.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The paired wrapper uses the implicit no-argument constructor and the field names as strings, so
 * renames fail only at runtime.
 */
@Parcel
public class ProductDetailByProductCodeRequest {

    private String sequence;
    private String code;
    private String customerno;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerno(String customerno) {
        this.customerno = customerno;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCode() {
        return code;
    }

    public String getSequence() {
        return sequence;
    }

    public String getCustomerno() {
        return customerno;
    }
}
