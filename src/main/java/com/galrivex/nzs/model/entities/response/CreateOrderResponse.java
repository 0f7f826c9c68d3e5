/*
 * Holds the String fields of a create-order server response on top of BaseServerResponse. It is
 * marked for Parceler so that CreateOrderResponse$$Parcelable can copy it through a Parcel.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class CreateOrderResponse extends BaseServerResponse {

    /**
     * CreateOrderResponse$$Parcelable finds these fields by their exact names, so renaming one
     * breaks parcelling. The setters store any value, null included.
     */
    private String MerchantReference, AmountInput, ReturnUrl, EmailAddress, TransactionID;

    public String getMerchantReference() {
        return MerchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        MerchantReference = merchantReference;
    }

    public String getAmountInput() {
        return AmountInput;
    }

    public void setAmountInput(String amountInput) {
        AmountInput = amountInput;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }
}
