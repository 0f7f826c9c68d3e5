/*
 * Holds six text values for an order confirmation with plain setters and getters and no
 * validation. OrderConfirmationDetails$$Parcelable accesses these private fields by their exact
 * names and builds instances with the implicit no-argument constructor, so renaming a field or
 * removing that constructor breaks parcelling at run time.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderConfirmationDetails {

    /**
     * Weight, volume and the other values are all Strings; nothing here converts them to numbers,
     * and unset fields stay null.
     */
    private String pickingSlipNumber;
    private String immediateInvoice;
    private String customerOrderRef;
    private String orderWeight;
    private String customerName;
    private String orderVolume;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerOrderRef(String customerOrderRef) {
        this.customerOrderRef = customerOrderRef;
    }

    public void setImmediateInvoice(String immediateInvoice) {
        this.immediateInvoice = immediateInvoice;
    }

    public void setOrderVolume(String orderVolume) {
        this.orderVolume = orderVolume;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    public void setPickingSlipNumber(String pickingSlipNumber) {
        this.pickingSlipNumber = pickingSlipNumber;
    }

    public String getPickingSlipNumber() {
        return pickingSlipNumber;
    }

    public String getImmediateInvoice() {
        return immediateInvoice;
    }

    public String getCustomerOrderRef() {
        return customerOrderRef;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderVolume() {
        return orderVolume;
    }
}
