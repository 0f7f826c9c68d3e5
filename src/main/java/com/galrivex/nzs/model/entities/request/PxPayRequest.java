/*
 * Holds the five string values of a payment request behind plain setters and getters. The @Parcel
 * annotation lets it travel through Android Parcels via PxPayRequest$$Parcelable.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class PxPayRequest
{
    /**
     * These private fields must keep their exact names, because PxPayRequest$$Parcelable reads and
     * writes them by name string through InjectionUtil.
     */
    private String AmountInput;
    private String EmailAddress;
    private String MerchantReference;
    private String ReturnUrl;
    private String TransactionID;

    public void setAmountInput(String value){ this.AmountInput = value; }
    public void setEmailAddress(String value){ this.EmailAddress = value; }
    public void setMerchantReference(String value){ this.MerchantReference = value; }
    public void setReturnUrl(String value){ this.ReturnUrl = value; }
    public void setTransactionID(String value){ this.TransactionID = value; }

    public String getAmountInput(){ return this.AmountInput; }
    public String getEmailAddress(){ return this.EmailAddress; }
    public String getMerchantReference(){ return this.MerchantReference; }
    public String getReturnUrl(){ return this.ReturnUrl; }
    public String getTransactionID(){ return this.TransactionID; }
}
