/*
 * Extends BaseServerResponse with two ResendKeyEmailInfo values, each with a plain getter and
 * setter; @Parcel makes both parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ResendKeyEmailInfo;

import org.parceler.Parcel;

@Parcel
public class ResendConfirmResponse extends BaseServerResponse {


    /**
     * The wrapper reads and writes these fields by their exact names.
     */
    private ResendKeyEmailInfo info;

    private ResendKeyEmailInfo ResendKeyEmail;

    public void setInfo(ResendKeyEmailInfo info) {
        this.info = info;
    }

    public void setResendKeyEmail(ResendKeyEmailInfo ResendKeyEmail) {
        this.ResendKeyEmail = ResendKeyEmail;
    }

    public ResendKeyEmailInfo getResendKeyEmail(){
        return ResendKeyEmail;
    }

    public ResendKeyEmailInfo getInfo(){
        return info;
    }
}
