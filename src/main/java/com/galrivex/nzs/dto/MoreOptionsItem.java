package com.galrivex.nzs.dto;

/**
 * One tile of the More tab grid: its label (matched by text on tap) and its image resource.
 */
public class MoreOptionsItem {

    private String itemName;
    private int itemImage;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemImage() {
        return itemImage;
    }

    public void setItemImage(int itemImage) {
        this.itemImage = itemImage;
    }
}
