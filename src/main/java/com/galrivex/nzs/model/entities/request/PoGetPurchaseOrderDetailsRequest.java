/*
 * Holds a purchase-order details request made of a PoNumbers value and a user email. Its @Parcel
 * annotation pairs it with a wrapper that writes its fields to an Android Parcel and rebuilds
 * them.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.PoNumbers;

import org.parceler.Parcel;

@Parcel
public class PoGetPurchaseOrderDetailsRequest {
    private PoNumbers poNumbers;
    private String userEmail;

    public void setPoNumbers(PoNumbers poNumbers) {
        this.poNumbers = poNumbers;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public PoNumbers getPoNumbers() {
        return poNumbers;
    }
}
