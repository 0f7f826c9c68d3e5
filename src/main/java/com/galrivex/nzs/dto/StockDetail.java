/*
 * Holds three public strings, StockCount, BranchName and BranchCode, with matching getters and
 * setters; StockDetail$$Parcelable reads and assigns the fields directly.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StockDetail {

    public String StockCount;
    public String BranchName;
    public String BranchCode;

    /**
     * read relies on this no-argument constructor before assigning fields.
     */
    public StockDetail() {
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setStockCount(String stockCount) {
        StockCount = stockCount;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getStockCount() {
        return StockCount;
    }
}
