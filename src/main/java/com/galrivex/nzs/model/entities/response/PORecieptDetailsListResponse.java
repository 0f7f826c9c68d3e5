/*
 * A server response that carries a list of PoRecieptDetailsResponse items and a separate
 * itemsEmpty flag on top of the inherited BaseServerResponse fields, marked @Parcel so it can
 * travel in an Android Parcel.
 */
package com.galrivex.nzs.model.entities.response;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PORecieptDetailsListResponse extends BaseServerResponse {
    private List<PoRecieptDetailsResponse> items;
    /**
     * Nothing in this class keeps this flag in step with items; each is set on its own.
     */
    private boolean itemsEmpty;

    public List<PoRecieptDetailsResponse> getItems() {
        return items;
    }

    public void setItems(List<PoRecieptDetailsResponse> items) {
        this.items = items;
    }

    public boolean isItemsEmpty() {
        return itemsEmpty;
    }

    public void setItemsEmpty(boolean itemsEmpty) {
        this.itemsEmpty = itemsEmpty;
    }
}
