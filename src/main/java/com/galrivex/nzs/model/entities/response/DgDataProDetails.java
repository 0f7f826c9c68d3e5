/*
 * Holds the unNo and DGclass strings as public fields with plain setters and getters. The class is
 * marked for Parceler so a wrapper can parcel it.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

/**
 * UnNo and DGClass details.
 */
@Parcel
public class DgDataProDetails {
	public String DGclass;
	public String unNo;

	public void setDGclass(String DGclass) {
		this.DGclass = DGclass;
	}

	public void setUnNo(String unNo) {
		this.unNo = unNo;
	}

	public String getUnNo() {
		return unNo;
	}

	public String getDGclass() {
		return DGclass;
	}

}
