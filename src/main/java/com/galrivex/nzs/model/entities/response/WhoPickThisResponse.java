/*
 * Response model holding a webID and a list of WhoPickUpInfor entries on top of the
 * BaseServerResponse fields; @Parcel lets Parceler copy it through
 * WhoPickThisResponse$$Parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.WhoPickUpInfor;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WhoPickThisResponse extends BaseServerResponse {
    /**
     * The wrapper reads and writes this field through reflection by this exact name.
     */
    private List<WhoPickUpInfor> WhoPickUpInformation ;
    private String webID ;

    public void setWebID(String webID) {
        this.webID = webID;
    }

    public void setWhoPickUpInformation(List<WhoPickUpInfor> whoPickUpInformation) {
        WhoPickUpInformation = whoPickUpInformation;
    }

    public List<WhoPickUpInfor> getWhoPickUpInformation() {
        return WhoPickUpInformation;
    }

    public String getWebID() {
        return webID;
    }
}
