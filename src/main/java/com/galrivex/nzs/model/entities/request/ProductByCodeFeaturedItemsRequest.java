/*
 * Plain holder for three strings and one boolean, set and read through setters and getters without
 * checks.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The paired wrapper creates this class with the implicit no-argument constructor and accesses the
 * fields by name. Renamed fields or a constructor that takes arguments break parceling at runtime.
 */
@Parcel
public class ProductByCodeFeaturedItemsRequest {

    private String sequence;
    /**
     * Defaults to false, and the wrapper stores it in the parcel as the int 1 or 0.
     */
    private boolean isfeatured;
    private String code;
    private String customerno;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerno(String customerno) {
        this.customerno = customerno;
    }

    public void setIsfeatured(boolean isfeatured) {
        this.isfeatured = isfeatured;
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

    public boolean isIsfeatured() {
        return isfeatured;
    }
}
