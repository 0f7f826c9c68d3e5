/*
 * Holds one Item on top of the BaseServerResponse fields, and its wrapper reads and writes it by
 * the field name receivedProductItem.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Item;

import org.parceler.Parcel;

@Parcel
public class ReceivedProductItemResponse extends BaseServerResponse {
    private Item receivedProductItem;

    public void setReceivedProductItem(Item receivedProductItem) {
        this.receivedProductItem = receivedProductItem;
    }

    public Item getReceivedProductItem() {
        return receivedProductItem;
    }
}
