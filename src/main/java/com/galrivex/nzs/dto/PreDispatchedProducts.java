/*
 * Holds a list of PreDispatchedOrderItem in DrpProducts, exposed through a plain getter and setter
 * that pass the list itself.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PreDispatchedProducts {

    private List<PreDispatchedOrderItem> DrpProducts;

    public void setDrpProducts(List<PreDispatchedOrderItem> drpProducts) {
        DrpProducts = drpProducts;
    }

    public List<PreDispatchedOrderItem> getDrpProducts() {
        return DrpProducts;
    }
}
