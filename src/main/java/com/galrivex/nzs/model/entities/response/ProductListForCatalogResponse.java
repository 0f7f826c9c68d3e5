/*
 * Carries a list of Item objects, an itemsEmpty flag and a nextIndex number on top of the fields
 * inherited from BaseServerResponse, with plain getters and setters. itemsEmpty is stored on its
 * own: setItems does not touch it, so it holds whatever setItemsEmpty last received.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Item;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductListForCatalogResponse extends BaseServerResponse {
    private List<Item> items;
    private boolean itemsEmpty;
    private int nextIndex;

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setItemsEmpty(boolean itemsEmpty) {
        this.itemsEmpty = itemsEmpty;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public boolean isItemsEmpty() {
        return itemsEmpty;
    }
}
