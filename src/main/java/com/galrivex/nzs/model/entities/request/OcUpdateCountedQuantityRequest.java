/*
 * Holds the six string values sent when updating a counted quantity: order number, web id, line
 * number, counted quantity, password and user email. They are plain settable fields with no
 * checks, so each may be null or any text.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class OcUpdateCountedQuantityRequest {
	private String orderNo;
	private String useremail;
	private String webId;
	private String cQty;
	private String password;
	private String lineNo;

	/**
	 * The wrapper's read creates the object with this constructor, then sets the fields by name
	 * through reflection.
	 */
	public OcUpdateCountedQuantityRequest() {
	}

	/**
	 * The quantity is stored as a string; nothing here parses it or checks its range.
	 */
	public void setCQty(String cQty) {
		this.cQty = cQty;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	/**
	 * The field names must stay as they are, because the wrapper looks them up by string.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setUseremail(String useremail) {
		this.useremail = useremail;
	}
	
	public void setWebId(String webId) {
		this.webId = webId;
	}
	
	public String getOrderNo() {
		return this.orderNo;
	}
	
	public String getUseremail() {
		return this.useremail;
	}
	
	public String getWebId() {
		return this.webId;
	}
	
	public String getCQty() {
		return this.cQty;
	}
	
	public String getPassword() {
		return this.password;
	}
	
	public String getLineNo() {
		return this.lineNo;
	}
	
}
