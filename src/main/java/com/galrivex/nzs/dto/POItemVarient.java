/*
 * Holds seven string attributes of an item variant, with plain getters and setters and no checks
 * or conversions. The @Parcel annotation lets it pass through an Android Parcel.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class POItemVarient {




    private String CodeOvr;

    private String Colour;

    private String Bin1;

    private String Bin2;

    /**
     * Kept as a string, so no numeric parsing or rounding happens here; whatever text is set is
     * returned and parcelled unchanged.
     */
    private String Price;

    private String Size;

    /**
     * Stored as text like the others, with no format check, so callers that parse it must cope
     * with null or malformed values.
     */
    private String ColourHexValue;

    /**
     * Setters accept null and any text alike, and nothing here trims or validates the value.
     */
    public void setBin1(String Bin1) {
        this.Bin1 = Bin1;
    }

    public void setBin2(String Bin2) {
        this.Bin2 = Bin2;
    }

    public void setCodeOvr(String CodeOvr) {
        this.CodeOvr = CodeOvr;
    }

    public void setColour(String Colour) {
        this.Colour = Colour;
    }

    public void setColourHexValue(String ColourHexValue) {
        this.ColourHexValue = ColourHexValue;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public String getBin2() {
        return this.Bin2;
    }


    public String getCodeOvr() {
        return this.CodeOvr;
    }



    public String getBin1() {
        return this.Bin1;
    }



    public String getPrice() {
        return this.Price;
    }



    public String getSize() {
        return this.Size;
    }



    public String getColourHexValue() {
        return this.ColourHexValue;
    }



    public String getColour() {
        return this.Colour;
    }



}
