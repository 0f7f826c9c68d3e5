/*
 * Holds a print request's order number, password and user email as plain mutable strings; nothing
 * is validated, so any of them may be null.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class OcPrintOrderRequest {
	private String orderNo;
	private String passWord;
	private String userEmail;

	/**
	 * The wrapper's read calls this no-argument constructor and then fills the fields by name.
	 */
	public OcPrintOrderRequest() {
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	
	public String getOrderNo() {
		return this.orderNo;
	}
	
	public String getUserEmail() {
		return this.userEmail;
	}
	
	public String getPassWord() {
		return this.passWord;
	}
	
}
