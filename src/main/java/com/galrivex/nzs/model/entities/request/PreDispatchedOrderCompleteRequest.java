/*
 * Holds five values that travel together through an Android Parcel: password, print, a nested
 * PreDispatchedProducts drp, userEmail and drpOrderNo. Each has a plain getter and setter. Its
 * wrapper writes and reads them in that order.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.PreDispatchedProducts;

import org.parceler.Parcel;

/**
 * to handle the pre dispatched order complete request
 */
@Parcel
public class PreDispatchedOrderCompleteRequest {
    /**
     * The wrapper creates this object with new and then sets these fields by name. The no-argument
     * constructor and these field names must stay in place for that to work.
     */
    private String password;
    private String print;
    private PreDispatchedProducts drp;
    private String userEmail;
    private String drpOrderNo;

    public String getDrpOrderNo() {
        return drpOrderNo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getPassword() {
        return password;
    }

    public String getPrint() {
        return print;
    }

    public PreDispatchedProducts getDrp() {
        return drp;
    }

    public void setDrpOrderNo(String drpOrderNo) {
        this.drpOrderNo = drpOrderNo;
    }

    public void setDrp(PreDispatchedProducts drp) {
        this.drp = drp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
