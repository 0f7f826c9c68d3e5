/*
 * Holds courier-charge details from a server response, all as Strings, on top of the status fields
 * inherited from BaseServerResponse. It is marked for Parceler so that
 * CourierChargesResponse$$Parcelable can pass it through an Android Parcel.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

/**
 * CourierChargesResponse$$Parcelable reads and writes these fields by their exact names and
 * creates instances with the implicit no-argument constructor. Renaming a field breaks parcelling,
 * and so does adding a constructor with parameters without also keeping a no-argument one.
 */
@Parcel
public class CourierChargesResponse extends BaseServerResponse {

    /**
     * Values such as Cost, Totkgs and Units are kept as raw text with no parsing or checks. The
     * setters store whatever they receive, null included, so a caller that needs numbers must
     * convert them and handle null or malformed text itself.
     */
    private String Customer, Merchant, Merchctgy, Pgroup, Totprds, Totkgs, Totval, Totspl,
            Units, Method, Shipments, Divcode, City, PostCode, Country, Cost;

    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public String getMerchant() {
        return Merchant;
    }

    public void setMerchant(String merchant) {
        Merchant = merchant;
    }

    public String getMerchctgy() {
        return Merchctgy;
    }

    public void setMerchctgy(String merchctgy) {
        Merchctgy = merchctgy;
    }

    public String getPgroup() {
        return Pgroup;
    }

    public void setPgroup(String pgroup) {
        Pgroup = pgroup;
    }

    public String getTotprds() {
        return Totprds;
    }

    public void setTotprds(String totprds) {
        Totprds = totprds;
    }

    public String getTotkgs() {
        return Totkgs;
    }

    public void setTotkgs(String totkgs) {
        Totkgs = totkgs;
    }

    public String getTotval() {
        return Totval;
    }

    public void setTotval(String totval) {
        Totval = totval;
    }

    public String getTotspl() {
        return Totspl;
    }

    public void setTotspl(String totspl) {
        Totspl = totspl;
    }

    public String getUnits() {
        return Units;
    }

    public void setUnits(String units) {
        Units = units;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public String getShipments() {
        return Shipments;
    }

    public void setShipments(String shipments) {
        Shipments = shipments;
    }

    public String getDivcode() {
        return Divcode;
    }

    public void setDivcode(String divcode) {
        Divcode = divcode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }
}
