/*
 * Holds webID and Qty as strings; the @Parcel annotation pairs it with a wrapper that copies both
 * fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PreDispatchedOrderItem {

    private String webID;
    private String Qty;

    public void setQty(String qty) {
        Qty = qty;
    }

    public void setWebID(String webID) {
        this.webID = webID;
    }

    public String getWebID() {
        return webID;
    }

    public String getQty() {
        return Qty;
    }


}
