/*
 * Wraps a single list of PickOrder; the PickOrders field holds whatever list reference the setter
 * received, null included.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PickOrders {

    private List<PickOrder> PickOrders;

    public void setPickOrders(List<com.galrivex.nzs.dto.PickOrder> pickOrders) {
        PickOrders = pickOrders;
    }

    public List<PickOrder> getPickOrders() {
        return PickOrders;
    }


}
