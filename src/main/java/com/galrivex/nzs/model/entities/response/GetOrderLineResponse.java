/*
 * A response carrying an order number and a list of not-received items on top of the shared
 * BaseServerResponse fields; it is marked @Parcel so Parceler can pass it between Android
 * components.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.NotReceivedItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GetOrderLineResponse extends BaseServerResponse{

    /**
     * May be null, and a null list stays null after a parcel round trip rather than becoming
     * empty.
     */
    private List<NotReceivedItem> NotReceivedItems;
    private String OrderNumber;

    public void setNotReceivedItems(List<NotReceivedItem> notReceivedItems) {
        NotReceivedItems = notReceivedItems;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public List<NotReceivedItem> getNotReceivedItems() {
        return NotReceivedItems;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }
}
