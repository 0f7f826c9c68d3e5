/*
 * Holds a server reply about one item: price, size, quantity and unit descriptions, image and
 * video links, codes, group, type and spec, variant and related-item lists, plus the status fields
 * inherited from BaseServerResponse. The @Parcel annotation lets Parceler move it between Android
 * components; the companion parcelable class reads and writes these private fields by name through
 * reflection and builds instances with the implicit no-argument constructor. Every field is a
 * String, a list or a DTO reference, and the accessors only store and return references.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.ItmExtDescJson;
import com.galrivex.nzs.dto.PoWebIdAlsoBought;
import com.galrivex.nzs.dto.PoWebIdItmVariants;
import com.galrivex.nzs.dto.PoWebIdMayInterested;

import java.util.List;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler; renaming or retyping any field below requires matching changes to
 * the field names and order in the parcelable companion.
 */
@Parcel

public class PoWebIdResponse extends BaseServerResponse {

    /**
     * Price is kept as a String exactly as received; no numeric parsing happens in this class.
     */
    private String ItmPrice;
    private String ItmSizeDesc;
    private String ItmRecentlyOrderedVariant;
    private String ItmVideoUrl;
    private String ItmImageSmall;
    private String ItmQtyDesc;
    private List<PoWebIdItmVariants> ItmVariants;
    private String ItmRankIt;
    private ItmExtDescJson ItmExtDescJson;
    private String ItmCode;
    private String ItmUOM;
    /**
     * Flag-like values here and in IsRecentlyOrderedItem are Strings, not booleans, so callers
     * must interpret their text.
     */
    private String ItmIsVariant;
    private String ItmImageLarge;
    private String ItmDescription;
    private String ItmGroup;
    private List<PoWebIdMayInterested> MayInterested;
    private String IsRecentlyOrderedItem;
    private String ItmSpec;
    private String ItmType;

    /**
     * Declared last, yet it is the first field written to and read from a parcel.
     */
    private List<PoWebIdAlsoBought> AlsoBought;

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * response.
     */
    public void setAlsoBought(List<PoWebIdAlsoBought> alsoBought) {
        AlsoBought = alsoBought;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        ItmSizeDesc = itmSizeDesc;
    }

    public void setItmRecentlyOrderedVariant(String itmRecentlyOrderedVariant) {
        ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        ItmQtyDesc = itmQtyDesc;
    }

    public void setItmVariants(List<PoWebIdItmVariants> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setItmRankIt(String itmRankIt) {
        ItmRankIt = itmRankIt;
    }

    public void setItmExtDescJson(com.galrivex.nzs.dto.ItmExtDescJson itmExtDescJson) {
        ItmExtDescJson = itmExtDescJson;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setItmUOM(String itmUOM) {
        ItmUOM = itmUOM;
    }

    public void setItmIsVariant(String itmIsVariant) {
        ItmIsVariant = itmIsVariant;
    }

    public void setItmImageLarge(String itmImageLarge) {
        ItmImageLarge = itmImageLarge;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmGroup(String itmGroup) {
        ItmGroup = itmGroup;
    }

    public void setMayInterested(List<PoWebIdMayInterested> mayInterested) {
        MayInterested = mayInterested;
    }

    public void setIsRecentlyOrderedItem(String isRecentlyOrderedItem) {
        IsRecentlyOrderedItem = isRecentlyOrderedItem;
    }

    public void setItmSpec(String itmSpec) {
        ItmSpec = itmSpec;
    }

    public void setItmType(String itmType) {
        ItmType = itmType;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public com.galrivex.nzs.dto.ItmExtDescJson getItmExtDescJson() {
        return ItmExtDescJson;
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
     * Returns the stored list itself, which is null when none was set or a parcel carried a null
     * list, so callers should check before iterating.
     */
    public List<PoWebIdItmVariants> getItmVariants() {
        return ItmVariants;
    }

    public String getItmVideoUrl() {
        return ItmVideoUrl;
    }

    public String getItmIsVariant() {
        return ItmIsVariant;
    }

    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmUOM() {
        return ItmUOM;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public String getIsRecentlyOrderedItem() {
        return IsRecentlyOrderedItem;
    }

    /**
     * Returns the stored reference, which may be null in the same cases as the other lists.
     */
    public List<PoWebIdAlsoBought> getAlsoBought() {
        return AlsoBought;
    }

    public List<PoWebIdMayInterested> getMayInterested() {
        return MayInterested;
    }
}
