/*
 * Carries one item's details together with the status fields inherited from BaseServerResponse,
 * with plain getters and setters for its values. Apart from four lists and two nested objects,
 * every field is a String, so any numeric or flag meaning has to be parsed by the caller. The
 * @Parcel annotation pairs the class with BinItemResponse$$Parcelable, which reads and writes
 * these private fields directly by name and never calls the accessors.
 */
package com.galrivex.nzs.dto;

import com.galrivex.nzs.model.entities.response.BaseServerResponse;

import java.util.List;

import org.parceler.Parcel;

/**
 * No constructor is declared, so the implicit no-argument one exists; the parcel wrapper's read
 * calls new BinItemResponse(), so adding a constructor with parameters requires also keeping a
 * no-argument one.
 */
@Parcel
public class BinItemResponse extends BaseServerResponse {

    /**
     * Field names are used as string keys by BinItemResponse$$Parcelable, so renaming a field here
     * without changing the matching string there breaks parceling at run time. Lists have no
     * initializer and stay null until set or read, and the wrapper keeps null apart from empty.
     */
    private List<Item> AlsoBought;
    private String Bin1Qty;
    private String ItmPrice;
    private ProductSpecification productSpecification;
    private String ItmQuantity;
    private String ItmRecentlyOrderedDate;

    private String ItmVideoUrl;
    private String ItemUomDesc;
    private String ItmRecentlyOrderedQty;
    private String ItmRankIt;

    /**
     * Holds plain strings, which the wrapper writes one by one after a count.
     */
    private List<String> ItmImageList;

    private String ItmUOM;
    private String ItmIsVariant;
    private String ItmExtDesc;

    private String ItmSpec;
    private String ItmType;
    private String ItemLeadTime;
    private String DGD;

    private String ItemVariantCount;
    private String ItmSizeDesc;
    private String Bin2Qty;
    private String DRPWebId;
    private String ItmRecentlyOrderedVariant;
    private String ItemReceiptedQuantity;
    private String ItmImageSmall;

    private String ItemAction;
    private String ItmQtyDesc;

    private List<ItmVariant> ItmVariants;

    private String ItemKeyWords;
    private String webId;
    private String Bin2;

    /**
     * A nested object parceled through its own wrapper, unlike the String ItmExtDesc above.
     */
    private ProductDescription ItmExtDescJson;
    private String Bin1;
    private String ItmCode;
    private String ItmImageLarge;

    private String ItmDescription;
    private String ItmGroup;

    private String ItemUom;
    private List<Item> MayInterested;
    private String ItemOrderedQuantity;
    private String isLotItem;

    private String ItemRowNumber;
    private String IsRecentlyOrderedItem;



    /**
     * Setters store the reference passed in without copying, so later changes made through the
     * caller's list or object show up here.
     */
    public void setAlsoBought(List<Item> alsoBought) {
        AlsoBought = alsoBought;
    }

    public void setBin1(String bin1) {
        Bin1 = bin1;
    }

    public void setBin1Qty(String bin1Qty) {
        Bin1Qty = bin1Qty;
    }

    public void setBin2(String bin2) {
        Bin2 = bin2;
    }

    public void setBin2Qty(String bin2Qty) {
        Bin2Qty = bin2Qty;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter to itself.
     */
    public void setDGD(String DGD) {
        this.DGD = DGD;
    }

    public void setDRPWebId(String DRPWebId) {
        this.DRPWebId = DRPWebId;
    }

    /**
     * The field starts with a lower-case letter, unlike IsRecentlyOrderedItem, and the wrapper
     * uses exactly that spelling as its key.
     */
    public void setIsLotItem(String isLotItem) {
        this.isLotItem = isLotItem;
    }

    public void setIsRecentlyOrderedItem(String isRecentlyOrderedItem) {
        IsRecentlyOrderedItem = isRecentlyOrderedItem;
    }

    public void setItemAction(String itemAction) {
        ItemAction = itemAction;
    }

    public void setItemKeyWords(String itemKeyWords) {
        ItemKeyWords = itemKeyWords;
    }

    public void setItemLeadTime(String itemLeadTime) {
        ItemLeadTime = itemLeadTime;
    }

    public void setItemOrderedQuantity(String itemOrderedQuantity) {
        ItemOrderedQuantity = itemOrderedQuantity;
    }

    public void setItemReceiptedQuantity(String itemReceiptedQuantity) {
        ItemReceiptedQuantity = itemReceiptedQuantity;
    }

    public void setItemRowNumber(String itemRowNumber) {
        ItemRowNumber = itemRowNumber;
    }

    public void setItemUom(String itemUom) {
        ItemUom = itemUom;
    }

    public void setItemUomDesc(String itemUomDesc) {
        ItemUomDesc = itemUomDesc;
    }

    public void setItemVariantCount(String itemVariantCount) {
        ItemVariantCount = itemVariantCount;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmExtDesc(String itmExtDesc) {
        ItmExtDesc = itmExtDesc;
    }

    public void setItmExtDescJson(ProductDescription itmExtDescJson) {
        ItmExtDescJson = itmExtDescJson;
    }

    public void setItmGroup(String itmGroup) {
        ItmGroup = itmGroup;
    }

    public void setItmImageLarge(String itmImageLarge) {
        ItmImageLarge = itmImageLarge;
    }

    public void setItmImageList(List<String> itmImageList) {
        ItmImageList = itmImageList;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setItmIsVariant(String itmIsVariant) {
        ItmIsVariant = itmIsVariant;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        ItmQtyDesc = itmQtyDesc;
    }

    public void setItmQuantity(String itmQuantity) {
        ItmQuantity = itmQuantity;
    }

    public void setItmRankIt(String itmRankIt) {
        ItmRankIt = itmRankIt;
    }

    public void setItmRecentlyOrderedDate(String itmRecentlyOrderedDate) {
        ItmRecentlyOrderedDate = itmRecentlyOrderedDate;
    }

    public void setItmRecentlyOrderedQty(String itmRecentlyOrderedQty) {
        ItmRecentlyOrderedQty = itmRecentlyOrderedQty;
    }

    public void setItmRecentlyOrderedVariant(String itmRecentlyOrderedVariant) {
        ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        ItmSizeDesc = itmSizeDesc;
    }

    public void setItmSpec(String itmSpec) {
        ItmSpec = itmSpec;
    }

    public void setItmType(String itmType) {
        ItmType = itmType;
    }

    public void setItmUOM(String itmUOM) {
        ItmUOM = itmUOM;
    }

    public void setItmVariants(List<ItmVariant> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    public void setMayInterested(List<Item> mayInterested) {
        MayInterested = mayInterested;
    }

    public void setProductSpecification(ProductSpecification productSpecification) {
        this.productSpecification = productSpecification;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    /**
     * Getters return the field itself, so a value never set comes back null.
     */
    public String getItmCode() {
        return ItmCode;
    }

    public String getWebId() {
        return webId;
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
     * The live list is returned, so a caller that adds or removes elements changes this object and
     * what it will write when parceled.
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

    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmUOM() {
        return ItmUOM;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public ProductSpecification getProductSpecification() {
        return productSpecification;
    }

    public List<String> getItmImageList() {
        return ItmImageList;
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

    /**
     * Returns the nested ProductDescription, which may be null when absent.
     */
    public ProductDescription getItmExtDescJson() {
        return ItmExtDescJson;
    }

    public List<Item> getAlsoBought() {
        return AlsoBought;
    }

    public List<Item> getMayInterested() {
        return MayInterested;
    }

    public String getBin1() {
        return Bin1;
    }

    public String getBin2() {
        return Bin2;
    }

    public String getItmRecentlyOrderedQty() {
        return ItmRecentlyOrderedQty;
    }

    public String getItmRecentlyOrderedDate() {
        return ItmRecentlyOrderedDate;
    }

    public String getIsRecentlyOrderedItem() {
        return IsRecentlyOrderedItem;
    }

    public String getItemOrderedQuantity() {
        return ItemOrderedQuantity;
    }

    public String getItemReceiptedQuantity() {
        return ItemReceiptedQuantity;
    }

    public String getDRPWebId() {
        return DRPWebId;
    }

    public String getDGD() {
        return DGD;
    }

    public String getBin1Qty() {
        return Bin1Qty;
    }

    public String getBin2Qty() {
        return Bin2Qty;
    }

    /**
     * Returned as a String like the other fields; the caller decides how to interpret its text.
     */
    public String getIsLotItem() {
        return isLotItem;
    }
}
