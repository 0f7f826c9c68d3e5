/*
 * Holds one checkout order: customer and location details, delivery and payment type, payment
 * value, courier charge and city, the order total and a list of cart Items. It is a plain bean of
 * private fields with setters and getters that do no checks. The @Parcel annotation marks it for
 * Parceler. OrderDetailCheckout$$Parcelable reads and writes these fields by name through an
 * instance made with the no-argument constructor, so both the names and that constructor must stay
 * as they are.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderDetailCheckout {

    private String company;
    /**
     * The capital letter is part of the name the parcel wrapper matches as "CustomerId", so
     * renaming this field breaks parceling; LocationId below is matched the same way.
     */
    private String CustomerId;
    private String sequence;
    private String paymentType;

    /**
     * Amounts are primitive doubles, so they start at 0.0, cannot be null and are never rounded
     * here.
     */
    private double paymentValue;
    private double courierCharge;

    private String courierCity;
    private double orderValue;
    /**
     * Stored as given, not copied; the getter returns the same list, so callers' changes show
     * here. A null cart survives parceling as null.
     */
    private List<Item> productCart;
    private String deliveryType;
    private String LocationId;
    private String name;
    private String locationName;
    private String locationCity;
    private String locationAddress1;
    private String locationAddress2;

    /**
     * The parcel reader creates an empty object with this constructor and then sets each field.
     */
    public OrderDetailCheckout() {
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCourierCharge(double courierCharge) {
        this.courierCharge = courierCharge;
    }

    public void setCourierCity(String courierCity) {
        this.courierCity = courierCity;
    }

    /**
     * Assigns without this. because the field is spelled with a capital C, unlike the parameter.
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setLocationAddress1(String locationAddress1) {
        this.locationAddress1 = locationAddress1;
    }

    public void setLocationAddress2(String locationAddress2) {
        this.locationAddress2 = locationAddress2;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentValue(double paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setProductCart(List<Item> productCart) {
        this.productCart = productCart;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getSequence() {
        return sequence;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getPaymentValue() {
        return paymentValue;
    }

    public String getCourierCity() {
        return courierCity;
    }

    public double getCourierCharge() {
        return courierCharge;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public List<Item> getProductCart() {
        return productCart;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getName() {
        return name;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public String getLocationAddress1() {
        return locationAddress1;
    }

    public String getLocationAddress2() {
        return locationAddress2;
    }

}
