/*
 * Response model adding a PoReceive list of PoReceiveItem to BaseServerResponse; its parcel
 * wrapper reads and writes PoReceive directly, bypassing these accessors.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.PoReceiveItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class POWholeOrderReceiptResponse extends BaseServerResponse {
    private List<PoReceiveItem> PoReceive;

    public void setPoReceive(List<PoReceiveItem> poreceive) {
        this.PoReceive = poreceive;
    }

    public List<PoReceiveItem> getPoReceive() {
        return PoReceive;
    }
}
