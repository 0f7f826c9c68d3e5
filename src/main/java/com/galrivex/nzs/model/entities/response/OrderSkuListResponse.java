/*
 * Parceler-marked response that adds a list of not-received items, an order number and a list of
 * received receipt items to BaseServerResponse. The setters store the given references and the
 * getters return them as they are.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.NotReceivedItem;
import com.galrivex.nzs.dto.ReceiptItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderSkuListResponse extends BaseServerResponse {

    /**
     * The capitalised names are read by name through reflection in the parcel wrapper, so renaming
     * them means updating its strings too.
     */
    private List<NotReceivedItem> NotReceivedItems;

    private String orderNo;

    private List<ReceiptItem> ReceivedItems;

    public void setNotReceivedItems(List<NotReceivedItem> NotReceivedItems) {
        this.NotReceivedItems = NotReceivedItems;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReceivedItems(List<ReceiptItem> ReceivedItems) {
        this.ReceivedItems = ReceivedItems;
    }

    public List<NotReceivedItem> getNotReceivedItems() {
        return NotReceivedItems;
    }

    public List<ReceiptItem> getReceivedItems() {
        return ReceivedItems;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
