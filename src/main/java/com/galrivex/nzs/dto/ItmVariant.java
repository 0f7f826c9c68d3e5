/*
 * Holds one variant's size, colour, colour hex value, code, two bins, price, web id and a selected
 * flag. The fields are public and also have setters and getters.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * ItmVariant$$Parcelable reads and writes these public fields directly and creates instances with
 * the implicit no-argument constructor. Adding, removing or reordering fields therefore changes
 * the parcel format, and that class must be changed to match.
 */
@Parcel
public class ItmVariant {

    public String Size;
    public String Colour;
    public String CodeOvr;
    public String Bin1;
    public String Bin2;
    public String Price;
    public String ColourHexValue;
    /**
     * The field and its getter share the name isSelected; the setter is setSelected.
     */
    public boolean isSelected;
    public String VariantWebId;

    public void setBin1(String bin1) {
        Bin1 = bin1;
    }

    public void setBin2(String bin2) {
        Bin2 = bin2;
    }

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

    /**
     * Only this flag is boolean; all other values are kept as unparsed strings, so Price is text
     * here.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(String size) {
        Size = size;
    }

    public void setVariantWebId(String variantWebId) {
        VariantWebId = variantWebId;
    }

    public String getSize() {
        return Size;
    }

    public String getColour() {
        return Colour;
    }

    public String getCodeOvr() {
        return CodeOvr;
    }

    public String getPrice() {
        return Price;
    }

    public String getColourHexValue() {
        return ColourHexValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getBin1() {
        return Bin1;
    }

    public String getBin2() {
        return Bin2;
    }

    public String getVariantWebId() {
        return VariantWebId;
    }
}
