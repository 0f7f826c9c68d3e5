/*
 * Carries one nullable list of feature strings with a setter and a getter.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ItmExtDescJson {

    private List<String> Features;
    public void setFeatures(List<String> features) {
        Features = features;
    }
    public List<String> getFeatures() {
        return Features;
    }
}
