/*
 * Holds a list of POReceiptNo entries in one mutable field. The list may be null and is neither
 * copied nor checked.
 */
package com.galrivex.nzs.model.entities.request;

import com.galrivex.nzs.dto.POReceiptNo;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PORecieptRequest {
	private List<POReceiptNo> poRecieptNoList;
	
	/**
	 * The wrapper's read creates the object with this constructor, then sets poRecieptNoList by
	 * name.
	 */
	public PORecieptRequest() {
	}
	
	public void setPoRecieptNoList(List<POReceiptNo> poRecieptNoList) {
		this.poRecieptNoList = poRecieptNoList;
	}
	
	public List<POReceiptNo> getPoRecieptNoList() {
		return this.poRecieptNoList;
	}
}
