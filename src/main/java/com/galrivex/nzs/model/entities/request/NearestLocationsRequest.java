/*
 * Carries a latitude and longitude as text, with plain getters and setters and no parsing or range
 * check on either value.
 */
package com.galrivex.nzs.model.entities.request;

/**
 * The coordinates that CartFragment keeps for the nearest-branch lookup.
 */
public class NearestLocationsRequest {

    private String Latitude;
    private String Longitude;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
