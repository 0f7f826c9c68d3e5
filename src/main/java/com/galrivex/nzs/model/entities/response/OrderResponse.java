/*
 * Server response carrying a list of Order objects in data alongside the common response fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Order;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderResponse extends BaseServerResponse {
    private List<Order> data;

    public void setData(List<Order> data) {
        this.data = data;
    }

    public List<Order> getData() {
        return data;
    }
}
