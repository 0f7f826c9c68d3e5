/*
 * Model for one received item of a purchase order, holding name, code, quantities, image URL and
 * description as Strings, each with a getter and setter. @Parcel lets Parceler parcel it, and its
 * wrapper uses the no-argument constructor and sets the fields by reflection.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class PoRecieptedResponse {

    private String itemName;
    private String itemCode;
    /**
     * The quantity fields are Strings, so no numeric format or range is checked here.
     */
    private String quantity;
    private String orderedQty;
    private String receiptedQty;
    private String imageUrl;
    private String description;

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

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setReceiptedQty(String receiptedQty) {
        this.receiptedQty = receiptedQty;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOrderedQty() {
        return orderedQty;
    }

    public String getReceiptedQty() {
        return receiptedQty;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Needed by the Parcel wrapper, which creates an empty instance before filling its fields.
     */
    public PoRecieptedResponse() {
    }

    /**
     * Every parameter is a String, so callers that pass them in the wrong position still compile;
     * the order is itemName, itemCode, quantity, orderedQty, receiptedQty, imageUrl, description.
     */
    public PoRecieptedResponse(String itemName, String itemCode, String quantity,String orderedQty,String receiptedQty,String imageUrl,String description) {
        this.itemName = itemName;
        this.itemCode = itemCode;
        this.quantity = quantity;
        this.orderedQty = orderedQty;
        this.receiptedQty = receiptedQty;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
