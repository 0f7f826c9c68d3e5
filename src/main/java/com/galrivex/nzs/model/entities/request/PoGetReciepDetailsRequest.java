/*
 * Holds a receipt-details request made of a PoNumbers value, a user email, a user code and a
 * vendor code. @Parcel pairs it with a wrapper that moves these fields, by name, through an
 * Android Parcel.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.PoNumbers;

import org.parceler.Parcel;

@Parcel
public class PoGetReciepDetailsRequest {
    /**
     * The wrapper rebuilds this object with new and then sets its fields by name. Keeping a
     * no-argument constructor and these exact field names is required.
     */
    private PoNumbers poNumbers;

    private String userEmail;
    private String userCode;
    private String vendorCode;
    public void setPoNumbers(PoNumbers poNumbers) {
        this.poNumbers = poNumbers;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public PoNumbers getPoNumbers() {
        return poNumbers;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVendorCode() {
        return vendorCode;
    }
}
