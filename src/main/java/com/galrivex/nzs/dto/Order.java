/*
 * Holds one order's summary as text values plus its list of tracking entries, with plain getters
 * and setters and no checks or conversions. Order$$Parcelable reads and writes these private
 * fields by their exact names and creates instances through the no-argument constructor. Field
 * names and that constructor must therefore stay in step with it.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Order {

    /**
     * Totals, quantities and dates are all kept as Strings; nothing here parses or validates them,
     * so callers must handle null or non-numeric text themselves.
     */
    private String TotalAllocated;
    private String TotalDispatched;
    private String Customer;
    private String DeliveryAddress;
    private String OrderNumber;
    /**
     * May be null; the parcel wrapper keeps null distinct from an empty list.
     */
    private List<OrderTrackingDetail> OrderTracking;
    private String FailedDIFOT;
    private String TotalOutstanding;
    private String CustomerReference;
    private String TotalOrderValue;
    private String TotalPicked;
    private String CreatedDate;
    private String QuantityOrdered;
    private String DueDate;
    /**
     * A String rather than a boolean, and lowercase unlike its neighbours, so the name string in
     * Order$$Parcelable must match this spelling exactly.
     */
    private String hasSignature;
    private String TotalOrderLines;
    private String TotalOrderLinesDispatch;
    private String CurrentDate;

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public void setCustomerReference(String customerReference) {
        CustomerReference = customerReference;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setFailedDIFOT(String failedDIFOT) {
        FailedDIFOT = failedDIFOT;
    }

    public void setHasSignature(String hasSignature) {
        this.hasSignature = hasSignature;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getOrderTracking.
     */
    public void setOrderTracking(List<OrderTrackingDetail> orderTracking) {
        OrderTracking = orderTracking;
    }

    public void setQuantityOrdered(String quantityOrdered) {
        QuantityOrdered = quantityOrdered;
    }

    public void setTotalAllocated(String totalAllocated) {
        TotalAllocated = totalAllocated;
    }

    public void setTotalDispatched(String totalDispatched) {
        TotalDispatched = totalDispatched;
    }

    public void setTotalOrderLines(String totalOrderLines) {
        TotalOrderLines = totalOrderLines;
    }

    public void setTotalOrderLinesDispatch(String totalOrderLinesDispatch) {
        TotalOrderLinesDispatch = totalOrderLinesDispatch;
    }

    public void setTotalOrderValue(String totalOrderValue) {
        TotalOrderValue = totalOrderValue;
    }

    public void setTotalOutstanding(String totalOutstanding) {
        TotalOutstanding = totalOutstanding;
    }

    public void setTotalPicked(String totalPicked) {
        TotalPicked = totalPicked;
    }

    /**
     * Getters return stored values as they are, so a field never set or never parcelled returns
     * null.
     */
    public String getCustomer() {
        return Customer;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getTotalOutstanding() {
        return TotalOutstanding;
    }

    public String getTotalAllocated() {
        return TotalAllocated;
    }

    public String getTotalPicked() {
        return TotalPicked;
    }

    public String getTotalOrderValue() {
        return TotalOrderValue;
    }

    public String getTotalOrderLines() {
        return TotalOrderLines;
    }

    public String getTotalOrderLinesDispatch() {
        return TotalOrderLinesDispatch;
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

    public String getTotalDispatched() {
        return TotalDispatched;
    }

    public String getCustomerReference() {
        return CustomerReference;
    }

    public String getQuantityOrdered() {
        return QuantityOrdered;
    }

    /**
     * Returns the list object held by this Order, so a caller adding or removing entries changes
     * this order's tracking directly.
     */
    public List<OrderTrackingDetail> getOrderTracking() {
        return OrderTracking;
    }

    public String getHasSignature() {
        return hasSignature;
    }


}
