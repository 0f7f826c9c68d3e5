/*
 * Server response carrying branch contacts in two lists, North and South island, on top of the
 * BaseServerResponse status fields; @Parcel lets Parceler handle it.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ContactNorthIsland;
import com.galrivex.nzs.dto.ContactSouthIsland;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BranchLocationsResponse extends BaseServerResponse {
    /**
     * BranchLocationsResponse$$Parcelable reaches these fields by their exact names, so keep them
     * in step when renaming.
     */
    private List
            <ContactNorthIsland> NorthIsland;
    private List
            <ContactSouthIsland> SouthIsland;

    public void setNorthIsland(List<ContactNorthIsland> northIsland) {
        NorthIsland = northIsland;
    }

    public void setSouthIsland(List<ContactSouthIsland> southIsland) {
        SouthIsland = southIsland;
    }


    public List<ContactNorthIsland> getNorthIsland() {
        return NorthIsland;
    }

    public List<ContactSouthIsland> getSouthIsland() {
        return SouthIsland;
    }

}
