/*
 * A scan product code response that holds one item's details, such as code, description, price,
 * bins with their quantities, images, a nested description object and a list of variants, on top
 * of the BaseServerResponse fields; @Parcel lets it be carried in an Android Parcel through its
 * wrapper.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.POItemExtDescJson;
import com.galrivex.nzs.dto.POItemVarient;

import java.util.List;

import org.parceler.Parcel;

/**
 * Every field is a String except poItemExtDescJson and ItmVariants, so prices, quantities and
 * flags are kept as text and nothing here converts or checks them.
 */
@Parcel
public class POScanProductCodeResponse extends BaseServerResponse {
    /**
     * Response for Scan Product Code API call
     */

    private String Bin1Qty;
    /**
     * Stored exactly as set; callers that need a number must parse it themselves.
     */
    private String ItmPrice;
    private String ItmSizeDesc;
    private String Bin2Qty;
    private String ItmRecentlyOrderedVariant;
    private String ItmVideoUrl;
    /**
     * The Parcel wrapper reads and writes every field by its exact name through reflection, so
     * renaming this or any other field means changing the matching string there too.
     */
    private POItemExtDescJson poItemExtDescJson;
    private String ItmImageSmall;
    private String ItmQtyDesc;
    /**
     * May be null; the wrapper keeps a null list apart from an empty one.
     */
    private List<POItemVarient> ItmVariants;
    private String ItmRankIt;
    private String Bin2;
    private String Bin1;
    private String ItmCode;
    private String ItmUOM;
    /**
     * Held as text, and nothing in this class ties its value to the contents of ItmVariants.
     */
    private String ItmIsVariant;
    private String ItmImageLarge;
    private String ItmDescription;
    private String ItmGroup;
    private String ItmSpec;
    private String ItmType;

    //region setters
    public void setBin1Qty(String bin1Qty) {
        Bin1Qty = bin1Qty;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        ItmSizeDesc = itmSizeDesc;
    }

    public void setBin2Qty(String bin2Qty) {
        Bin2Qty = bin2Qty;
    }

    public void setItmRecentlyOrderedVariant(String itmRecentlyOrderedVariant) {
        ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    public void setPoItemExtDescJson(POItemExtDescJson poItemExtDescJson) {
        this.poItemExtDescJson = poItemExtDescJson;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        ItmQtyDesc = itmQtyDesc;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in this response.
     */
    public void setItmVariants(List<POItemVarient> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setItmRankIt(String itmRankIt) {
        ItmRankIt = itmRankIt;
    }

    public void setBin2(String bin2) {
        Bin2 = bin2;
    }

    public void setBin1(String bin1) {
        Bin1 = bin1;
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

    public void setItmSpec(String itmSpec) {
        ItmSpec = itmSpec;
    }

    public void setItmType(String itmType) {
        ItmType = itmType;
    }
    //endregion

    //region Getters
    public String getBin1Qty() {
        return Bin1Qty;
    }

    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmSizeDesc() {
        return ItmSizeDesc;
    }

    public String getBin2Qty() {
        return Bin2Qty;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public String getItmVideoUrl() {
        return ItmVideoUrl;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    public String getItmQtyDesc() {
        return ItmQtyDesc;
    }

    /**
     * Returns the stored list itself, or null if none was set, so changes made through it alter
     * this response.
     */
    public List<POItemVarient> getItmVariants() {
        return ItmVariants;
    }

    public String getItmRankIt() {
        return ItmRankIt;
    }

    public String getBin2() {
        return Bin2;
    }

    public POItemExtDescJson getPoItemExtDescJson() {
        return poItemExtDescJson;
    }

    public String getBin1() {
        return Bin1;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getItmUOM() {
        return ItmUOM;
    }

    public String getItmIsVariant() {
        return ItmIsVariant;
    }

    public String getItmImageLarge() {
        return ItmImageLarge;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public String getItmGroup() {
        return ItmGroup;
    }

    public String getItmSpec() {
        return ItmSpec;
    }

    public String getItmType() {
        return ItmType;
    }
    //endregion
}
