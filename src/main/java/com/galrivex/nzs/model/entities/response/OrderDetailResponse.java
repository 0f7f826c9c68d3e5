/*
 * Response holding a list of order details and a list of tracking entries on top of the common
 * server response fields.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.OrderDetail;
import com.galrivex.nzs.dto.OrderTrackingDetail;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderDetailResponse extends BaseServerResponse {
    /**
     * The parcel wrapper reads and writes these fields by the exact names OrderDetails and
     * OrderTracking, so renaming either needs the same change there.
     */
    private List<OrderDetail> OrderDetails;
    private List<OrderTrackingDetail> OrderTracking;

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        OrderDetails = orderDetails;
    }

    public void setOrderTracking(List<OrderTrackingDetail> orderTracking) {
        OrderTracking = orderTracking;
    }

    public List<OrderTrackingDetail> getOrderTracking() {
        return OrderTracking;
    }

    public List<OrderDetail> getOrderDetails() {
        return OrderDetails;
    }
}
