/*
 * Describes one counted line item as twelve String fields with plain getters and setters, which
 * CountedItems$$Parcelable copies to and from a Parcel by field name. Quantities, the line number
 * and the counted flag are all text, and nothing in the class converts, compares or validates
 * them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class CountedItems {

    private String Uom;
    private String DG;
    /**
     * Quantities are Strings, so any arithmetic on them needs parsing by the caller, and empty or
     * null values pass through unchanged.
     */
    private String orderedQuantity;
    private String ItmCode;
    private String WebId;
    private String ItmImageSmal;
    private String ZP;
    private String HP;
    private String ItmDescription;
    private String lineNumber;
    private String pickedQuantity;
    /**
     * A String rather than a boolean, so its meaning depends on the text callers put in it.
     */
    private String isCounted;

    /**
     * Each setter assigns its argument directly, accepting null, with no checks.
     */
    public void setDG(String DG) {
        this.DG = DG;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public void setIsCounted(String isCounted) {
        this.isCounted = isCounted;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmImageSmal(String itmImageSmal) {
        ItmImageSmal = itmImageSmal;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setOrderedQuantity(String orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    public void setPickedQuantity(String pickedQuantity) {
        this.pickedQuantity = pickedQuantity;
    }

    public void setUom(String uom) {
        Uom = uom;
    }

    public void setWebId(String webId) {
        WebId = webId;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    /**
     * This no-argument constructor is what the wrapper's read() uses before it fills the fields by
     * reflection.
     */
    public CountedItems() {

    }

    public String getUom() {
        return Uom;
    }

    public String getDG() {
        return DG;
    }

    public String getOrderedQuantity() {
        return orderedQuantity;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getWebId() {
        return WebId;
    }

    public String getItmImageSmal() {
        return ItmImageSmal;
    }

    public String getZP() {
        return ZP;
    }

    public String getHP() {
        return HP;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getPickedQuantity() {
        return pickedQuantity;
    }

    public String getIsCounted() {
        return isCounted;
    }


}
