/*
 * Holds the two strings used to lock or unlock an order, drporderno and useremail, with plain
 * getters and setters and no validation.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class OrderLockUnlockRequest {
	private String drporderno;
	private String useremail;
	/**
	 * The wrapper's read relies on this no-argument constructor before setting fields by name.
	 */
	public OrderLockUnlockRequest() {
	}
	public void setDrporderno(String drporderno) {
		this.drporderno = drporderno;
	}
	public void setUseremail(String useremail) {
		this.useremail = useremail;
	}
	
	public String getDrporderno() {
		return this.drporderno;
	}
	public String getUseremail() {
		return this.useremail;
	}
	
}
