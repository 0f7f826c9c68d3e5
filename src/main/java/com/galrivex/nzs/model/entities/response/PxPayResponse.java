/*
 * Holds five string fields on top of the shared BaseServerResponse fields, with plain getters and
 * setters. Its Parcelable wrapper reads and writes these private fields by name and builds
 * instances with the implicit no-argument constructor. Renaming a field, or declaring only
 * constructors that take arguments, therefore breaks parceling.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class PxPayResponse extends BaseServerResponse {
    private String AmountInput;
    private String EmailAddress;
    private String MerchantReference;
    private String ReturnUrl;
    private String TransactionID;

    public void setAmountInput(String value) {
        this.AmountInput = value;
    }

    public void setEmailAddress(String value) {
        this.EmailAddress = value;
    }

    public void setMerchantReference(String value) {
        this.MerchantReference = value;
    }

    public void setReturnUrl(String value) {
        this.ReturnUrl = value;
    }

    public void setTransactionID(String value) {
        this.TransactionID = value;
    }

    public String getAmountInput() {
        return AmountInput;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getMerchantReference() {
        return MerchantReference;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public String getTransactionID() {
        return TransactionID;
    }
}
