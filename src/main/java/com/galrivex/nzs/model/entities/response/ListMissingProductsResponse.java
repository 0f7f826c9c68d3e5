/*
 * Base server response extended with an itemList of MissingProductItem entries, marked @Parcel for
 * Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.MissingProductItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ListMissingProductsResponse extends BaseServerResponse {
    /**
     * Reached by the name "itemList" through reflection, so renaming it breaks parcelling.
     */
    private List<MissingProductItem> itemList;

    public void setItemList(List<MissingProductItem> itemList) {
        this.itemList = itemList;
    }

    public List<MissingProductItem> getItemList() {
        return itemList;
    }
}
