/*
 * Holds the order number, user code and email of a whole-order receipt request as plain settable
 * strings. WholeOrderReceiptRequest$$Parcelable parcels each one reflectively by these exact field
 * names.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class WholeOrderReceiptRequest {
    private String drporderno;
    private String userCode;
    private String useremail;

    public void setDrporderno(String drporderno) {
        this.drporderno = drporderno;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getDrporderno() {
        return drporderno;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getUserCode() {
        return userCode;
    }
}
