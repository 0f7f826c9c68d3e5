/*
 * Server response holding a single SignatureStatus on top of the status fields it inherits.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.SignatureStatus;

import org.parceler.Parcel;

@Parcel
public class SignatureResponse extends BaseServerResponse {

    /**
     * Private, so the Parcelable wrapper sets and reads it by name through InjectionUtil.
     */
    private SignatureStatus signatureStatus;

    public void setSignatureStatus(SignatureStatus status) {
        signatureStatus = status;
    }

    public SignatureStatus getSignatureStatus() {
        return signatureStatus;
    }

}
