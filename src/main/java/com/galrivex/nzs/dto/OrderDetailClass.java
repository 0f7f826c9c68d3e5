/*
 * Holds one order line as plain text: 37 private String fields covering order, customer, alternate
 * address, item, pricing and charge details, each with a getter and a setter that store and return
 * the value unchanged. Nothing is parsed or validated, so quantities, prices, dates and flags stay
 * strings, and any field is null until set. OrderDetailClass$$Parcelable reads and writes these
 * fields by name through reflection, which ties the declared field names and the no-argument
 * constructor to that class.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * Marks the class for the Parceler library, which carries it across an Android Parcel through
 * OrderDetailClass$$Parcelable.
 */
@Parcel
public class OrderDetailClass {

    /**
     * The capitalized names are what OrderDetailClass$$Parcelable passes to InjectionUtil as
     * string literals, so renaming or retyping any field here has to be repeated in both its write
     * and read lists.
     */
    private String Company;
    private String ItemCode;
    private String OrderValue;
    private String Discount;
    private String ChargeDescription;
    private String Customer;
    private String AltCustomerAdd1;
    /**
     * Amounts such as QtyOrdered are kept as text with no format check; callers comparing or
     * summing them must convert them themselves.
     */
    private String QtyOrdered;
    private String DeliveryAdd;
    private String AltCustomerAdd4;
    private String Date2;
    private String AltCustomerAdd5;
    private String AltCustomerAdd2;
    private String Text2;
    private String AltCustomerAdd3;
    private String Text1;
    private String UserEmail;
    private String Date1;
    private String ChargeGST;
    private String Salesman;
    private String OrderText;
    private String OrderAcknowledgmentEmail;
    private String LineValue;
    private String AltCustomerPostcode;
    private String OrderRef;
    private String Flag1;
    private String AltCustomerName;
    private String Flag2;
    private String EnteredUom;
    private String ChargeCode;
    private String UnitPrice;
    private String ChargeValue;
    private String OrderNoCreated;
    private String IsQuotation;
    private String Numeric2;
    private String Numeric1;
    private String Location;



    /**
     * OrderDetailClass$$Parcelable.read creates an empty instance with this constructor and then
     * fills every field; until then all fields are null.
     */
    public OrderDetailClass(){

    }

    /**
     * Setters assign the argument directly with no trimming or null check, so passing null clears
     * a value and the getter returns exactly what was stored.
     */
    public void setAltCustomerAdd1(String altCustomerAdd1) {
        AltCustomerAdd1 = altCustomerAdd1;
    }

    public void setAltCustomerAdd2(String altCustomerAdd2) {
        AltCustomerAdd2 = altCustomerAdd2;
    }

    public void setAltCustomerAdd3(String altCustomerAdd3) {
        AltCustomerAdd3 = altCustomerAdd3;
    }

    public void setAltCustomerAdd4(String altCustomerAdd4) {
        AltCustomerAdd4 = altCustomerAdd4;
    }

    public void setAltCustomerAdd5(String altCustomerAdd5) {
        AltCustomerAdd5 = altCustomerAdd5;
    }

    public void setAltCustomerName(String altCustomerName) {
        AltCustomerName = altCustomerName;
    }

    public void setAltCustomerPostcode(String altCustomerPostcode) {
        AltCustomerPostcode = altCustomerPostcode;
    }

    public void setChargeCode(String chargeCode) {
        ChargeCode = chargeCode;
    }

    public void setChargeDescription(String chargeDescription) {
        ChargeDescription = chargeDescription;
    }

    public void setChargeGST(String chargeGST) {
        ChargeGST = chargeGST;
    }

    public void setChargeValue(String chargeValue) {
        ChargeValue = chargeValue;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public void setDate1(String date1) {
        Date1 = date1;
    }

    public void setDate2(String date2) {
        Date2 = date2;
    }

    public void setDeliveryAdd(String deliveryAdd) {
        DeliveryAdd = deliveryAdd;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setEnteredUom(String enteredUom) {
        EnteredUom = enteredUom;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    /**
     * IsQuotation, Flag1 and Flag2 hold strings rather than booleans, so which text counts as true
     * is left to the code that reads them.
     */
    public void setIsQuotation(String isQuotation) {
        IsQuotation = isQuotation;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setLineValue(String lineValue) {
        LineValue = lineValue;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setNumeric1(String numeric1) {
        Numeric1 = numeric1;
    }

    public void setNumeric2(String numeric2) {
        Numeric2 = numeric2;
    }

    public void setOrderAcknowledgmentEmail(String orderAcknowledgmentEmail) {
        OrderAcknowledgmentEmail = orderAcknowledgmentEmail;
    }

    public void setOrderNoCreated(String orderNoCreated) {
        OrderNoCreated = orderNoCreated;
    }

    public void setOrderRef(String orderRef) {
        OrderRef = orderRef;
    }

    public void setOrderText(String orderText) {
        OrderText = orderText;
    }

    public void setOrderValue(String orderValue) {
        OrderValue = orderValue;
    }

    public void setQtyOrdered(String qtyOrdered) {
        QtyOrdered = qtyOrdered;
    }

    public void setSalesman(String salesman) {
        Salesman = salesman;
    }

    public void setText1(String text1) {
        Text1 = text1;
    }

    public void setText2(String text2) {
        Text2 = text2;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    /**
     * Getters return the stored reference or null; they are ordered differently from the fields
     * and setters, which has no effect, unlike the fixed field order the Parcelable depends on.
     */
    public String getCompany() {
        return Company;
    }

    public String getCustomer() {
        return Customer;
    }

    public String getDeliveryAdd() {
        return DeliveryAdd;
    }

    public String getOrderRef() {
        return OrderRef;
    }

    public String getLocation() {
        return Location;
    }

    public String getSalesman() {
        return Salesman;
    }

    public String getOrderValue() {
        return OrderValue;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public String getAltCustomerName() {
        return AltCustomerName;
    }

    public String getAltCustomerAdd1() {
        return AltCustomerAdd1;
    }

    public String getAltCustomerAdd2() {
        return AltCustomerAdd2;
    }

    public String getAltCustomerAdd3() {
        return AltCustomerAdd3;
    }

    public String getAltCustomerAdd4() {
        return AltCustomerAdd4;
    }

    public String getAltCustomerAdd5() {
        return AltCustomerAdd5;
    }

    public String getAltCustomerPostcode() {
        return AltCustomerPostcode;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getQtyOrdered() {
        return QtyOrdered;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getLineValue() {
        return LineValue;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getEnteredUom() {
        return EnteredUom;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public String getChargeValue() {
        return ChargeValue;
    }

    public String getChargeGST() {
        return ChargeGST;
    }

    public String getChargeDescription() {
        return ChargeDescription;
    }

    public String getOrderText() {
        return OrderText;
    }

    public String getOrderNoCreated() {
        return OrderNoCreated;
    }

    public String getOrderAcknowledgmentEmail() {
        return OrderAcknowledgmentEmail;
    }

    public String getIsQuotation() {
        return IsQuotation;
    }

    public String getFlag1() {
        return Flag1;
    }

    public String getFlag2() {
        return Flag2;
    }

    public String getText1() {
        return Text1;
    }

    public String getText2() {
        return Text2;
    }

    public String getNumeric1() {
        return Numeric1;
    }

    public String getNumeric2() {
        return Numeric2;
    }

    /**
     * Date1 and Date2 are raw strings, so any date format or time zone handling belongs to the
     * caller.
     */
    public String getDate1() {
        return Date1;
    }

    public String getDate2() {
        return Date2;
    }



}
