/*
 * Holds a branch code, customer number, email and a list of item codes, with setters and getters;
 * all are null until set and nothing is checked.
 */
package com.galrivex.nzs.model.entities.request;

import java.util.List;

import org.parceler.Parcel;

/**
 * The wrapper builds instances through the no-arg constructor and reaches each private field by
 * its exact name, so those names must match the strings in GetStockDetailRequest$$Parcelable.
 */
@Parcel
public class GetStockDetailRequest {
    private String BranchCode;
    private String CustomerNumber;
    private String Email;
    private List<String> ItemCode;

    public GetStockDetailRequest() {
    }

    public void setBranchCode(final String branchCode) {
        this.BranchCode = branchCode;
    }

    public void setCustomerNumber(final String customerNumber) {
        this.CustomerNumber = customerNumber;
    }

    public void setEmail(final String email) {
        this.Email = email;
    }

    /**
     * Stores the given list reference as is; changes the caller later makes to that list show
     * through getItemCode.
     */
    public void setItemCode(final List<String> itemCode) {
        this.ItemCode = itemCode;
    }

    public List<String> getItemCode() {
        return this.ItemCode;
    }

    public String getCustomerNumber() {
        return this.CustomerNumber;
    }

    public String getBranchCode() {
        return this.BranchCode;
    }

    public String getEmail() {
        return this.Email;
    }
}
