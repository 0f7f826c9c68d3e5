/*
 * Holds a single customer order reference string, and the @Parcel annotation lets it be passed
 * through an Android Parcel.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderReferance {




    private String CustomerOrderRef;





    public void setCustomerOrderRef(String CustomerOrderRef) {
        this.CustomerOrderRef = CustomerOrderRef;
    }



    public String getCustomerOrderRef() {
        return this.CustomerOrderRef;
    }

}
