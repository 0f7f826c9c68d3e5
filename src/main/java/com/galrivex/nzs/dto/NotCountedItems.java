/*
 * Holds one line's item data as twelve String values, quantities and the counted flag included,
 * with plain getters and setters and no checks or parsing. The Parceler wrapper copies these
 * private fields by their exact names, so renaming one breaks parceling unless the wrapper changes
 * too.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * The wrapper creates instances with new NotCountedItems(), so a no-argument constructor must
 * remain.
 */
@Parcel
public class NotCountedItems {

	private String Uom;
	private String DG;
	private String orderedQuantity;
	private String ItmCode;
	private String WebId;
	private String ItmImageSmal;
	private String ZP;
	private String HP;
	private String ItmDescription;
	private String lineNumber;
	private String pickedQuantity;
	/**
	 * Kept as a String, not a boolean; callers compare or parse the text themselves.
	 */
	private String isCounted;

	/**
	 * Setters store the value as given, null included, with no checks.
	 */
	public void setDG(String DG) {
		this.DG = DG;
	}
	public void setHP(String HP) {
		this.HP = HP;
	}
	public void setIsCounted(String isCounted) {
		this.isCounted = isCounted;
	}

	public void setItmCode(String itmCode) {
		ItmCode = itmCode;
	}

	public void setItmDescription(String itmDescription) {
		ItmDescription = itmDescription;
	}

	public void setItmImageSmal(String itmImageSmal) {
		ItmImageSmal = itmImageSmal;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setOrderedQuantity(String orderedQuantity) {
		this.orderedQuantity = orderedQuantity;
	}

	public void setPickedQuantity(String pickedQuantity) {
		this.pickedQuantity = pickedQuantity;
	}

	public void setUom(String uom) {
		Uom = uom;
	}

	public void setWebId(String webId) {
		WebId = webId;
	}

	public void setZP(String ZP) {
		this.ZP = ZP;
	}

	public String getUom() {
		return Uom;
	}

	public String getDG() {
		return DG;
	}

	public String getOrderedQuantity() {
		return orderedQuantity;
	}

	public String getItmCode() {
		return ItmCode;
	}

	public String getWebId() {
		return WebId;
	}

	public String getItmImageSmal() {
		return ItmImageSmal;
	}

	public String getZP() {
		return ZP;
	}

	public String getHP() {
		return HP;
	}

	public String getItmDescription() {
		return ItmDescription;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String getPickedQuantity() {
		return pickedQuantity;
	}

	public String getIsCounted() {
		return isCounted;
	}
}
