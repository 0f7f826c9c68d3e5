/*
 * Holds a name, a signing type and a signature string. The Parcel wrapper writes and reads these
 * private fields by name, so renaming a field breaks unparceling at run time.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class Signatures {
    private String Name;

    private String SignType;

    private String Signature;

    public void setName(String name) {
        Name = name;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getName() {
        return Name;
    }

    public String getSignType() {
        return SignType;
    }

    public String getSignature() {
        return Signature;
    }
}
