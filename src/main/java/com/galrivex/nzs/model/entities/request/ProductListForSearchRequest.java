/*
 * Plain holder for five string values with setters and getters and no checks, so each may be null
 * or any text.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The paired wrapper relies on the implicit no-argument constructor and on these exact field
 * names, which it uses as strings through reflection. A rename breaks parceling at runtime only.
 */
@Parcel
public class ProductListForSearchRequest {

    private String sequence;
    private String start;
    private String limit;
    private String keyword;
    private String customerNo;

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getKeyword() {
        return keyword;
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
