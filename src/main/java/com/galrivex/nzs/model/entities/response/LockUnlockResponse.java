/*
 * Base server response extended with a PoDetails list of LockUnlockItem, marked @Parcel for
 * Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.LockUnlockItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LockUnlockResponse extends BaseServerResponse {
    /**
     * Read and written reflectively under the name "PoDetails", so the field name is part of the
     * parcel format.
     */
    private List<LockUnlockItem> PoDetails;

    public void setPoDetails(List<LockUnlockItem> poDetails) {
        this.PoDetails = poDetails;
    }

    public List<LockUnlockItem> getPoDetails() {
        return PoDetails;
    }
}
