/*
 * Holds one purchase-order line: codes, names, quantities, price, image reference and order number
 * as strings, a nested ProductDescription, and two flags. Quantities and price stay as strings,
 * and nothing here parses them. The @Parcel marker pairs the class with
 * PoOutstandingItems$$Parcelable, which reads and writes these private fields directly by name.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PoOutstandingItems {


    /**
     * Each field name is matched as a string by the wrapper's write and read. Renaming a field, or
     * adding one, needs the same change in both of those lists.
     */
    private String ItemCode;
    private String Barcode;
    private String SupName;
    private String OutstandingQty;
    private String RetailPrice;
    private String ItmImageSmall;
    private String Name;
    private String ReceiptedQty;
    private String webId;
    private String poNo;
    private String SupItem;
    /**
     * header and selected default to false and carry no logic here. In a parcel they travel as the
     * ints 1 and 0.
     */
    private boolean header;
    /**
     * Held by reference. The getter returns this same object, and the setter stores whatever is
     * passed, including null.
     */
    private ProductDescription ItemDescreption;
    private String OrderedQty;
    private String LotControl;
    private boolean selected;

    /**
     * The wrapper's read creates the object through this no-argument constructor before filling
     * its fields, so the constructor must remain.
     */
    public PoOutstandingItems() {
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

    public void setOutstandingQty(String OutstandingQty) {
        this.OutstandingQty = OutstandingQty;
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

    /**
     * selected is read and written only through this setter and isSelected. No other member
     * depends on it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public String getOutstandingQty() {
        return OutstandingQty;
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

    public String getReceiptedQty() {
        return ReceiptedQty;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHeader() {
        return header;
    }

}
