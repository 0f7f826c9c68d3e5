/*
 * Parcelable data holder that keeps one OrderItem in cart_item; its accessors store and return it
 * unchanged.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class ReceiptedOrderItem {
    private OrderItem cart_item;

    public void setCart_item(OrderItem cart_item) {
        this.cart_item = cart_item;
    }

    public OrderItem getCart_item() {
        return cart_item;
    }
}
