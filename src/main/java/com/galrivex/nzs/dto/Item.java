/*
 * A data holder for one product or order line with its stock, bin, purchase-order and selection
 * details, carried as mostly String fields. Because it extends BaseServerResponse, it also carries
 * the inherited status_code, Message, success, isAPIError, ModelState and isTokenExpired fields.
 * Plain getters and setters store and return references to lists and nested objects without
 * copying them. The class is marked for Parceler, and Item$$Parcelable reads and writes its
 * private fields directly by their exact names.
 */
package com.galrivex.nzs.dto;

import com.galrivex.nzs.model.entities.response.BaseServerResponse;

import java.util.List;

import org.parceler.Parcel;

/**
 * Item$$Parcelable reaches every field below by its name as a string. Renaming, removing or
 * retyping a field without changing those name strings breaks parcelling when it runs, not when it
 * compiles.
 */
@Parcel
public class Item extends BaseServerResponse {

    /**
     * Identifiers, descriptions, prices and quantities are all kept as text, even where they hold
     * numbers. Any arithmetic or comparison needs the caller to parse them first.
     */
    private String ItmCode;
    private String WebID;
    private String ItmDescription;
    private String ItmExtDesc;
    private String ItmGroup;
    private String ItmImageLarge;
    private String ItmImageSmall;
    private String ItmQtyDesc;
    private String ItmRankIt;
    private String ItmSizeDesc;
    private String ItmSpec;
    private String ItmType;
    /**
     * May be null. The parcel code writes null as a -1 count and restores it as null, keeping it
     * apart from an empty list.
     */
    private List<ItmVariant> ItmVariants;
    private String ItmVideoUrl;
    private String ItmIsVariant;
    private List<String> ItmImageList;
    /**
     * Price and quantity are plain strings with no format checked here.
     */
    private String ItmPrice;
    private String ItmQuantity;
    private String ItemKeyWords;
    private String ItemUom;
    private String ItemUomDesc;

    private String ItemLeadTime;
    private String ItemAction;
    private String ItemVariantCount;
    private String ItemRowNumber;
    private String selectedSize;
    private String selectedColour;
    private String selectedCodeOvr;
    private String selectedPrice;
    private String ItmRecentlyOrderedVariant;
    private String OrderLine;
    private String branchName;
    private String Stock;
    private String selectedItemCode;
    private String Bin1;
    private String Bin1Qty;
    private String Bin2;
    private String Bin2Qty;
    /**
     * The recently-ordered fields are just as untyped. A date or quantity here is whatever text
     * was last set.
     */
    private String ItmRecentlyOrderedQty;
    private String ItmRecentlyOrderedDate;
    private String IsRecentlyOrderedItem;
    private String ItemOrderedQuantity;
    private String ItemReceiptedQuantity;
    private String ItemTotalReceiptedQuantity;
    private String pickedQuantity;
    private String poNumber;
    private String DRPWebId;
    private String DGD;
    private String noLCount;
    private String isLotItem;
    /**
     * The only primitive scalar field. It starts at 0 when never set and is parcelled without a
     * null marker.
     */
    private int poReceiptQty;

    /**
     * Nested objects parcelled through their own Parcelable classes. Either may be null.
     */
    private ProductDescription ItmExtDescJson;
    private ProductSpecification productSpecification;
    private List<String> spinnerItemList;
    /**
     * These lists hold further Item objects, so an Item can reach other Items and even itself. The
     * parcel code relies on identity numbers to write each instance once.
     */
    private List<Item> MayInterested;
    private List<Item> AlsoBought;
    private List<String> poNumberList;
    private List<StockDetail> StockDetails;

    /**
     * A public no-argument constructor is needed because Item$$Parcelable.read creates an empty
     * instance with new Item() and then fills it field by field.
     */
    public Item() {
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it change this Item.
     */
    public List<String> getItmImageList() {
        return ItmImageList;
    }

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
     * May return null when no variants were set. The list is the live field.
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

    public String getSelectedSize() {
        return selectedSize;
    }

    public String getSelectedColour() {
        return selectedColour;
    }

    public String getSelectedCodeOvr() {
        return selectedCodeOvr;
    }

    public String getSelectedPrice() {
        return selectedPrice;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getStock() {
        return Stock;
    }

    /**
     * Returns the nested object as stored, possibly null.
     */
    public ProductSpecification getProductSpecification() {
        return productSpecification;
    }

    public ProductDescription getItmExtDescJson() {
        return ItmExtDescJson;
    }

    public List<StockDetail> getStockDetails() {
        return StockDetails;
    }

    /**
     * The returned list, and the Items in it, are shared with this object.
     */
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

    public String getItemTotalReceiptedQuantity() {
        return ItemTotalReceiptedQuantity;
    }

    public String getPickedQuantity() {
        return pickedQuantity;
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

    public String getPoNumber() {
        return poNumber;
    }

    /**
     * Returns 0 unless a value was set or read from a parcel.
     */
    public int getPoReceiptQty() {
        return poReceiptQty;
    }

    public String getSelectedItemCode() {
        return selectedItemCode;
    }

    public String getNoLCount() {
        return noLCount;
    }

    public String getIsLotItem() {
        return isLotItem;
    }

    public List<String> getPoNumberList() {
        return poNumberList;
    }

    public List<String> getSpinnerItemList() {
        return spinnerItemList;
    }

    public String getOrderLine() {
        return OrderLine;
    }

    /**
     * Stores the given list reference as is. Later changes to that list by the caller show through
     * this Item.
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

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDGD(String DGD) {
        this.DGD = DGD;
    }

    public void setDRPWebId(String DRPWebId) {
        this.DRPWebId = DRPWebId;
    }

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

    public void setItemTotalReceiptedQuantity(String itemTotalReceiptedQuantity) {
        ItemTotalReceiptedQuantity = itemTotalReceiptedQuantity;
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

    /**
     * Keeps the caller's list reference. Passing null later parcels as a -1 count.
     */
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

    /**
     * Stores the reference without copying it. Variants added to the caller's list afterwards
     * become part of this Item.
     */
    public void setItmVariants(List<ItmVariant> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    /**
     * Keeps the caller's list. An Item that puts itself into this list still parcels, as a
     * back-reference number.
     */
    public void setMayInterested(List<Item> mayInterested) {
        MayInterested = mayInterested;
    }

    public void setNoLCount(String noLCount) {
        this.noLCount = noLCount;
    }

    public void setOrderLine(String orderLine) {
        OrderLine = orderLine;
    }

    public void setPickedQuantity(String pickedQuantity) {
        this.pickedQuantity = pickedQuantity;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setPoNumberList(List<String> poNumberList) {
        this.poNumberList = poNumberList;
    }

    /**
     * Any int is accepted here. No range is checked.
     */
    public void setPoReceiptQty(int poReceiptQty) {
        this.poReceiptQty = poReceiptQty;
    }

    public void setProductSpecification(ProductSpecification productSpecification) {
        this.productSpecification = productSpecification;
    }

    public void setSelectedCodeOvr(String selectedCodeOvr) {
        this.selectedCodeOvr = selectedCodeOvr;
    }

    public void setSelectedColour(String selectedColour) {
        this.selectedColour = selectedColour;
    }

    public void setSelectedItemCode(String selectedItemCode) {
        this.selectedItemCode = selectedItemCode;
    }

    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    /**
     * Keeps the reference given, and null is allowed and parcelled as a -1 count.
     */
    public void setSpinnerItemList(List<String> spinnerItemList) {
        this.spinnerItemList = spinnerItemList;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    /**
     * Stores the caller's list directly. The parcel writer sends each element through
     * StockDetail's own Parcelable writer.
     */
    public void setStockDetails(List<StockDetail> stockDetails) {
        StockDetails = stockDetails;
    }

    /**
     * A plain assignment with no checks. Null and empty strings are stored as given and parcelled
     * unchanged.
     */
    public void setWebID(String webID) {
        WebID = webID;
    }
}
