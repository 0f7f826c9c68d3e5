/*
 * Holds one product's details as a set of String fields, a list of strings in ItmImageList and a
 * list of ItmVariant, on top of the status, message and flags inherited from BaseServerResponse.
 * Every accessor is a plain get or set that stores or returns the field itself, with no copying,
 * parsing or validation. The @Parcel annotation pairs the class with
 * ProductDetailByProductCodeResponse$$Parcelable. That class creates instances with the
 * no-argument constructor and reads and writes these private fields by their exact names, so
 * renaming or retyping a field must be matched there.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ItmVariant;

import java.util.List;

import org.parceler.Parcel;

/**
 * No constructor is declared, so the implicit no-argument one is what the companion read method
 * calls.
 */
@Parcel
public class ProductDetailByProductCodeResponse extends BaseServerResponse {
    /**
     * Fields are split between the top and bottom of the class. Declaration order has no effect on
     * parcel order, which the companion class fixes.
     */
    private String ItmCode;
    private String ItmDescription;
    private String ItmExtDesc;
    private String ItmGroup;
    private String ItmImageLarge;

    public void setItmCode(String itmCode) {
        this.ItmCode = itmCode;
    }

    public void setItmDescription(String itmDescription) {
        this.ItmDescription = itmDescription;
    }

    public void setItmExtDesc(String itmExtDesc) {
        this.ItmExtDesc = itmExtDesc;
    }

    public void setItmGroup(String itmGroup) {
        this.ItmGroup = itmGroup;
    }

    public void setItmImageLarge(String itmImageLarge) {
        this.ItmImageLarge = itmImageLarge;
    }

    public void setItmImageSmall(String itmImageSmall) {
        this.ItmImageSmall = itmImageSmall;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter and
     * are included in any later parceling. A null list parcels as length -1 and comes back null.
     */
    public void setItmImageList(List<String> itmImageList) {
        this.ItmImageList = itmImageList;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        this.ItmQtyDesc = itmQtyDesc;
    }

    public void setItmRankIt(String itmRankIt) {
        this.ItmRankIt = itmRankIt;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        this.ItmSizeDesc = itmSizeDesc;
    }

    public void setItmSpec(String itmSpec) {
        this.ItmSpec = itmSpec;
    }

    public void setItmType(String itmType) {
        this.ItmType = itmType;
    }

    /**
     * Same reference semantics as the image list. Each ItmVariant is parceled through its own
     * wrapper.
     */
    public void setItmVariants(List<ItmVariant> itmVariants) {
        this.ItmVariants = itmVariants;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        this.ItmVideoUrl = itmVideoUrl;
    }

    public void setItmIsVariant(String itmIsVariant) {
        this.ItmIsVariant = itmIsVariant;
    }

    public void setItmPrice(String itmPrice) {
        this.ItmPrice = itmPrice;
    }

    public void setItemAction(String itemAction) {
        this.ItemAction = itemAction;
    }

    public void setItemKeyWords(String itemKeyWords) {
        this.ItemKeyWords = itemKeyWords;
    }

    public void setItemLeadTime(String itemLeadTime) {
        this.ItemLeadTime = itemLeadTime;
    }

    public void setItemRowNumber(String itemRowNumber) {
        this.ItemRowNumber = itemRowNumber;
    }

    public void setItemUom(String itemUom) {
        this.ItemUom = itemUom;
    }

    public void setItemUomDesc(String itemUomDesc) {
        this.ItemUomDesc = itemUomDesc;
    }

    /**
     * Kept as text. Nothing here ties this value to the size of ItmVariants.
     */
    public void setItemVariantCount(String itemVariantCount) {
        this.ItemVariantCount = itemVariantCount;
    }

    public void setItmQuantity(String itmQuantity) {
        this.ItmQuantity = itmQuantity;
    }

    public void setItmRecentlyOrderedVariant(String itmRecentlyOrderedVariant) {
        this.ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public String getItmExtDesc() {
        return ItmExtDesc;
    }

    public String getItmGroup() {
        return ItmGroup;
    }

    public String getItmImageLarge() {
        return ItmImageLarge;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    /**
     * Returns the stored list, possibly null. After a parcel round trip, a non-null value is a new
     * ArrayList.
     */
    public List<String> getItmImageList() {
        return ItmImageList;
    }

    public String getItmQtyDesc() {
        return ItmQtyDesc;
    }

    public String getItmRankIt() {
        return ItmRankIt;
    }

    public String getItmSizeDesc() {
        return ItmSizeDesc;
    }

    public String getItmSpec() {
        return ItmSpec;
    }

    public String getItmType() {
        return ItmType;
    }

    /**
     * May be null. After a round trip, any ItmVariant object that appeared twice in the list is
     * one shared instance.
     */
    public List<ItmVariant> getItmVariants() {
        return ItmVariants;
    }

    public String getItmVideoUrl() {
        return ItmVideoUrl;
    }

    public String getItmIsVariant() {
        return ItmIsVariant;
    }

    /**
     * Price, quantity and the other values are returned as the same text that was stored. Nothing
     * in this class converts them to numbers.
     */
    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmQuantity() {
        return ItmQuantity;
    }
    public String getItemKeyWords() {
        return ItemKeyWords;
    }

    public String getItemUom() {
        return ItemUom;
    }
    public String getItemUomDesc() {
        return ItemUomDesc;
    }

    public String getItemLeadTime() {
        return ItemLeadTime;
    }
    public String getItemAction() {
        return ItemAction;
    }

    public String getItemVariantCount() {
        return ItemVariantCount;
    }

    public String getItemRowNumber() {
        return ItemRowNumber;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    /**
     * Remaining fields. ItmImageSmall, for example, is declared here but travels in the parcel
     * after ItmRecentlyOrderedVariant.
     */
    private String ItmImageSmall;
    private List<String> ItmImageList;
    private String ItmQtyDesc;
    private String ItmRankIt;
    private String ItmSizeDesc;
    private String ItmSpec;
    private String ItmType;
    /**
     * May hold null. The companion class keeps null and empty lists distinct.
     */
    private List<ItmVariant> ItmVariants;
    private String ItmVideoUrl;
    private String ItmIsVariant;
    private String ItmPrice;
    private String ItmQuantity;
    private String ItemKeyWords;
    private String ItemUomDesc;

    private String ItemAction;
    private String ItemLeadTime;
    private String ItemUom;
    private String ItemRowNumber;
    private String ItmRecentlyOrderedVariant;
    private String ItemVariantCount;
}
