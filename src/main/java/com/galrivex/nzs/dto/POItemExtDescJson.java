/*
 * Holds a list of feature strings and a list of POTechnicalSpecifications, with plain getters and
 * setters. The @Parcel annotation lets both lists pass through an Android Parcel.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class POItemExtDescJson {

    private List<String> Features;

    private List<POTechnicalSpecifications> TechnicalSpecifications;

    public void setFeatures(List<String> Features) {
        this.Features = Features;
    }

    public void setTechnicalSpecifications(List<POTechnicalSpecifications> TechnicalSpecifications) {
        this.TechnicalSpecifications = TechnicalSpecifications;
    }

    /**
     * Returns the stored list itself, which may be null; after a parcel round trip null comes back
     * as null and an empty list as an empty ArrayList.
     */
    public List<String> getFeatures() {
        return this.Features;
    }

    public List<POTechnicalSpecifications> getTechnicalSpecifications() {
        return this.TechnicalSpecifications;
    }

}
