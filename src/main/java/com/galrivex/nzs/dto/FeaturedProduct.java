/*
 * Holds five strings that describe a featured product, with a plain setter and getter for each. It
 * is copied through FeaturedProduct$$Parcelable, which needs the no-argument constructor and the
 * exact field names.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class FeaturedProduct {

    private String ItemCode;
    private String Description;
    /**
     * Kept as a String, so any numeric use has to parse it at the point of use.
     */
    private String Price;
    private String ImageUrl;
    private String Name;


    public FeaturedProduct(){
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public void setItemCode(String value) {
        this.ItemCode = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setPrice(String value) {
        this.Price = value;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getPrice() {
        return Price;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }
}
