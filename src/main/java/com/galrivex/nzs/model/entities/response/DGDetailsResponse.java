/*
 * Holds the DG item details returned by the server, namely color, size, item code and a list of
 * DGDetails, on top of the common BaseServerResponse fields. The class is marked for Parceler.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.DGDetails;

import java.util.List;

import org.parceler.Parcel;

/*
 * Server response pojo class for DG item details
 */
@Parcel
public class DGDetailsResponse extends BaseServerResponse {

	private String color;
	private String size;

	private String itemCode;
	/**
	 * May be null. The parcel wrapper keeps null and empty apart by writing a count of -1 or 0.
	 */
	private List<DGDetails> DGItemDetails;
	
	public void setColor(String color) {
		this.color = color;
	}

	public void setDGItemDetails(List<DGDetails> DGItemDetails) {

		this.DGItemDetails = DGItemDetails;
	}

	public void setItemCode(String item_code) {
		this.itemCode = item_code;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public List<DGDetails> getDGItemDetails() {
		return DGItemDetails;
	}

	public String getColor() {
		return color;
	}

	public String getSize() {
		return size;
	}

	public String getItemCode() {
		return itemCode;
	}

}
