/*
 * Carries the six strings of a signature submission. Setters fill them, and
 * SignatureRequest$$Parcelable copies the private fields in and out of a Parcel by name.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * read in the parcel wrapper builds this class with new SignatureRequest(), so a no-argument
 * constructor has to remain available.
 */
@Parcel
public class SignatureRequest {
    private String orderNo;
    private String signature;
    private String signatureType;
    private String userEmail;
    /**
     * Held as a String rather than a boolean, and the wrapper moves it with writeString and
     * readString. Any change of type here must be matched in both wrapper methods.
     */
    private String isOrderNo;
    private String customerName;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIsOrderNo(String isOrderNo) {
        this.isOrderNo = isOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getIsOrderNo() {
        return isOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public String getSignature() {
        return signature;
    }
}
