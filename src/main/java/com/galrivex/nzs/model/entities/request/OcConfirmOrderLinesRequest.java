/*
 * Carries eight string values, each with a setter that stores it unchanged and a getter that
 * returns it. Nothing is validated, so a field that is never set stays null.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class OcConfirmOrderLinesRequest {

    /**
     * The declaration order here does not drive the parcel layout.
     * OcConfirmOrderLinesRequest$$Parcelable reads and writes these fields by name in its own
     * fixed order, starting with password. Renaming a field therefore means changing the string
     * there too.
     */
    private String chargeCode, cartoons, dispatchMode, drpOrderNo, iMVInvoice, password, userEmail, weightUOM;

    public void setCartoons(String cartoons) {
        this.cartoons = cartoons;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void setDrpOrderNo(String drpOrderNo) {
        this.drpOrderNo = drpOrderNo;
    }

    /**
     * The accessor names use IMVInvoice, while the field, and the name the parcel wrapper uses,
     * stay iMVInvoice.
     */
    public void setIMVInvoice(String iMVInvoice) {
        this.iMVInvoice = iMVInvoice;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setWeightUOM(String weightUOM) {
        this.weightUOM = weightUOM;
    }

    public String getDrpOrderNo() {
        return drpOrderNo;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getDispatchMode() {
        return dispatchMode;
    }

    public String getCartoons() {
        return cartoons;
    }

    public String getIMVInvoice() {
        return iMVInvoice;
    }

    public String getWeightUOM() {
        return weightUOM;
    }

    public String getPassword() {
        return password;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
