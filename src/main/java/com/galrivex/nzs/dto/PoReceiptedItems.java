/*
 * Holds one received purchase-order line. Its fields are the same as PoOutstandingItems except
 * that it has no OutstandingQty and no selected flag. Every value except the nested
 * ProductDescription and the header flag is a string. The @Parcel marker pairs it with
 * PoReceiptedItems$$Parcelable, which copies the private fields by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoReceiptedItems {

    /**
     * The wrapper matches these field names as strings in both write and read. A rename or a new
     * field needs the same change in both places there.
     */
    private String ItemCode;
    private String Barcode;
    private String SupName;
    private String RetailPrice;
    private String ItmImageSmall;
    private String Name;
    private String ReceiptedQty;
    private String webId;
    private String poNo;
    private String SupItem;
    /**
     * Defaults to false. In a parcel it travels as the int 1 or 0, and only 1 reads back as true.
     */
    private boolean header;
    /**
     * Stored and returned by reference, and may be null. It is parceled through its own wrapper,
     * which shares the identity collection.
     */
    private ProductDescription ItemDescreption;
    private String OrderedQty;
    private String LotControl;

    /**
     * The wrapper's read instantiates through this no-argument constructor before setting fields,
     * so it has to stay.
     */
    public PoReceiptedItems() {
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public void setItemDescreption(ProductDescription ItemDescreption) {
        this.ItemDescreption = ItemDescreption;
    }

    public void setItmImageSmall(String ItmImageSmall) {
        this.ItmImageSmall = ItmImageSmall;
    }

    public void setLotControl(String LotControl) {
        this.LotControl = LotControl;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOrderedQty(String OrderedQty) {
        this.OrderedQty = OrderedQty;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setReceiptedQty(String ReceiptedQty) {
        this.ReceiptedQty = ReceiptedQty;
    }

    public void setRetailPrice(String RetailPrice) {
        this.RetailPrice = RetailPrice;
    }

    public void setSupItem(String SupItem) {
        this.SupItem = SupItem;
    }

    public void setSupName(String SupName) {
        this.SupName = SupName;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getWebId() {
        return webId;
    }

    public String getName() {
        return Name;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    public ProductDescription getItemDescreption() {
        return ItemDescreption;
    }

    public String getOrderedQty() {
        return OrderedQty;
    }

    public String getReceiptedQty() {
        return ReceiptedQty;
    }

    public String getPoNo() {
        return poNo;
    }

    public String getSupName() {
        return SupName;
    }

    public String getSupItem() {
        return SupItem;
    }

    public String getLotControl() {
        return LotControl;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public String getBarcode() {
        return Barcode;
    }

    public boolean isHeader() {
        return header;
    }
}
