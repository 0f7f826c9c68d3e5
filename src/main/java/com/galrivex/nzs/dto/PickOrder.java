/*
 * Holds a customer number, customer name and order number as strings, with setters and getters.
 * Parceler copies the private fields by their capitalised names rather than through these methods,
 * and it rebuilds the object with the implicit no-argument constructor.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PickOrder {

    private String CustomerNumber;
    private String OrderNumber;
    private String CustomerName;

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }


    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getCustomerName() {
        return CustomerName;
    }
}
