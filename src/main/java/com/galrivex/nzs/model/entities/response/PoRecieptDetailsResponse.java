/*
 * Response model adding a PoDetails list to the BaseServerResponse fields; @Parcel lets Parceler
 * pass it through Android Parcels.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.PoDetails;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PoRecieptDetailsResponse extends BaseServerResponse {

    /**
     * Kept null or empty as given; parceling preserves the difference.
     */
    private List<PoDetails> PoDetails;

    public void setPoDetails(List<PoDetails> poDetails) {
        PoDetails = poDetails;
    }

    public List<PoDetails> getPoDetails() {
        return PoDetails;
    }
}
