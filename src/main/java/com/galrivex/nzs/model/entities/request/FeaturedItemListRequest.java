/*
 * Holds a contract number, customer number and industry code as plain strings with setters and
 * getters; all start as null and nothing is checked.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The wrapper builds this class through the no-arg constructor and reads and writes
 * contractNumber, customerNumber and industryCode by those exact names.
 */
@Parcel
public class FeaturedItemListRequest {
    private String contractNumber;
    private String customerNumber;
    private String industryCode;

    public FeaturedItemListRequest() {
    }

    public void setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCustomerNumber(final String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setIndustryCode(final String industryCode) {
        this.industryCode = industryCode;
    }

    public String getCustomerNumber() {
        return this.customerNumber;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public String getIndustryCode() {
        return this.industryCode;
    }
}
