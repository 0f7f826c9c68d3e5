/*
 * Holds three courier-charge values as strings, each set and read by its own accessor. Its wrapper
 * reaches these private fields by name in the order TotalValue, DeliverySequence, MerchantID.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class CourierChargesRequest {

    private String MerchantID;
    private String TotalValue;
    private String DeliverySequence;

    public void setDeliverySequence(String DeliverySequence) {this.DeliverySequence = DeliverySequence;}

    public void setMerchantID(String MerchantID) {this.MerchantID = MerchantID;}

    public void setTotalValue(String TotalValue) {this.TotalValue = TotalValue;}

    public String getMerchantID() {
        return MerchantID;
    }

    public String getTotalValue() {
        return TotalValue;
    }

    public String getDeliverySequence() {
        return DeliverySequence;
    }

}
