/*
 * Holds a login email and password as plain strings with unchecked setters.
 * LoginRequest$$Parcelable reaches these fields by the exact names Email and Password.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class LoginRequest {

    private String Email, Password;

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getEmail() {

        return Email;
    }

    public String getPassword() {
        return Password;
    }
}
