/*
 * Holds one product record of 21 text values and an optional list of ItmVariant, with plain
 * getters and setters and no checks. Every value is a String, including prices, counts and flags,
 * so callers parse them as needed. The Parceler wrapper reads and writes these private fields by
 * their exact names, so renaming a field breaks parceling unless the wrapper is changed to match.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

/**
 * The Parceler wrapper builds instances with new MultiProductDetails(), so a no-argument
 * constructor must remain.
 */
@Parcel
public class MultiProductDetails {

	private String Code;
	private String Description;
	private String SizeDesc;
	private String QtyDesc;
	private String ExtDesc;
	private String KeyWords;
	private String Spec;
	private String Uom;
	private String UomDesc;
	private String ImageSmall;
	private String ImageLarge;
	private String Group;
	private String LeadTime;
	private String Type;
	private String Action;
	private String VideoUrl;
	private String RankIt;
	private String IsVariant;
	private String VariantCount;
	/**
	 * Kept as text, so the class does no numeric handling; parsing and formatting belong to the
	 * caller.
	 */
	private String Price;
	private String RowNumber;

	/**
	 * Can be null: the wrapper writes a null list as count -1 and reads it back as null, not as an
	 * empty list.
	 */
	private List<ItmVariant> Variants;

	public void setAction(String action) {
		Action = action;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setExtDesc(String extDesc) {
		ExtDesc = extDesc;
	}

	public void setGroup(String group) {
		Group = group;
	}

	public void setImageLarge(String imageLarge) {
		ImageLarge = imageLarge;
	}

	public void setImageSmall(String imageSmall) {
		ImageSmall = imageSmall;
	}

	public void setIsVariant(String isVariant) {
		IsVariant = isVariant;
	}

	public void setKeyWords(String keyWords) {
		KeyWords = keyWords;
	}

	public void setLeadTime(String leadTime) {
		LeadTime = leadTime;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setQtyDesc(String qtyDesc) {
		QtyDesc = qtyDesc;
	}

	public void setRankIt(String rankIt) {
		RankIt = rankIt;
	}

	public void setRowNumber(String rowNumber) {
		RowNumber = rowNumber;
	}

	public void setSizeDesc(String sizeDesc) {
		SizeDesc = sizeDesc;
	}

	public void setSpec(String spec) {
		Spec = spec;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setUom(String uom) {
		Uom = uom;
	}

	public void setUomDesc(String uomDesc) {
		UomDesc = uomDesc;
	}

	public void setVariantCount(String variantCount) {
		VariantCount = variantCount;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes to that list show up here and are
	 * parceled.
	 */
	public void setVariants(List<ItmVariant> variants) {
		Variants = variants;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}


	public String getCode() {
		return Code;
	}
	public String getDescription() {
		return Description;
	}

	public String getSizeDesc() {
		return SizeDesc;
	}
	public String getQtyDesc() {
		return QtyDesc;
	}

	public String getExtDesc() {
		return ExtDesc;
	}

	public String getKeyWords() {
		return KeyWords;
	}

	public String getSpec() {
		return Spec;
	}

	public String getUom() {
		return Uom;
	}

	public String getUomDesc() {
		return UomDesc;
	}
	public String getImageSmall() {
		return ImageSmall;
	}
	public String getImageLarge() {
		return ImageLarge;
	}
	public String getGroup() {
		return Group;
	}
	public String getLeadTime() {
		return LeadTime;
	}
	public String getType() {
		return Type;
	}
	public String getAction() {
		return Action;
	}
	public String getVideoUrl() {
		return VideoUrl;
	}
	public String getRankIt() {
		return RankIt;
	}
	public String getIsVariant() {
		return IsVariant;
	}
	public String getVariantCount() {
		return VariantCount;
	}
	public String getPrice() {
		return Price;
	}
	public String getRowNumber() {
		return RowNumber;
	}

	public List<ItmVariant> getVariants() {
		return Variants;
	}

}
