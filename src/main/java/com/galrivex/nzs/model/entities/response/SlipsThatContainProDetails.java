/*
 * Holds one slip's number, customer and order line number plus a checkSelect value, all as public
 * fields that the Parceler wrapper reads and writes directly.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class SlipsThatContainProDetails {
	public String SlipNumber;
	public String Customer;
	public String OrderlineNo;
	/**
	 * A new instance starts at 0, but the field is a nullable Integer that can be set to null, and
	 * the parcel wrapper keeps that null.
	 */
	public Integer checkSelect = 0;

	public void setCheckSelect(Integer checkSelect) {
		this.checkSelect = checkSelect;
	}

	public void setCustomer(String customer) {
		Customer = customer;
	}

	public void setOrderlineNo(String orderlineNo) {
		OrderlineNo = orderlineNo;
	}

	public void setSlipNumber(String slipNumber) {
		SlipNumber = slipNumber;
	}

	public String getSlipNumber() {
		return SlipNumber;
	}

	public String getCustomer() {
		return Customer;
	}

	public String getOrderlineNo() {
		return OrderlineNo;
	}

	public Integer getCheckSelect() {
		return checkSelect;
	}
}
