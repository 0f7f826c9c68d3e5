/*
 * Holds four string fields on top of BaseServerResponse. PoOutStandingListResponse$$Parcelable
 * reads and sets them directly rather than through these accessors.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class PoOutStandingListResponse extends BaseServerResponse {
    /**
     * Any of these may be null; the parcel wrapper writes and restores them as they are.
     */
    private String itemName, description, lotNo, expiryDate;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDescription() {
        return description;
    }

    public String getLotNo() {
        return lotNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
