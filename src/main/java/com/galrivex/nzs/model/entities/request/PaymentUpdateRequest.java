/*
 * Holds a payment update: a list of order detail objects, one order header, a payment id and an
 * order id. The fields are plain and settable, with no validation, so any of them may be null.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.OrderDetailClass;
import com.galrivex.nzs.dto.OrderHeaderClass;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PaymentUpdateRequest {
	/**
	 * The capitalised field names are looked up as strings by the wrapper, so they must not be
	 * renamed on one side only.
	 */
	private List<OrderDetailClass> OrderDetail;
	private OrderHeaderClass OrderHeader;
	private String PaymentId;
	private String OrderId;
	
	/**
	 * The wrapper's read uses this constructor and then sets each field by name.
	 */
	public PaymentUpdateRequest() {
		
	}
	
	/**
	 * The list is stored by reference, so later changes made by the caller show through this
	 * object.
	 */
	public void setOrderDetail(List<OrderDetailClass> OrderDetail) {
		this.OrderDetail = OrderDetail;
	}
	
	public void setOrderHeader(OrderHeaderClass OrderHeader) {
		this.OrderHeader = OrderHeader;
	}
	
	public void setOrderId(String OrderId) {
		this.OrderId = OrderId;
	}
	
	public void setPaymentId(String PaymentId) {
		this.PaymentId = PaymentId;
	}
	
	public List<OrderDetailClass> getOrderDetail() {
		return this.OrderDetail;
	}
	
	public OrderHeaderClass getOrderHeader() {
		return this.OrderHeader;
	}
	
	public String getPaymentId() {
		return this.PaymentId;
	}
	
	public String getOrderId() {
		return this.OrderId;
	}
}
