/*
 * Holds a list of StockRooms entries beside the inherited status fields; the Parcelable wrapper
 * accesses the field StockRooms by that exact name.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.StockRooms;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FreezeByConsignmentStockRoomListResponse extends BaseServerResponse{

    private List<StockRooms> StockRooms;

    public void setStockRooms(List<StockRooms> StockRooms) {
        this.StockRooms = StockRooms;
    }

    public List<StockRooms> getStockRooms() {
        return StockRooms;
    }

}
