/*
 * Holds features as a list of strings, an Intro string and technicalSpecifications as one string.
 * ProductSpecification$$Parcelable reads and writes these public fields directly, so renaming one
 * breaks that class at compile time.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductSpecification {

    public List<String> features;
    public String Intro;
    public String technicalSpecifications;

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setTechnicalSpecifications(String technicalSpecifications) {
        this.technicalSpecifications = technicalSpecifications;
    }

    public String getIntro() {
        return Intro;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getTechnicalSpecifications() {
        return technicalSpecifications;
    }
}
