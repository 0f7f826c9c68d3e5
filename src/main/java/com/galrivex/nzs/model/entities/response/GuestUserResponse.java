/*
 * A response holding an email and a password string beside the shared BaseServerResponse fields;
 * @Parcel lets Parceler move it between Android components.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class GuestUserResponse extends BaseServerResponse{

    private String Email;
    private String Password;

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
    }
}
