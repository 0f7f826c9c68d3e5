/*
 * Holds eight string values and, unlike its neighbours, does not extend BaseServerResponse. It is
 * filled through the eight-argument constructor, through the setters, or reflectively by
 * PoOutStandingResponse$$Parcelable, which bypasses both.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class PoOutStandingResponse {
    /**
     * Quantities are kept as strings and never parsed here; any value, null included, is stored
     * unchanged.
     */
    private String itemName, itemCode, description, quantity, orderedQty, outstandingQty, poNo, imageUrl;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderedQty(String orderedQty) {
        this.orderedQty = orderedQty;
    }

    public void setOutstandingQty(String outstandingQty) {
        this.outstandingQty = outstandingQty;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getDescription() {
        return description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOrderedQty() {
        return orderedQty;
    }

    public String getOutstandingQty() {
        return outstandingQty;
    }

    public String getPoNo() {
        return poNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The parcel wrapper's read calls this constructor before setting fields, so it must remain
     * available.
     */
    public PoOutStandingResponse() {}

    /**
     * Arguments follow the field declaration order, itemName through imageUrl, which differs from
     * the order the parcel wrapper uses; the fourth argument, for example, sets quantity.
     */
    public PoOutStandingResponse(String itemName, String itemCode, String description, String quantity, String orderedQty, String outstandingQty, String poNo, String imageUrl) {
        this.itemName = itemName;
        this.itemCode = itemCode;
        this.description = description;
        this.quantity = quantity;
        this.orderedQty = orderedQty;
        this.outstandingQty = outstandingQty;
        this.poNo = poNo;
        this.imageUrl = imageUrl;
    }
}
