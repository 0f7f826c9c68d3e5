/*
 * Holds seven strings for a bin maintenance request: three bin values, a stock room code, an
 * email, a user code and a web id. Each has a setter and a getter; each starts as null and is
 * stored without checks.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The wrapper creates instances with the no-arg constructor and reaches the private fields through
 * their exact names, so renaming a field here means the name string for it in
 * GetBinMaintenanceRequest$$Parcelable no longer matches it.
 */
@Parcel
public class GetBinMaintenanceRequest {
    private String bin;
    private String bin1;
    private String bin2;
    private String email;
    private String stockRoomCode;
    private String userCode;
    private String webId;

    public GetBinMaintenanceRequest() {
    }

    public void setBin(final String bin) {
        this.bin = bin;
    }

    public void setBin1(final String bin1) {
        this.bin1 = bin1;
    }

    public void setBin2(final String bin2) {
        this.bin2 = bin2;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setStockRoomCode(final String stockRoomCode) {
        this.stockRoomCode = stockRoomCode;
    }

    public void setUserCode(final String userCode) {
        this.userCode = userCode;
    }

    public void setWebId(final String webId) {
        this.webId = webId;
    }

    public String getEmail() {
        return this.email;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getStockRoomCode() {
        return this.stockRoomCode;
    }

    public String getWebId() {
        return this.webId;
    }

    public String getBin() {
        return this.bin;
    }

    public String getBin1() {
        return this.bin1;
    }

    public String getBin2() {
        return this.bin2;
    }
}
