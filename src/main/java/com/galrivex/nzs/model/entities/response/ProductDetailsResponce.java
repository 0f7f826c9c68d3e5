/*
 * Holds a product-details response as four public fields, success, message, SlipsThatContains and
 * ItemData, with plain getters and setters that assign and return values without copying or
 * checking them. The @Parcel marker pairs it with ProductDetailsResponce$$Parcelable, which reads
 * and writes these fields directly.
 */
package com.galrivex.nzs.model.entities.response;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductDetailsResponce {

    public String success;
    public String message;
    public List<SlipsThatContainProDetails> SlipsThatContains;
    public ItemDataProDetails ItemData;

    public void setItemData(ItemDataProDetails ItemData) {
        this.ItemData = ItemData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSlipsThatContains(List<SlipsThatContainProDetails> SlipsThatContains) {
        this.SlipsThatContains = SlipsThatContains;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SlipsThatContainProDetails> getSlipsThatContains() {
        return SlipsThatContains;
    }

    public ItemDataProDetails getItemData() {
        return ItemData;
    }
}
