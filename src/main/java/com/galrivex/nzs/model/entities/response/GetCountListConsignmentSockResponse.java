/*
 * Holds a list of CountListItem entries beside the status, message and flag fields from
 * BaseServerResponse; @Parcel makes it parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.CountListItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GetCountListConsignmentSockResponse extends BaseServerResponse {

    private List<CountListItem> Counts;

    public void setCounts(List<CountListItem> Counts) {
        this.Counts = Counts;
    }

    public List<CountListItem> getCounts() {
        return Counts;
    }
}
