/*
 * Holds six values, five strings and a list of StockDetail, behind plain getters and setters with
 * no checks; @Parcel lets StockCustomerDetail$$Parcelable copy it through a Parcel by reading and
 * writing these private fields by name.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StockCustomerDetail {

    /**
     * StockCustomerDetail$$Parcelable uses these field names as strings, so renaming any of them
     * must be matched there.
     */
    private List<StockDetail> StockDetails;
    private String CustomerBranch;
    private String CustomerNumber;
    private String ProductCode;
    private String StockTotal;
    private String TotalBranches;

    /**
     * StockCustomerDetail$$Parcelable.read calls this no-argument constructor before filling the
     * fields.
     */
    public StockCustomerDetail() {
    }

    public void setCustomerBranch(String customerBranch) {
        CustomerBranch = customerBranch;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * The list reference is kept as passed; null is allowed and is parceled as the -1 marker.
     */
    public void setStockDetails(List<StockDetail> stockDetails) {
        StockDetails = stockDetails;
    }

    public void setStockTotal(String stockTotal) {
        StockTotal = stockTotal;
    }

    public void setTotalBranches(String totalBranches) {
        TotalBranches = totalBranches;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getStockTotal() {
        return StockTotal;
    }

    public String getCustomerBranch() {
        return CustomerBranch;
    }

    public String getTotalBranches() {
        return TotalBranches;
    }

    public List<StockDetail> getStockDetails() {
        return StockDetails;
    }
}
