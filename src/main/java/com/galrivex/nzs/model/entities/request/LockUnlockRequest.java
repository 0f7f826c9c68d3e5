/*
 * Holds three strings and a PoNumbers object for a lock or unlock request. The setters store
 * values unchanged and the getters return them, so any field may be null.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.PoNumbers;

import org.parceler.Parcel;

@Parcel
public class LockUnlockRequest {
    /**
     * LockUnlockRequest$$Parcelable reads and writes these fields by name, so renaming one means
     * changing the matching string there.
     */
    private String lockUnlock, userCode,userEmail ;
    private PoNumbers poNumbers;

    public void setLockUnlock(String lockUnlock) {
        this.lockUnlock = lockUnlock;
    }

    public void setPoNumbers(PoNumbers poNumbers) {
        this.poNumbers = poNumbers;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserEmail(String userEmail){
        this.userEmail = userEmail;
    }

    public String getUserEmail(){
        return userEmail;
    }

    public PoNumbers getPoNumbers() {
        return poNumbers;
    }

    public String getLockUnlock() {
        return lockUnlock;
    }

    public String getUserCode() {
        return userCode;
    }

}
