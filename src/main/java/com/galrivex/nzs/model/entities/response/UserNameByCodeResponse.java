/*
 * Response holding a name and a stockroom string alongside the status fields inherited from
 * BaseServerResponse, with a plain getter and setter for each.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class UserNameByCodeResponse extends BaseServerResponse {

    private String name;
    private String stockroom;

    public void setName(String name) {
        this.name = name;
    }

    public void setStockroom(String stockroom) {
        this.stockroom = stockroom;
    }

    public String getName() {
        return name;
    }

    public String getStockroom() {
        return stockroom;
    }

}
