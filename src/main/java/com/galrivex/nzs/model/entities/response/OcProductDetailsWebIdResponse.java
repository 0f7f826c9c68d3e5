/*
 * Carries the product-details payload of a server reply on top of the status fields inherited from
 * BaseServerResponse, exposed through plain getters and setters over private fields. Nearly every
 * value is held as text exactly as set, including prices and quantities. The exceptions are five
 * lists, two nested objects and poReceiptQty, the one primitive, which defaults to 0. The @Parcel
 * annotation lets Parceler move instances as parcels. Its wrapper reads and writes each field by
 * its declared name and rebuilds objects through the no-argument constructor, so renaming,
 * retyping, adding or removing a field must be matched in that wrapper.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.ProductSpecification;
import com.galrivex.nzs.dto.StockDetail;

import java.util.List;

import org.parceler.Parcel;

/**
 * No constructor is declared, so Java supplies the public no-argument one that the parcel reader
 * calls. Adding a constructor with parameters and no no-argument one would remove it and break
 * unparcelling.
 */
@Parcel
public class OcProductDetailsWebIdResponse extends BaseServerResponse {

    private String Bin1Qty;

    private ProductSpecification productSpecification;

    private String ItmRecentlyOrderedDate;

    private String noLCount;

    private String ItmRankIt;

    private String ItmVideoUrl;

    /**
     * The list fields may be null. Parcelling keeps null and empty apart, so code reading them
     * after a round trip must still handle both.
     */
    private List<String> ItmImageList;

    /**
     * ItmUOM and ItemUom further down are two separate fields with their own accessors. Setting
     * one leaves the other unchanged, and both are parcelled independently.
     */
    private String ItmUOM;

    private String ItmIsVariant;

    private String ItmSpec;

    private String ItmType;

    private String DGD;

    private String ItemVariantCount;

    private String ItmSizeDesc;

    private String Bin2Qty;

    private String DRPWebId;

    private String ItmRecentlyOrderedVariant;

    private String ItemReceiptedQuantity;

    private String ItemTotalReceiptedQuantity;

    private List<String> poNumberList;

    private String ItemAction;

    private List<ItmVariant> ItmVariants;

    private String Bin2;

    /**
     * A structured description object, kept apart from the ItmExtDesc string. Each has its own
     * accessors and its own place in the parcel.
     */
    private ProductDescription ItmExtDescJson;

    private String Bin1;

    private String ItmCode;

    private String WebID;

    private String ItmImageLarge;

    private String ItmGroup;

    private String ItemOrderedQuantity;

    private String ItemUom;

    private String IsRecentlyOrderedItem;

    private String Stock;

    private List<StockDetail> StockDetails;

    private List<Item> AlsoBought;

    private List<Item> MayInterested;

    private String ItmPrice;

    private String ItmQuantity;

    private String ItemUomDesc;

    private String ItmRecentlyOrderedQty;

    private String OrderLine;

    private String ItmExtDesc;

    private String ItemLeadTime;

    private String ItmQtyDesc;

    private String ItemKeyWords;

    private String ItmDescription;

    /**
     * A primitive int, so it can never be null. An instance that never had it set reports 0.
     */
    private int poReceiptQty;

    private String ItemRowNumber;


    public String getItemVariantCount() {
        return ItemVariantCount;
    }

    public String getItemRowNumber() {
        return ItemRowNumber;
    }

    public String getItemUomDesc() {
        return ItemUomDesc;
    }

    public String getItmQtyDesc() {
        return ItmQtyDesc;
    }

    public String getItmRankIt() {
        return ItmRankIt;
    }

    public String getDGD() {
        return DGD;
    }

    public String getItmPrice() {
        return ItmPrice;
    }

    public String getItmSizeDesc() {
        return ItmSizeDesc;
    }

    public String getDRPWebId() {
        return DRPWebId;
    }

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public String getItemReceiptedQuantity() {
        return ItemReceiptedQuantity;
    }

    public String getItmVideoUrl() {
        return ItmVideoUrl;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    /**
     * Declared after its getter but otherwise an ordinary private field, parcelled by name like
     * the others.
     */
    private String ItmImageSmall;

    public String getItemKeyWords() {
        return ItemKeyWords;
    }

    public String getItemUom() {
        return ItemUom;
    }

    public String getItemLeadTime() {
        return ItemLeadTime;
    }

    public String getItemAction() {
        return ItemAction;
    }

    /**
     * The selected*, branchName and later fields sit among the accessors, yet are parcelled like
     * the fields above. The parcel wrapper, not declaration order, fixes where each one travels.
     */
    private String selectedSize;

    public String getSelectedSize() {
        return selectedSize;
    }

    private String selectedColour;

    public String getSelectedColour() {
        return selectedColour;
    }

    private String selectedCodeOvr;

    public String getSelectedCodeOvr() {
        return selectedCodeOvr;
    }

    private String selectedPrice;

    public String getSelectedPrice() {
        return selectedPrice;
    }

    private String branchName;

    public String getBranchName() {
        return branchName;
    }

    public String getStock() {
        return Stock;
    }

    public ProductDescription getItmExtDescJson() {
        return ItmExtDescJson;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes made through the returned list
     * alter this response and anything later parcelled from it.
     */
    public List<StockDetail> getStockDetails() {
        return StockDetails;
    }

    public List<Item> getAlsoBought() {
        return AlsoBought;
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

    public String getItemTotalReceiptedQuantity() {
        return ItemTotalReceiptedQuantity;
    }

    public String getBin1Qty() {
        return Bin1Qty;
    }

    public String getBin2Qty() {
        return Bin2Qty;
    }

    /**
     * Single purchase order number, separate from the list returned by getPoNumberList. The two
     * are never kept in step by this class.
     */
    public String getPoNumber() {
        return poNumber;
    }

    /**
     * Reports 0 when the value was never set, since the field is a primitive.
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

    private String poNumber;

    private String selectedItemCode;

    private String isLotItem;


    public String getOrderLine() {
        return OrderLine;
    }

    private List<String> spinnerItemList;

    /**
     * Plain assignment with no checks: null or any text is accepted and stored as given.
     */
    public void setBin1Qty(String bin1Qty) {
        Bin1Qty = bin1Qty;
    }

    public void setProductSpecification(ProductSpecification productSpecification) {
        this.productSpecification = productSpecification;
    }

    public void setNoLCount(String noLCount) {
        this.noLCount = noLCount;
    }

    public void setItmRankIt(String itmRankIt) {
        ItmRankIt = itmRankIt;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    /**
     * Stores the caller's list reference. Later edits to that list show through the getter and in
     * any later parcelling.
     */
    public void setItmImageList(List<String> itmImageList) {
        ItmImageList = itmImageList;
    }

    public void setItmUOM(String itmUOM) {
        ItmUOM = itmUOM;
    }

    public void setItmIsVariant(String itmIsVariant) {
        ItmIsVariant = itmIsVariant;
    }

    public void setItmSpec(String itmSpec) {
        ItmSpec = itmSpec;
    }

    public void setItmType(String itmType) {
        ItmType = itmType;
    }

    public void setDGD(String DGD) {
        this.DGD = DGD;
    }

    public void setItemVariantCount(String itemVariantCount) {
        ItemVariantCount = itemVariantCount;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        ItmSizeDesc = itmSizeDesc;
    }

    public void setBin2Qty(String bin2Qty) {
        Bin2Qty = bin2Qty;
    }

    public void setDRPWebId(String DRPWebId) {
        this.DRPWebId = DRPWebId;
    }

    public void setItmRecentlyOrderedVariant(String itmRecentlyOrderedVariant) {
        ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }

    public void setItemReceiptedQuantity(String itemReceiptedQuantity) {
        ItemReceiptedQuantity = itemReceiptedQuantity;
    }

    public void setItemTotalReceiptedQuantity(String itemTotalReceiptedQuantity) {
        ItemTotalReceiptedQuantity = itemTotalReceiptedQuantity;
    }

    public void setPoNumberList(List<String> poNumberList) {
        this.poNumberList = poNumberList;
    }

    public void setItemAction(String itemAction) {
        ItemAction = itemAction;
    }

    public void setItmVariants(List<ItmVariant> itmVariants) {
        ItmVariants = itmVariants;
    }

    public void setBin2(String bin2) {
        Bin2 = bin2;
    }

    public void setItmExtDescJson(ProductDescription itmExtDescJson) {
        ItmExtDescJson = itmExtDescJson;
    }

    public void setBin1(String bin1) {
        Bin1 = bin1;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public void setWebID(String webID) {
        WebID = webID;
    }

    public void setItmImageLarge(String itmImageLarge) {
        ItmImageLarge = itmImageLarge;
    }

    public void setItmGroup(String itmGroup) {
        ItmGroup = itmGroup;
    }

    public void setItemOrderedQuantity(String itemOrderedQuantity) {
        ItemOrderedQuantity = itemOrderedQuantity;
    }

    public void setItemUom(String itemUom) {
        ItemUom = itemUom;
    }

    public void setIsRecentlyOrderedItem(String isRecentlyOrderedItem) {
        IsRecentlyOrderedItem = isRecentlyOrderedItem;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public void setStockDetails(List<StockDetail> stockDetails) {
        StockDetails = stockDetails;
    }

    public void setAlsoBought(List<Item> alsoBought) {
        AlsoBought = alsoBought;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public void setItmQuantity(String itmQuantity) {
        ItmQuantity = itmQuantity;
    }

    public void setItemUomDesc(String itemUomDesc) {
        ItemUomDesc = itemUomDesc;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setItmRecentlyOrderedQty(String itmRecentlyOrderedQty) {
        ItmRecentlyOrderedQty = itmRecentlyOrderedQty;
    }

    public void setSelectedCodeOvr(String selectedCodeOvr) {
        this.selectedCodeOvr = selectedCodeOvr;
    }

    public void setOrderLine(String orderLine) {
        OrderLine = orderLine;
    }

    public void setItmExtDesc(String itmExtDesc) {
        ItmExtDesc = itmExtDesc;
    }

    public void setItemLeadTime(String itemLeadTime) {
        ItemLeadTime = itemLeadTime;
    }


    /**
     * Accepts any int, including negatives; the value is stored and parcelled unchanged.
     */
    public void setPoReceiptQty(int poReceiptQty) {
        this.poReceiptQty = poReceiptQty;
    }

    public void setSelectedItemCode(String selectedItemCode) {
        this.selectedItemCode = selectedItemCode;
    }

    public void setMayInterested(List<Item> mayInterested) {
        MayInterested = mayInterested;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        ItmQtyDesc = itmQtyDesc;
    }

    public void setItmRecentlyOrderedDate(String itmRecentlyOrderedDate) {
        this.ItmRecentlyOrderedDate = itmRecentlyOrderedDate;
    }

    public void setSelectedColour(String selectedColour) {
        this.selectedColour = selectedColour;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Keeps the given reference without copying. Passing null makes the parcel record -1 for this
     * list, and it reads back as null.
     */
    public void setSpinnerItemList(List<String> spinnerItemList) {
        this.spinnerItemList = spinnerItemList;
    }

    public void setIsLotItem(String isLotItem) {
        this.isLotItem = isLotItem;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setItemKeyWords(String itemKeyWords) {
        ItemKeyWords = itemKeyWords;
    }

    public void setItemRowNumber(String itemRowNumber) {
        ItemRowNumber = itemRowNumber;
    }

    /**
     * Stores the text as given. Nothing here links it to ItmPrice, which has its own separate
     * setter.
     */
    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public String getWebID() {
        return WebID;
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

    public String getItemOrderedQuantity() {
        return ItemOrderedQuantity;
    }

    public List<Item> getMayInterested() {
        return MayInterested;
    }

    public String getIsRecentlyOrderedItem() {
        return IsRecentlyOrderedItem;
    }

    public String getItmSpec() {
        return ItmSpec;
    }

    public String getItmType() {
        return ItmType;
    }

    public String getItmExtDesc() {
        return ItmExtDesc;
    }

    public List<ItmVariant> getItmVariants() {
        return ItmVariants;
    }

    public ProductSpecification getProductSpecification() {
        return productSpecification;
    }

    /**
     * Returns the live image list, which may be null. Callers that change it change this response.
     */
    public List<String> getItmImageList() {
        return ItmImageList;
    }

    public String getItmQuantity() {
        return ItmQuantity;
    }
}
