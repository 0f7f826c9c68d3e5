/*
 * Holds a whole-order receipt request made of three strings (isPreReceipt, userEmail, userCode)
 * and a list of PoWholeOrderRecieptItems. @Parcel pairs it with a wrapper that writes and rebuilds
 * these fields by name.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.PoWholeOrderRecieptItems;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PoWholeOrdereRecieptRequest {
    /**
     * isPreReceipt is stored as a String, so no boolean conversion happens here or in the wrapper.
     */
    private String isPreReceipt;
    private String userEmail;
    private String userCode;
    /**
     * A null list and an empty list are kept apart through a parcel round trip.
     */
    private List<PoWholeOrderRecieptItems> poItems;

    public void setIsPreReceipt(String isPreReceipt) {
        this.isPreReceipt = isPreReceipt;
    }

    public void setPoItems(List<PoWholeOrderRecieptItems> poItems) {
        this.poItems = poItems;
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

    public String getIsPreReceipt() {
        return isPreReceipt;
    }

    public String getUserCode() {
        return userCode;
    }

    public List<PoWholeOrderRecieptItems> getPoItems() {
        return poItems;
    }
}
