/*
 * Groups two lists of StkAdjustConfig, referenceTypes and reasonCode, either of which may be null.
 * The setters store the caller's list itself, so later changes to that list show through the
 * getters.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StkAdjustConfigData {

    private List<StkAdjustConfig> reasonCode;
    private List<StkAdjustConfig> referenceTypes;

    public void setReasonCode(List<StkAdjustConfig> reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReferenceTypes(List<StkAdjustConfig> referenceTypes) {
        this.referenceTypes = referenceTypes;
    }

    public List<StkAdjustConfig> getReferenceTypes() {
        return referenceTypes;
    }

    public List<StkAdjustConfig> getReasonCode() {
        return reasonCode;
    }
}
