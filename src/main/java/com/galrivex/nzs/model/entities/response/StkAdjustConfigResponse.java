package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.StkAdjustConfigData;

import org.parceler.Parcel;

/**
 * Reply of stadjust/getstockdata: the reason codes and reference types of a stock adjustment.
 */
@Parcel
public class StkAdjustConfigResponse extends BaseServerResponse {

    private StkAdjustConfigData data;

    public void setData(StkAdjustConfigData data) {
        this.data = data;
    }

    public StkAdjustConfigData getData() {
        return data;
    }
}
