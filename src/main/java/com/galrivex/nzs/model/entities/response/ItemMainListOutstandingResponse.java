/*
 * A response holding a list of outstanding items and a LastRow string on top of the shared
 * BaseServerResponse fields; @Parcel lets Parceler carry it between Android components.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ItemMainListOutstandingInfo;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ItemMainListOutstandingResponse  extends BaseServerResponse{

    /**
     * Package-private rather than private, so its Parcelable converter in this package reads and
     * writes these fields directly.
     */
    List<ItemMainListOutstandingInfo> Items;
    String LastRow;

    public void setItems(List<ItemMainListOutstandingInfo> items) {
        Items = items;
    }

    public void setLastRow(String lastRow) {
        LastRow = lastRow;
    }

    public List<ItemMainListOutstandingInfo> getItems() {
        return Items;
    }

    public String getLastRow() {
        return LastRow;
    }
}
