/*
 * Plain holder for five strings, CodeOvr, Colour, ColourHexValue, Price and Size, with a setter
 * and getter for each and no validation or conversion.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoWebIdItmVariants {
    /**
     * PoWebIdItmVariants$$Parcelable.read creates an empty object through this constructor before
     * setting the fields by name.
     */
    public PoWebIdItmVariants() {
    }

    /**
     * These field names appear as string literals in PoWebIdItmVariants$$Parcelable, so renaming
     * one needs the same change there.
     */
    private String CodeOvr;
    private String Colour;
    private String ColourHexValue;
    private String Price;
    private String Size;

    public void setCodeOvr(String codeOvr) {
        CodeOvr = codeOvr;
    }

    public void setColour(String colour) {
        Colour = colour;
    }

    public void setColourHexValue(String colourHexValue) {
        ColourHexValue = colourHexValue;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getCodeOvr() {
        return CodeOvr;
    }

    public String getPrice() {
        return Price;
    }

    public String getSize() {
        return Size;
    }

    public String getColourHexValue() {
        return ColourHexValue;
    }

    public String getColour() {
        return Colour;
    }
}
