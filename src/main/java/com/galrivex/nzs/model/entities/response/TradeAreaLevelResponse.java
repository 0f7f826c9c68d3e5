/*
 * Server response carrying a list of TradeAreaLevel items in data, alongside the status fields
 * inherited from BaseServerResponse.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.TradeAreaLevel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TradeAreaLevelResponse extends BaseServerResponse {
    /**
     * The wrapper reads and writes this field by the name data, so the two must agree; null and
     * empty stay distinct when parceled.
     */
    private List<TradeAreaLevel> data;

    public void setData(List<TradeAreaLevel> data) {
        this.data = data;
    }

    public List<TradeAreaLevel> getData() {
        return data;
    }
}
