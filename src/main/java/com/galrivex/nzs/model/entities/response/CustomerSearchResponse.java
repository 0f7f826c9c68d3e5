/*
 * Holds a customer search result from the server on top of BaseServerResponse: the search keyword,
 * paging values kept as Strings, and a list of SingleSearchResponse entries. It is marked for
 * Parceler so that it can be parcelled.
 */
package com.galrivex.nzs.model.entities.response;

import java.util.List;

import org.parceler.Parcel;

/**
 * CustomerSearchResponse$$Parcelable sets these fields by their exact names and builds instances
 * with the implicit no-argument constructor.
 */
@Parcel
public class CustomerSearchResponse extends BaseServerResponse {
    private String Keyword;
    private String LastMerchant;
    private String NextIndex;
    private String Sequence;
    /**
     * Both a null list and an empty list survive a parcel round trip unchanged. getCustomer
     * returns the stored list itself, so changes made through it change this response.
     */
    private List<SingleSearchResponse> Customer;

    public String getKeyword() {
        return Keyword;
    }

    public String getLastMerchant() {
        return LastMerchant;
    }

    public String getNextIndex() {
        return NextIndex;
    }

    public String getSequence() {
        return Sequence;
    }

    public List<SingleSearchResponse> getCustomer() {
        return Customer;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setLastMerchant(String lastMerchant) {
        LastMerchant = lastMerchant;
    }

    public void setNextIndex(String nextIndex) {
        NextIndex = nextIndex;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public void setCustomer(List<SingleSearchResponse> customer) {
        Customer = customer;
    }
}
