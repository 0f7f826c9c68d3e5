/*
 * Holds a colour name and a colour hex value as plain strings. @Parcel lets ItemColor$$Parcelable
 * copy both fields by their exact names, Colour and ColourHexValue.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class ItemColor {

    private String Colour;
    private String ColourHexValue;

    public void setColour(String colour) {
        this.Colour = colour;
    }

    public void setColourHexValue(String colorHexValue) {
        this.ColourHexValue = colorHexValue;
    }

    public String getColour() {
        return this.Colour;
    }

    public String getColourHexValue() {
        return this.ColourHexValue;
    }
}
