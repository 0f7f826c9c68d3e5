/*
 * Holds one email string, which LogoutUserRequest$$Parcelable reads and writes by the field name
 * Email.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class LogoutUserRequest {

    private String Email;

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getEmail() {
        return Email;
    }
}
