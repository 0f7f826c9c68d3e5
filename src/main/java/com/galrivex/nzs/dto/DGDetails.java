/*
 * Holds thirteen text fields, all null until set, which describe one dangerous-goods entry, with a
 * plain setter and getter for each. The @Parcel annotation pairs it with DGDetails$$Parcelable.
 * That class reads and writes the private fields directly by name, not through these accessors.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * The parcel wrapper reaches these private fields by their exact names, so a field's name and its
 * String type must match what DGDetails$$Parcelable expects.
 */
@Parcel
public class DGDetails {

    private String PackingGroup;
    private String UnitContainer;
    private String FlashPoint;
    private String UNNumber;
    private String MarinePolutant;
    private String HSNO;
    private String ShippingName;
    private String ClassDivision;
    private String Uom;
    private String Packing;
    private String SubRisk;
    private String VolumeWeight;
    private String Authorisation;


    /**
     * The parcel read path creates instances with new DGDetails(), so this no-argument constructor
     * must stay.
     */
    public DGDetails(){
    }

    /**
     * Like each setter here, it stores the value as given, null included, with no checks or
     * trimming.
     */
    public void setAuthorisation(String value) {
        this.Authorisation = value;
    }
    
    public void setClassDivision(String value) {
        this.ClassDivision = value;
    }
    
    public void setFlashPoint(String value) {
        this.FlashPoint = value;
    }
    
    public void setHSNO(String value) {
        this.HSNO = value;
    }
    
    public void setMarinePolutant(String value) {
        this.MarinePolutant = value;
    }
    
    public void setPacking(String value) {
        this.Packing = value;
    }
    
    public void setPackingGroup(String value) {
        this.PackingGroup = value;
    }
    
    public void setShippingName(String value) {
        this.ShippingName = value;
    }
    
    public void setSubRisk(String value) {
        this.SubRisk = value;
    }
    
    public void setUNNumber(String value) {
        this.UNNumber = value;
    }
    
    public void setUnitContainer(String value) {
        this.UnitContainer = value;
    }
    
    public void setUom(String value) {
        this.Uom = value;
    }
    
    public void setVolumeWeight(String value) {
        this.VolumeWeight = value;
    }
    
    public String getShippingName() {
        return this.ShippingName;
    }

    public String getFlashPoint() {
        return this.FlashPoint;
    }

    public String getMarinePolutant() {
        return this.MarinePolutant;
    }

    public String getClassDivision() {
        return this.ClassDivision;
    }

    public String getUNNumber() {
        return this.UNNumber;
    }

    public String getPackingGroup() {
        return this.PackingGroup;
    }

    public String getSubRisk() {
        return this.SubRisk;
    }

    public String getVolumeWeight() {
        return this.VolumeWeight;
    }

    public String getUom() {
        return this.Uom;
    }

    public String getUnitContainer() {
        return this.UnitContainer;
    }

    public String getPacking() {
        return this.Packing;
    }

    public String getAuthorisation() {
        return this.Authorisation;
    }

    public String getHSNO() {
        return this.HSNO;
    }


}
