/*
 * Plain holder for five string values set and read through setters and getters. None are parsed or
 * checked here, so each may be null or any text.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The paired wrapper builds this class with the implicit no-argument constructor and accesses the
 * private fields by name through reflection. Renaming a field or removing that constructor breaks
 * parceling at runtime, not at compile time.
 */
@Parcel
public class ProductListForCatalogRequest {

    private String sequence;
    private String start;
    private String limit;
    private String category;
    private String customerNo;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getCategory() {
        return category;
    }

    public String getStart() {
        return start;
    }

    public String getLimit() {
        return limit;
    }

    public String getSequence() {
        return sequence;
    }

    public String getCustomerNo() {
        return customerNo;
    }
}
