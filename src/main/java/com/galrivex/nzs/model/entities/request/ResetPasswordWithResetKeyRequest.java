/*
 * Holds the email, reset key, password and password confirmation strings behind plain setters and
 * getters. The @Parcel annotation lets it move through Android Parcels via
 * ResetPasswordWithResetKeyRequest$$Parcelable.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordWithResetKeyRequest
{
    /**
     * These private fields must keep their exact names because the parcel wrapper reaches them by
     * name string. Nothing here compares Password with ConfirmPassword.
     */
    private String ConfirmPassword;
    private String Email;
    private String Password;
    private String ResetKey;

    public void setConfirmPassword(String value){ this.ConfirmPassword = value; }
    public void setEmail(String value){ this.Email = value; }
    public void setPassword(String value){ this.Password = value; }
    public void setResetKey(String value){ this.ResetKey = value; }

    public String getEmail(){ return this.Email; }
    public String getPassword(){ return this.Password; }
    public String getConfirmPassword(){ return this.ConfirmPassword; }
    public String getResetKey(){ return this.ResetKey; }

}
