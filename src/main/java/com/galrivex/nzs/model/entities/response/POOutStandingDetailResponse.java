/*
 * Parceler-marked response holding outstanding and receipted lists on top of BaseServerResponse
 * fields; the setters store and the getters return the given list references.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Outstanding;
import com.galrivex.nzs.dto.Receipted;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class POOutStandingDetailResponse extends BaseServerResponse {

    /**
     * These names are read by reflection in the parcel wrapper, so renaming them requires updating
     * its strings.
     */
    private List<Outstanding> Outstanding;
    private List<Receipted> Receipted;

    public void setOutstanding(List<Outstanding> Outstanding) {
        this.Outstanding = Outstanding;
    }

    public void setReceipted(List<Receipted> Receipted) {
        this.Receipted = Receipted;
    }

    public List<Outstanding> getOutstanding() {
        return Outstanding;
    }

    public List<Receipted> getReceipted() {
        return Receipted;
    }
}
