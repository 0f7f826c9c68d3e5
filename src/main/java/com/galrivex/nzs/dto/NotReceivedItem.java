/*
 * Holds one item line as seventeen String fields with a plain setter and getter for each. No
 * method checks or converts a value, so quantities and flags such as isCounted stay text, and any
 * parsing is left to callers. The @Parcel annotation ties the class to
 * NotReceivedItem$$Parcelable, which builds it with the implicit no-argument constructor and fills
 * the private fields by name without going through these setters.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class NotReceivedItem
{
    /**
     * Setters store the string as given, null included; nothing keeps related quantities
     * consistent with one another.
     */
    public void setConfirmQuantity(String s)
    {
        confirmQuantity = s;
    }

    public void setCountedQuantity(String s)
    {
        countedQuantity = s;
    }

    public void setDG(String s)
    {
        DG = s;
    }

    public void setHP(String s)
    {
        HP = s;
    }

    public void setIsCounted(String s)
    {
        isCounted = s;
    }

    public void setIsCountedQuantityUpdated(String s)
    {
        isCountedQuantityUpdated = s;
    }

    public void setItmCode(String s)
    {
        ItmCode = s;
    }

    public void setItmDescription(String s)
    {
        ItmDescription = s;
    }

    public void setItmImageSmal(String s)
    {
        ItmImageSmal = s;
    }

    public void setLineNumber(String s)
    {
        lineNumber = s;
    }

    public void setOrderedQuantity(String s)
    {
        orderedQuantity = s;
    }

    public void setPickedQuantity(String s)
    {
        pickedQuantity = s;
    }

    public void setReceivedQuantity(String s)
    {
        receivedQuantity = s;
    }

    public void setUom(String s)
    {
        Uom = s;
    }

    public void setUpdatedTotalQuantity(String s)
    {
        updatedTotalQuantity = s;
    }

    public void setWebId(String s)
    {
        WebId = s;
    }

    public void setZP(String s)
    {
        ZP = s;
    }

    /**
     * These names are spelled as strings in NotReceivedItem$$Parcelable, so renaming one here
     * without the matching string there fails only when the item is parcelled; a new field needs a
     * write and a read line there at the same position.
     */
    private String DG;
    private String HP;
    private String ItmCode;
    private String ItmDescription;
    private String ItmImageSmal;
    private String Uom;
    private String WebId;
    private String ZP;
    private String confirmQuantity;
    private String countedQuantity;
    private String isCounted;
    private String isCountedQuantityUpdated;
    private String lineNumber;
    private String orderedQuantity;
    private String pickedQuantity;
    private String receivedQuantity;
    private String updatedTotalQuantity;



    public String getItmCode()
    {
        return ItmCode;
    }

    public String getUom()
    {
        return Uom;
    }

    public String getDG()
    {
        return DG;
    }

    public String getZP()
    {
        return ZP;
    }

    public String getHP()
    {
        return HP;
    }

    public String getItmDescription()
    {
        return ItmDescription;
    }

    public String getItmImageSmal()
    {
        return ItmImageSmal;
    }

    public String getOrderedQuantity()
    {
        return orderedQuantity;
    }

    public String getReceivedQuantity()
    {
        return receivedQuantity;
    }

    public String getConfirmQuantity()
    {
        return confirmQuantity;
    }

    public String getWebId()
    {
        return WebId;
    }

    /**
     * Returns the flag as the stored string, not a boolean, so a caller compares the text itself.
     */
    public String getIsCountedQuantityUpdated()
    {
        return isCountedQuantityUpdated;
    }

    public String getCountedQuantity()
    {
        return countedQuantity;
    }

    public String getUpdatedTotalQuantity()
    {
        return updatedTotalQuantity;
    }

    public String getIsCounted()
    {
        return isCounted;
    }

    public String getLineNumber()
    {
        return lineNumber;
    }

    public String getPickedQuantity()
    {
        return pickedQuantity;
    }



}
