/*
 * Holds one item's data as public fields: mostly Strings, plus a nested specification, description
 * and dg data, and lists of variants, items, stock details and strings. Every field is public, and
 * ItemDataProDetails$$Parcelable reads and writes the fields directly rather than through the
 * accessors, which only assign or return the stored reference. The class declares no constructor,
 * so the implicit no-argument one is what the Parcelable reader uses to create an empty instance
 * before filling it. Quantities, prices and flags are kept as text, so nothing here parses or
 * checks them, and callers get back whatever string was set, or null.
 */
package com.galrivex.nzs.model.entities.response;

import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ItmVariant;
import com.galrivex.nzs.dto.ProductDescription;
import com.galrivex.nzs.dto.ProductSpecification;
import com.galrivex.nzs.dto.StockDetail;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ItemDataProDetails {

	public String ItmVideoUrl;

	/**
	 * Stored by reference: setItmImageList keeps the caller's list and getItmImageList returns it,
	 * so edits made by either side show up in the other. A null list and an empty list stay
	 * distinct after a Parcel round trip.
	 */
	public List<String> ItmImageList;

	public String ItmCode;

	/**
	 * ItmExtDescJson is an object, separate from the ItmExtDesc String below. Each has its own
	 * setter and getter, and neither is derived from the other.
	 */
	public ProductDescription ItmExtDescJson;

	public String Bin1Qty;

	public String WebID;

	public String ItmImageLarge;

	public String ItmGroup;

	public String ItmDescription;

	public String ItmExtDesc;

	public String ItmImageSmall;

	public String ItmQtyDesc;

	public String ItmRankIt;

	public String ItmSizeDesc;

	public String ItmUOM;

	public String ItmIsVariant;

	public String ItmSpec;

	public String ItmType;

	/**
	 * The variant list may be null. Nothing here keeps it in step with ItemVariantCount, which is
	 * a separate String.
	 */
	public List<ItmVariant> ItmVariants;

	public String ItmRecentlyOrderedDate;

	public String isLotItem;

	public String ItmPrice;

	public String ItmQuantity;

	public String ItemKeyWords;

	public String ItemUom;

	public String ItemUomDesc;

	public String ItemLeadTime;

	public String ItemAction;

	public String ItemVariantCount;

	public String ItemRowNumber;

	public String selectedSize;

	public String selectedColour;

	public String selectedCodeOvr;

	public String selectedPrice;

	public String IsRecentlyOrderedItem;

	public String ItmRecentlyOrderedVariant;

	public String ItmRecentlyOrderedQty;

	/**
	 * OrderedQty, ItemOrderedQuantity and ItmRecentlyOrderedQty are three independent fields, so
	 * setting one leaves the others as they were.
	 */
	public String OrderedQty;

	public String ItemOrderedQuantity;

	/**
	 * PickedQty and pickedQuantity differ only in case and are separate fields with separate
	 * accessors: setPickedQty writes PickedQty, and setPickedQuantity writes pickedQuantity.
	 */
	public String PickedQty;

	public String ItemReceiptedQuantity;

	public String ItemTotalReceiptedQuantity;

	public String pickedQuantity;
	public String branchName;

	public String Stock;

	public String DRPWebId;

	public String DGD;

	public String InternalText;

	public String ExternalText;

	public String DGItem;

	/**
	 * Bin, Bin1 and Bin2 are separate fields, each with its own accessors. Bin is declared further
	 * down, beside dgData.
	 */
	public String Bin1;

	public String Bin2;
	public String Bin2Qty;
	public String noLCount;

	public String poNumber;

	/**
	 * The only primitive field. It starts at 0 instead of null, so a fresh object cannot tell an
	 * unset value from a real zero.
	 */
	public int poReceiptQty;

	public String selectedItemCode;

	public String OrderLine;

	public String Zone;

	public String PickSlip;
	
	/**
	 * Has both a setter and a getter. Like the other lists, it is stored and returned without
	 * copying.
	 */
	public List<String> spinnerItemList;
	
	public void setSpinnerItemList(List<String> spinnerItemList){
		this.spinnerItemList=spinnerItemList;
	}
	public List<String> getSpinnerItemList(){
		return spinnerItemList;
	}

	public void setItmVideoUrl(String ItmVideoUrl) {
		this.ItmVideoUrl = ItmVideoUrl;
	}

	public void setItmImageList(List<String> ItmImageList) {
		this.ItmImageList = ItmImageList;
	}

	public void setItmCode(String ItmCode) {
		this.ItmCode = ItmCode;
	}

	public void setBin1Qty(String Bin1Qty) {
		this.Bin1Qty = Bin1Qty;
	}

	public void setWebID(String WebID) {
		this.WebID = WebID;
	}

	public void setItmImageLarge(String ItmImageLarge) {
		this.ItmImageLarge = ItmImageLarge;
	}

	public void setItmGroup(String ItmGroup) {
		this.ItmGroup = ItmGroup;
	}

	public void setItmDescription(String ItmDescription) {
		this.ItmDescription = ItmDescription;
	}

	public void setItmExtDesc(String ItmExtDesc) {
		this.ItmExtDesc = ItmExtDesc;
	}

	public void setItmImageSmall(String ItmImageSmall) {
		this.ItmImageSmall = ItmImageSmall;
	}

	public void setItmQtyDesc(String ItmQtyDesc) {
		this.ItmQtyDesc = ItmQtyDesc;
	}

	public void setItmRankIt(String ItmRankIt) {
		this.ItmRankIt = ItmRankIt;
	}

	public void setItmSizeDesc(String ItmSizeDesc) {
		this.ItmSizeDesc = ItmSizeDesc;
	}

	public void setItmUOM(String ItmUOM) {
		this.ItmUOM = ItmUOM;
	}

	public void setItmIsVariant(String ItmIsVariant) {
		this.ItmIsVariant = ItmIsVariant;
	}

	public void setItmSpec(String ItmSpec) {
		this.ItmSpec = ItmSpec;
	}

	public void setItmType(String ItmType) {
		this.ItmType = ItmType;
	}

	public void setItmVariants(List<ItmVariant> ItmVariants) {
		this.ItmVariants = ItmVariants;
	}

	public void setItmRecentlyOrderedDate(String ItmRecentlyOrderedDate) {
		this.ItmRecentlyOrderedDate = ItmRecentlyOrderedDate;
	}

	public void setIsLotItem(String isLotItem) {
		this.isLotItem = isLotItem;
	}

	public void setItmPrice(String ItmPrice) {
		this.ItmPrice = ItmPrice;
	}

	public void setItmQuantity(String ItmQuantity) {
		this.ItmQuantity = ItmQuantity;
	}

	public void setItemKeyWords(String ItemKeyWords) {
		this.ItemKeyWords = ItemKeyWords;
	}

	public void setItemUom(String ItemUom) {
		this.ItemUom = ItemUom;
	}

	public void setItemUomDesc(String ItemUomDesc) {
		this.ItemUomDesc = ItemUomDesc;
	}

	public void setItemLeadTime(String ItemLeadTime) {
		this.ItemLeadTime = ItemLeadTime;
	}

	public void setItemAction(String ItemAction) {
		this.ItemAction = ItemAction;
	}

	public void setItemVariantCount(String ItemVariantCount) {
		this.ItemVariantCount = ItemVariantCount;
	}

	public void setItemRowNumber(String ItemRowNumber) {
		this.ItemRowNumber = ItemRowNumber;
	}

	public void setSelectedSize(String selectedSize) {
		this.selectedSize = selectedSize;
	}

	public void setSelectedColour(String selectedColour) {
		this.selectedColour = selectedColour;
	}

	public void setSelectedCodeOvr(String selectedCodeOvr) {
		this.selectedCodeOvr = selectedCodeOvr;
	}

	public void setSelectedPrice(String selectedPrice) {
		this.selectedPrice = selectedPrice;
	}

	public void setIsRecentlyOrderedItem(String IsRecentlyOrderedItem) {
		this.IsRecentlyOrderedItem = IsRecentlyOrderedItem;
	}

	public void setItmRecentlyOrderedVariant(String ItmRecentlyOrderedVariant) {
		this.ItmRecentlyOrderedVariant = ItmRecentlyOrderedVariant;
	}

	public void setItmRecentlyOrderedQty(String ItmRecentlyOrderedQty) {
		this.ItmRecentlyOrderedQty = ItmRecentlyOrderedQty;
	}

	public void setOrderedQty(String OrderedQty) {
		this.OrderedQty = OrderedQty;
	}

	public void setItemOrderedQuantity(String ItemOrderedQuantity) {
		this.ItemOrderedQuantity = ItemOrderedQuantity;
	}

	/**
	 * Writes the capitalised PickedQty field, not pickedQuantity, even though the parameter name
	 * is lower-case.
	 */
	public void setPickedQty(String pickedQty) {
		this.PickedQty = pickedQty;
	}

	public void setItemReceiptedQuantity(String itemReceiptedQuantity) {
		this.ItemReceiptedQuantity = itemReceiptedQuantity;
	}

	public void setItemTotalReceiptedQuantity(String itemTotalReceiptedQuantity) {
		this.ItemTotalReceiptedQuantity = itemTotalReceiptedQuantity;
	}

	public void setPickedQuantity(String pickedQuantity) {
		this.pickedQuantity = pickedQuantity;
	}
	
	public void setNoLCount(String noLCount) {
		this.noLCount=noLCount;
	}
	public void setBranchName(String branchName) {
		this.branchName=branchName;
	}
	public void setStock(String Stock) {
		this.Stock=Stock;
	}

	/**
	 * Declared among the methods, but an ordinary public field like the rest. The Parcelable
	 * writer handles it second, right after Bin1Qty.
	 */
	public ProductSpecification productSpecification;

	public ProductSpecification getProductSpecification() {
		return productSpecification;
	}

	public void setProductSpecification(ProductSpecification productSpecification) {
		this.productSpecification = productSpecification;
	}

	/**
	 * AlsoBought and MayInterested both hold Item lists and are set and read independently, and
	 * either may be null.
	 */
	public List<Item> AlsoBought;

	public List<Item> MayInterested;

	public List<StockDetail> StockDetails;

	public String Bin;
	/**
	 * Typed as DgDataProDetails, a class in this same package, and set through setDgData.
	 */
	public DgDataProDetails dgData;

	public void setItmExtDescJson(ProductDescription ItmExtDescJson) {
		this.ItmExtDescJson = ItmExtDescJson;
	}

	public void setAlsoBought(List<Item> AlsoBought) {
		this.AlsoBought = AlsoBought;
	}

	public void setMayInterested(List<Item> MayInterested) {
		this.MayInterested = MayInterested;
	}

	public void setStockDetails(List<StockDetail> StockDetails) {
		this.StockDetails = StockDetails;
	}

	public void setDRPWebId(String DRPWebId) {
		this.DRPWebId = DRPWebId;
	}

	public void setDGD(String DGD) {
		this.DGD = DGD;
	}

	public void setBin(String Bin) {
		this.Bin = Bin;
	}

	public void setInternalText(String InternalText) {
		this.InternalText = InternalText;
	}

	public void setExternalText(String ExternalText) {
		this.ExternalText = ExternalText;
	}

	public void setDGItem(String DGItem) {
		this.DGItem = DGItem;
	}

	/**
	 * Assigns to dgData; the capitalised parameter DgData is only a local name.
	 */
	public void setDgData(DgDataProDetails DgData) {
		this.dgData = DgData;
	}

	public void setBin1(String Bin1) {
		this.Bin1 = Bin1;
	}

	public void setBin2(String Bin2) {
		this.Bin2 = Bin2;
	}

	public void setBin2Qty(String Bin2Qty) {
		this.Bin2Qty = Bin2Qty;
	}

	public void setPoNumber(String PoNumber) {
		this.poNumber = PoNumber;
	}

	/**
	 * Accepts any int, negatives included, since no range is checked.
	 */
	public void setPoReceiptQty(int poReceiptQty) {
		this.poReceiptQty = poReceiptQty;
	}

	public void setSelectedItemCode(String selectedItemCode) {
		this.selectedItemCode = selectedItemCode;
	}

	/**
	 * No this prefix is needed: the parameter is lower-case orderLine, so OrderLine resolves to
	 * the field. setZone and setPickSlip rely on the same case difference.
	 */
	public void setOrderLine(String orderLine) {
		OrderLine = orderLine;
	}

	public void setZone(String zone) {
		Zone = zone;
	}

	public void setPickSlip(String pickSlip) {
		PickSlip = pickSlip;
	}

	/**
	 * Kept apart from the single poNumber String, so setPoNumberList and setPoNumber each change
	 * only their own field.
	 */
	public List<String> poNumberList;

	public void setPoNumberList(List<String> PoNumberList) {
		this.poNumberList = PoNumberList;
	}

	/**
	 * Getters return the stored reference, so a returned list can be null, and changes made to it
	 * alter this object.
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

	public ProductDescription getItmExtDescJson() {
		return ItmExtDescJson;
	}

	public List<StockDetail> getStockDetails() {
		return StockDetails;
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
	 * Returns the int directly, so 0 covers both a value never set and one set to zero.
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
	public String getOrderLine() {
		return OrderLine;
	}
	public String getZone() {
		return Zone;
	}
	public String getBin() {
		return Bin;
	}
	public String getInternalText() {
		return InternalText;
	}
	public String getExternalText() {
		return ExternalText;
	}
	public String getDGItem() {
		return DGItem;
	}

	/**
	 * Null until setDgData is called or a Parcel read assigns the field.
	 */
	public DgDataProDetails getDgData() {
		return dgData;
	}

	public String getPickSlip() {
		return PickSlip;
	}
	public String getOrderedQty() {
		return OrderedQty;
	}

	public String getPickedQty() {
		return PickedQty;
	}

	/**
	 * ItmUOM and ItemUom are distinct fields. This returns ItmUOM, while getItemUom and
	 * getItemUomDesc return the other two.
	 */
	public String getItmUOM() {
		return ItmUOM;
	}
}
