/*
 * Base server response extended with a list of ItemsToPick, marked for Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ItemsToPick;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ItemsToPickResponse extends BaseServerResponse {
    /**
     * The parcel wrapper reads and writes this field by the name "data".
     */
    private List<ItemsToPick> data;

    public void setData(List<ItemsToPick> data) {
        this.data = data;
    }

    public List<ItemsToPick> getData() {
        return data;
    }
}
