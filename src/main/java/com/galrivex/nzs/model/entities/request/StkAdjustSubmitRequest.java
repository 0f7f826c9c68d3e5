/*
 * Holds the fields of a StkAdjust submission: ten strings, including quantities kept as text, and
 * a list of LotItem entries. Setters and getters expose each field, and
 * StkAdjustSubmitRequest$$Parcelable moves the private fields through a Parcel by name.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.LotItem;

import java.util.List;

import org.parceler.Parcel;

/**
 * read in the parcel wrapper calls new StkAdjustSubmitRequest(), so this class must keep a
 * no-argument constructor.
 */
@Parcel
public class StkAdjustSubmitRequest {
    private String email;
    private String userCode;
    private String webId;
    private String stkrCode;
    private String reference;
    private String referenceTypeId;
    private String reasonCodeId;
    private String narrative;
    /**
     * signQty and movementQty are Strings; nothing here parses or checks them as numbers.
     */
    private String signQty;
    private String movementQty;
    /**
     * Null and an empty list are different states here, and the parcel wrapper keeps them apart by
     * writing -1 or 0 as the count.
     */
    private List<LotItem> lotData;

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request and
     * in anything parcelled from it.
     */
    public void setLotData(List<LotItem> lotData) {
        this.lotData = lotData;
    }

    public void setMovementQty(String movementQty) {
        this.movementQty = movementQty;
    }

    public void setNarrative(String narrative) {
        this.narrative = narrative;
    }

    public void setReasonCodeId(String reasonCodeId) {
        this.reasonCodeId = reasonCodeId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReferenceTypeId(String referenceTypeId) {
        this.referenceTypeId = referenceTypeId;
    }

    public void setSignQty(String signQty) {
        this.signQty = signQty;
    }

    public void setStkrCode(String stkrCode) {
        this.stkrCode = stkrCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getEmail() {
        return email;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWebId() {
        return webId;
    }

    public String getStkrCode() {
        return stkrCode;
    }

    public String getReference() {
        return reference;
    }

    public String getReferenceTypeId() {
        return referenceTypeId;
    }

    public String getReasonCodeId() {
        return reasonCodeId;
    }

    public String getNarrative() {
        return narrative;
    }

    public String getSignQty() {
        return signQty;
    }

    public String getMovementQty() {
        return movementQty;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this request's
     * contents.
     */
    public List<LotItem> getLotData() {
        return lotData;
    }
}
