/*
 * Response holding a list of NearestLocation plus the fields it inherits, marked @Parcel so that
 * NearestLocationsResponse$$Parcelable can copy it.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.NearestLocation;

import java.util.List;

import org.parceler.Parcel;

@Parcel

public class NearestLocationsResponse extends BaseServerResponse {
    private List<NearestLocation> NearestLocations;

    public void setNearestLocations(List<NearestLocation> NearestLocations) {
        this.NearestLocations = NearestLocations;
    }

    public List<NearestLocation> getNearestLocations() {
        return NearestLocations;
    }
}
