/*
 * Holds one order line as thirteen text values with plain setters and getters and no conversion or
 * validation. OrderDetail$$Parcelable fills these private fields by their exact names after
 * building the object with its implicit no-argument constructor, so field names and that
 * constructor must stay as they are.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderDetail {

    /**
     * Quantities, value and dates are Strings; nothing here parses them, so arithmetic on them
     * needs caller-side conversion and null handling.
     */
    private String OrderValue;
    private String Description;
    private String QuantityAllocated;
    /**
     * Only text is stored here; this class does not load or decode anything from it.
     */
    private String Image;
    private String FailedDIFOT;
    private String QuantityOutstanding;
    private String OrderLine;
    private String QuantityOrdered;
    private String QuantityPicked;
    private String SKU;
    private String QuantityDispatched;
    private String DueDate;
    private String CurrentDate;

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setFailedDIFOT(String failedDIFOT) {
        FailedDIFOT = failedDIFOT;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setOrderLine(String orderLine) {
        OrderLine = orderLine;
    }

    public void setOrderValue(String orderValue) {
        OrderValue = orderValue;
    }

    public void setQuantityAllocated(String quantityAllocated) {
        QuantityAllocated = quantityAllocated;
    }

    public void setQuantityDispatched(String quantityDispatched) {
        QuantityDispatched = quantityDispatched;
    }

    public void setQuantityOrdered(String quantityOrdered) {
        QuantityOrdered = quantityOrdered;
    }

    public void setQuantityOutstanding(String quantityOutstanding) {
        QuantityOutstanding = quantityOutstanding;
    }

    public void setQuantityPicked(String quantityPicked) {
        QuantityPicked = quantityPicked;
    }

    /**
     * Written with this. because the parameter has the same name as the field.
     */
    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    /**
     * Each getter returns the stored String as is, which is null for any field never set.
     */
    public String getOrderLine() {
        return OrderLine;
    }

    public String getSKU() {
        return SKU;
    }

    public String getQuantityOrdered() {
        return QuantityOrdered;
    }

    public String getQuantityOutstanding() {
        return QuantityOutstanding;
    }

    public String getQuantityAllocated() {
        return QuantityAllocated;
    }

    public String getQuantityPicked() {
        return QuantityPicked;
    }

    public String getQuantityDispatched() {
        return QuantityDispatched;
    }

    public String getOrderValue() {
        return OrderValue;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public String getFailedDIFOT() {
        return FailedDIFOT;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

}
