/*
 * Carries an order number, a list of OrderItem, a user code and an email, with plain setters and
 * getters, and is parceled by UpdateReceiptProductRequest$$Parcelable under these exact field
 * names.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.OrderItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UpdateReceiptProductRequest {

    private String drporderno;
    /**
     * The setter stores and the getter returns this list by reference, so later changes the caller
     * makes to it appear here.
     */
    private List<OrderItem> cartItems;
    private String userCode;
    private String useremail;

    public void setCartItems(List<OrderItem> cartItems) {
        this.cartItems = cartItems;
    }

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

    public List<OrderItem> getCartItems() {
        return cartItems;
    }

    public String getUserCode() {
        return userCode;
    }
}
