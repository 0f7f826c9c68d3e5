/*
 * Holds a box count and a tracking link for an order, both as plain strings, and the @Parcel
 * annotation lets it pass through an Android Parcel.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OrderTrackingDetail {

    /**
     * A string rather than a number, so it is stored and parcelled exactly as given, without
     * parsing.
     */
    private String NumberOfBoxes;

    private String TrackingURL;

    public void setNumberOfBoxes(String NumberOfBoxes) {
        this.NumberOfBoxes = NumberOfBoxes;
    }

    public void setTrackingURL(String TrackingURL) {
        this.TrackingURL = TrackingURL;
    }

    public String getTrackingURL() {
        return this.TrackingURL;
    }

    public String getNumberOfBoxes() {
        return this.NumberOfBoxes;
    }


}
