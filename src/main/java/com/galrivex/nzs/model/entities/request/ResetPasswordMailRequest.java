/*
 * Holds one string, ResetKeyEmail, and moves through Android Parcels via
 * ResetPasswordMailRequest$$Parcelable.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class ResetPasswordMailRequest
{
    private String ResetKeyEmail;

    public void setResetKeyEmail(String value){ this.ResetKeyEmail = value; }
    public String getResetKeyEmail(){ return this.ResetKeyEmail; }

}
