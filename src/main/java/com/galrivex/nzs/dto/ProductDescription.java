/*
 * Describes a product with an Intro string, a Features list of strings and a
 * TechnicalSpecifications list of Spec. The fields are public and ProductDescription$$Parcelable
 * reads them directly, so the getters and setters are not on that path.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductDescription {

    public String Intro;

    public List<String> Features;

    public List<Spec> TechnicalSpecifications;


    public void setFeatures(List<String> features) {
        Features = features;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setTechnicalSpecifications(List<Spec> technicalSpecifications) {
        TechnicalSpecifications = technicalSpecifications;
    }

    public String getIntro() {
        return Intro;
    }

    public List<String> getFeatures() {
        return Features;
    }

    public List<Spec> getTechnicalSpecifications() {
        return TechnicalSpecifications;
    }
}
