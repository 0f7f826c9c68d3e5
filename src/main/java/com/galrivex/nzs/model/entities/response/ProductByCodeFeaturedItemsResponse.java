/*
 * Carries a product record together with the status fields it inherits from BaseServerResponse.
 * The record holds codes, descriptions, prices, quantities, bins and image references as strings,
 * alongside lists of related Items, a list of variants, a single Item and nested specification and
 * description objects. Setters and getters pass references through with no checks or conversion.
 * The @Parcel annotation pairs the class with ProductByCodeFeaturedItemsResponse$$Parcelable,
 * which reads and writes these private fields by their exact names through reflection. Renaming,
 * retyping or adding a field therefore needs the matching change in that wrapper.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.ProductSpecification;

import java.util.List;

import org.parceler.Parcel;

/**
 * The parcel wrapper creates instances with the implicit no-argument constructor, so adding a
 * constructor with parameters without also keeping a no-argument one would break unparcelling.
 */
@Parcel
public class ProductByCodeFeaturedItemsResponse extends BaseServerResponse {
    /**
     * The parcel wrapper uses each field name as a string, so spelling and letter case must stay
     * exactly as they are.
     */
    private String ItmCode;
    private String WebID;
    /**
     * MayInterested and AlsoBought both hold Item lists; a null list and an empty list remain
     * distinct after a parcel round trip.
     */
    private List<Item> MayInterested;
    private String ItmDescription;
    /**
     * ItmExtDesc is a string, while ItmExtDescJson holds a ProductDescription object; each is
     * stored and parcelled on its own, and nothing here keeps the two in step.
     */
    private String ItmExtDesc;
    private String ItmGroup;
    private String ItmImageLarge;
    private String ItmImageSmall;
    private String ItmQtyDesc;
    private String ItmRankIt;
    private String ItmSizeDesc;
    private String ItmSpec;
    private String ItmType;
    private String ItmUOM;
    /**
     * Quantity, price and count values such as ItmQuantity and ItmPrice are held as strings, and
     * this class never parses them.
     */
    private String ItmQuantity;
    private ProductDescription ItmExtDescJson;
    private String ItmVideoUrl;
    private String ItmIsVariant;
    private String ItmPrice;
    /**
     * data holds a single Item next to the flat fields and is independent of the Item lists.
     */
    private Item data;
    /**
     * ItmImageList is a list of strings kept apart from the single ItmImageLarge and ItmImageSmall
     * values.
     */
    private List<String> ItmImageList;
    private List<Item> AlsoBought;
    private String Bin1;
    private String Bin2;
    private String IsRecentlyOrderedItem;
    private String ItemLeadTime;
    private String ItemAction;
    private String DGD;
    private String ItemRowNumber;
    private String DRPWebId;
    private String ItmRecentlyOrderedQty;
    private String ItmRecentlyOrderedDate;
    private String ItemKeyWords;
    private String ItemUom;
    private String ItemOrderedQuantity;
    private String ItemUomDesc;
    private String ItemVariantCount;
    private String ItemReceiptedQuantity;
    private String ItmRecentlyOrderedVariant;
    /**
     * ItmVariants holds the variant objects, and ItemVariantCount is a separate string that
     * nothing here derives from that list's size.
     */
    private List<ItmVariant> ItmVariants;
    private String Bin1Qty;
    private String Bin2Qty;
    private String isLotItem;
    private String OrderLine;
    /**
     * productSpecification starts with a lower-case letter, unlike most fields, and the parcel
     * wrapper looks it up under that exact name.
     */
    private ProductSpecification productSpecification;

    /**
     * Setters store the given reference without copying, so a list passed in stays shared with the
     * caller, and null is accepted as is.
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

    public void setDGD(String DGD) {
        this.DGD = DGD;
    }

    public void setDRPWebId(String DRPWebId) {
        this.DRPWebId = DRPWebId;
    }

    /**
     * setData replaces the single Item reference; the Item lists are left untouched.
     */
    public void setData(Item data) {
        this.data = data;
    }

    /**
     * Writes the lower-case isLotItem field, the name the parcel wrapper uses for this value.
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

    /**
     * Stores the variant list as given; ItemVariantCount is not updated to match.
     */
    public void setItmVariants(List<ItmVariant> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    public void setMayInterested(List<Item> mayInterested) {
        MayInterested = mayInterested;
    }

    public void setOrderLine(String orderLine) {
        OrderLine = orderLine;
    }

    public void setProductSpecification(ProductSpecification productSpecification) {
        this.productSpecification = productSpecification;
    }

    public void setWebID(String webID) {
        WebID = webID;
    }

    /**
     * Getters return the stored value directly, which is null for any field that was never set or
     * that was restored as null from a parcel.
     */
    public String getItmCode() {
        return ItmCode;
    }

    public String getWebID() {
        return WebID;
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
     * List getters such as this one hand out the list object the response holds, so a caller that
     * changes the returned list changes this response.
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

    /**
     * Returns the image list itself, whose entries may include null if they were parcelled that
     * way.
     */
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
     * Returns the ProductDescription object, not the ItmExtDesc string.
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
     * Returns the lower-case isLotItem field, which the parcel wrapper reads and writes under that
     * name.
     */
    public String getIsLotItem() {
        return isLotItem;
    }

    public String getOrderLine() {
        return OrderLine;
    }

    /**
     * Returns the single Item set through setData or restored from a parcel.
     */
    public Item getData() {
        return data;
    }
}
