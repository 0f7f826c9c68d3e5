/*
 * Holds the four strings of a set-new-barcode request. Setters fill them, and
 * SetNewBarcodeRequest$$Parcelable moves them through a Parcel by reading and writing the private
 * fields by name.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The parcel reader creates instances with new SetNewBarcodeRequest(), so this class must keep a
 * no-argument constructor.
 */
@Parcel
public class SetNewBarcodeRequest {
    private String userEmail;
    private String itemCode;
    private String barcode;
    private String userCode;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getUserCode() {
        return userCode;
    }
}
