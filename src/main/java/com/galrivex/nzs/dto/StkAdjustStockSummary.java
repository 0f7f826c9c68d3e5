/*
 * Holds five String fields, quantity, costUnit, stock, purchase and issue, with plain accessors
 * and no parsing, conversion or checks, so any of them may be null.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class StkAdjustStockSummary {
    /**
     * The Parcelable wrapper uses these names as strings, so renaming a field means updating that
     * wrapper as well.
     */
    private String quantity;
    private String costUnit;
    private String stock;
    private String purchase;
    private String issue;


    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getStock() {
        return stock;
    }
    public String getPurchase(){
        return purchase;
    }
    public String getIssue(){
        return issue;
    }

}
