/*
 * Response model carrying an OrderLockUnlock and two lists of ReceiptItem on top of the
 * BaseServerResponse fields; @Parcel lets Parceler copy it through WholeOrderResponse$$Parcelable.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderLockUnlock;
import com.galrivex.nzs.dto.ReceiptItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WholeOrderResponse extends BaseServerResponse {
    private OrderLockUnlock Response ;
    /**
     * The setters store the given list itself and the getters return it, so callers share one list
     * with this object.
     */
    private List<ReceiptItem> NotReceivedItems ;
    private List<ReceiptItem> ReceivedItems ;

    public void setNotReceivedItems(List<ReceiptItem> notReceivedItems) {
        NotReceivedItems = notReceivedItems;
    }

    public void setReceivedItems(List<ReceiptItem> receivedItems) {
        ReceivedItems = receivedItems;
    }

    public void setResponse(OrderLockUnlock response) {
        Response = response;
    }

    public List<ReceiptItem> getNotReceivedItems() {
        return NotReceivedItems;
    }

    public List<ReceiptItem> getReceivedItems() {
        return ReceivedItems;
    }

    public OrderLockUnlock getResponse() {
        return Response;
    }
}
