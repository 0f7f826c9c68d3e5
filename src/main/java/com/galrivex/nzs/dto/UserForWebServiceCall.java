/*
 * Holds the customer, address and stock-room strings that are sent in a parcel. The Parcelable
 * wrapper sets and reads these fields directly by name, bypassing the setters, while other code
 * uses the plain getters and setters.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class UserForWebServiceCall {

    /**
     * Every field is a String with no validation or default, so each stays null until set or read
     * from a parcel.
     */
    private String DeliverySequence;
    private String CustomerNumber;
    private String InternalFlag;
    private String Email;

    private String CustomerName;
    private String Street1;
    private String Street2;
    private String Suburb;
    /**
     * Unlike the other fields this one starts lower case. The wrapper's name lookup depends on
     * this exact spelling, so any rename has to be made in both places.
     */
    private String city;
    private String PostCode;
    private String StockRoomCode;

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The setters take lower-camel parameter names but assign the capitalised fields through this,
     * so the parameter never shadows the field.
     */
    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.CustomerNumber = customerNumber;
    }

    public void setDeliverySequence(String deliverySequence) {
        this.DeliverySequence = deliverySequence;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setInternalFlag(String internalFlag) {
        this.InternalFlag = internalFlag;
    }

    public void setPostCode(String postCode) {
        this.PostCode = postCode;
    }

    public void setStockRoomCode(String stockRoomCode) {
        this.StockRoomCode = stockRoomCode;
    }

    public void setStreet1(String street1) {
        this.Street1 = street1;
    }

    public void setStreet2(String street2) {
        this.Street2 = street2;
    }

    public void setSuburb(String suburb) {
        this.Suburb = suburb;
    }

    public String getDeliverySequence() {
        return DeliverySequence;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getInternalFlag() {
        return InternalFlag;
    }

    public String getEmail() {
        return Email;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getStreet1() {
        return Street1;
    }

    public String getStreet2() {
        return Street2;
    }

    public String getSuburb() {
        return Suburb;
    }

    public String getCity() {
        return city;
    }

    public String getPostCode() {
        return PostCode;
    }

    public String getStockRoomCode() {
        return StockRoomCode;
    }

}
