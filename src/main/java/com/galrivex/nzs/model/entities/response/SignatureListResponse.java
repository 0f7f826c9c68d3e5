/*
 * Server response holding one Signatures value named Customer, plus the inherited status fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Signatures;

import org.parceler.Parcel;

@Parcel
public class SignatureListResponse extends BaseServerResponse {



    public void setCustomer(Signatures customer) {
        Customer = customer;
    }

    public Signatures getCustomer() {
        return Customer;
    }

    /**
     * Private, so its Parcelable wrapper reaches it by name through InjectionUtil.
     */
    private Signatures Customer;

}
