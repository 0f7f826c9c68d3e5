/*
 * Holds one string, ResendKeyEmail, and travels through Android Parcels via
 * ResendConfirmRequest$$Parcelable.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class ResendConfirmRequest
{
    private String ResendKeyEmail;
    public void setResendKeyEmail(String value){ this.ResendKeyEmail = value; }
    public String getResendKeyEmail(){ return this.ResendKeyEmail; }
}
