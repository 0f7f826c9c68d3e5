/*
 * Carries one order's header, line and charge values as plain fields, all as text except the
 * boolean IsCourier, with a getter and setter for each field. The @Parcel annotation lets
 * OrderHeaderClass$$Parcelable copy the fields in and out of an Android Parcel by reflection,
 * using the field names exactly as declared. Nothing is computed or checked here. A new instance
 * has every String null and IsCourier false until setters or the parcel reader fill them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderHeaderClass {
    /**
     * Every field from here to Location is a String, including ones named for amounts, quantities
     * and dates such as OrderValue, QtyOrdered, UnitPrice and Date1; nothing parses or validates
     * them, so their format is up to whoever sets them.
     */
    private String Company;
    private String ItemCode;
    private String OrderValue;
    private String Discount;
    private String ChargeDescription;
    private String Customer;
    private String AltCustomerAdd1;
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
    private String PaymentValue;
    private String Date1;
    private String ChargeGST;
    private String PaymentType;
    private String RecordStatus;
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
     * The only non-String field; it defaults to false and is carried in a parcel as the int 1 or
     * 0.
     */
    private boolean IsCourier;

    /**
     * Needed by OrderHeaderClass$$Parcelable.read, which creates an empty instance with it before
     * setting fields; removing it, or adding only constructors with parameters, would break
     * reading.
     */
    public OrderHeaderClass() {
    }

    /**
     * Each setter here assigns its argument directly with no check, so null or empty text is
     * stored as given.
     */
    public void setAltCustomerAdd1(String altCustomerAdd1) {
        this.AltCustomerAdd1 = altCustomerAdd1;
    }

    public void setAltCustomerAdd2(String altCustomerAdd2) {
        this.AltCustomerAdd2 = altCustomerAdd2;
    }

    public void setAltCustomerAdd3(String altCustomerAdd3) {
        this.AltCustomerAdd3 = altCustomerAdd3;
    }

    public void setAltCustomerAdd4(String altCustomerAdd4) {
        this.AltCustomerAdd4 = altCustomerAdd4;
    }

    public void setAltCustomerAdd5(String altCustomerAdd5) {
        this.AltCustomerAdd5 = altCustomerAdd5;
    }

    public void setAltCustomerName(String altCustomerName) {
        this.AltCustomerName = altCustomerName;
    }

    public void setAltCustomerPostcode(String altCustomerPostcode) {
        this.AltCustomerPostcode = altCustomerPostcode;
    }

    public void setChargeCode(String chargeCode) {
        this.ChargeCode = chargeCode;
    }

    public void setChargeDescription(String chargeDescription) {
        this.ChargeDescription = chargeDescription;
    }

    public void setChargeGST(String chargeGST) {
        this.ChargeGST = chargeGST;
    }

    public void setChargeValue(String chargeValue) {
        this.ChargeValue = chargeValue;
    }

    public void setCompany(String company) {
        this.Company = company;
    }

    public void setCustomer(String customer) {
        this.Customer = customer;
    }

    public void setDate1(String date1) {
        this.Date1 = date1;
    }

    public void setDate2(String date2) {
        this.Date2 = date2;
    }

    public void setDeliveryAdd(String deliveryAdd) {
        this.DeliveryAdd = deliveryAdd;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    public void setEnteredUom(String enteredUom) {
        this.EnteredUom = enteredUom;
    }

    public void setFlag1(String flag1) {
        this.Flag1 = flag1;
    }

    public void setFlag2(String flag2) {
        this.Flag2 = flag2;
    }

    /**
     * Takes a primitive boolean, so unlike the String fields this value can never be null.
     */
    public void setIsCourier(boolean isCourier) {
        this.IsCourier = isCourier;
    }

    /**
     * IsQuotation is text, not a boolean like IsCourier; the parcel code writes it with
     * writeString, so any value set here, null included, comes back unchanged.
     */
    public void setIsQuotation(String isQuotation) {
        this.IsQuotation = isQuotation;
    }

    public void setItemCode(String itemCode) {
        this.ItemCode = itemCode;
    }

    public void setLineValue(String lineValue) {
        this.LineValue = lineValue;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public void setNumeric1(String numeric1) {
        this.Numeric1 = numeric1;
    }

    public void setNumeric2(String numeric2) {
        this.Numeric2 = numeric2;
    }

    public void setOrderAcknowledgmentEmail(String orderAcknowledgmentEmail) {
        this.OrderAcknowledgmentEmail = orderAcknowledgmentEmail;
    }

    public void setOrderNoCreated(String orderNoCreated) {
        this.OrderNoCreated = orderNoCreated;
    }

    public void setOrderRef(String orderRef) {
        this.OrderRef = orderRef;
    }

    public void setOrderText(String orderText) {
        this.OrderText = orderText;
    }

    /**
     * Stores the order value as text; any sum or rounding has to be done by the caller after
     * parsing it.
     */
    public void setOrderValue(String orderValue) {
        this.OrderValue = orderValue;
    }

    public void setPaymentType(String paymentType) {
        this.PaymentType = paymentType;
    }

    public void setPaymentValue(String paymentValue) {
        this.PaymentValue = paymentValue;
    }

    public void setQtyOrdered(String qtyOrdered) {
        this.QtyOrdered = qtyOrdered;
    }

    public void setRecordStatus(String recordStatus) {
        this.RecordStatus = recordStatus;
    }

    public void setSalesman(String salesman) {
        this.Salesman = salesman;
    }

    public void setText1(String text1) {
        this.Text1 = text1;
    }

    public void setText2(String text2) {
        this.Text2 = text2;
    }

    public void setUnitPrice(String unitPrice) {
        this.UnitPrice = unitPrice;
    }

    public void setUserEmail(String userEmail) {
        this.UserEmail = userEmail;
    }

    /**
     * Getters return the stored reference as-is; since String is immutable, callers cannot change
     * the field through it.
     */
    public String getCompany() {return Company;
    }

    public String getCustomer() {return Customer;
    }

    public String getDeliveryAdd() { return DeliveryAdd; }

    public String getOrderRef() {return OrderRef;
    }

    public String getLocation() { return Location;
    }

    public String getSalesman() { return Salesman;
    }

    /**
     * Returns the text last passed to setOrderValue or read from a parcel, with no formatting
     * applied.
     */
    public String getOrderValue() { return OrderValue;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    ////  Items ///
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

    public String getAltCustomerPostcode() { return AltCustomerPostcode; }

    public String getItemCode() {
        return ItemCode;
    }

    /**
     * Quantity comes back as a String; callers must parse it before doing arithmetic and handle
     * null when it was never set.
     */
    public String getQtyOrdered() { return QtyOrdered; }

    public String getUnitPrice() { return UnitPrice; }

    public String getLineValue() { return LineValue; }

    public String getDiscount() { return Discount; }

    public String getEnteredUom() { return EnteredUom; }

    public String getChargeCode() { return ChargeCode; }

    public String getChargeValue() { return ChargeValue; }

    public String getChargeGST() { return ChargeGST; }

    public String getChargeDescription() { return ChargeDescription; }


    /**
     * Returns RecordStatus unchanged; nothing in this class sets or reads it on its own.
     */
    public String getRecordStatus() { return RecordStatus; }

    ////  PostData ///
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

    public String getDate1() {
        return Date1;
    }

    public String getDate2() {
        return Date2;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPaymentValue() {
        return PaymentValue;
    }

    /**
     * Boolean getter for IsCourier; it is true only after setIsCourier(true) or after reading a
     * parcel whose stored int is 1.
     */
    public boolean isIsCourier() {
        return IsCourier;
    }
}
