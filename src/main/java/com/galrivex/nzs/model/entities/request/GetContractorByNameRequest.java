/*
 * Holds a contractor name and a stock room code as strings with setters and getters, both null
 * until set and never checked.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * The wrapper uses the no-arg constructor and the exact field names ContractorName and
 * StockRoomCode.
 */
@Parcel
public class GetContractorByNameRequest {
    private String ContractorName;
    private String StockRoomCode;

    public GetContractorByNameRequest() {
    }

    public void setContractorName(final String s) {
        this.ContractorName = s;
    }

    public void setStockRoomCode(final String stockRoomCode) {
        this.StockRoomCode = stockRoomCode;
    }

    public String getContractorName() {
        return this.ContractorName;
    }

    public String getStockRoomCode() {
        return this.StockRoomCode;
    }
}
