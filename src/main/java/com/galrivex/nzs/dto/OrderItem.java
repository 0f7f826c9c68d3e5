package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * A cart line of a goods receipt (GRN/receivedorderitems cartItems): item code as style, quantity as text.
 */
@Parcel
public class OrderItem {

    private String style;
    private String qty;
    private String color;
    private String size;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
