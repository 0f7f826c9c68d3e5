/*
 * Carries one lot row with a getter and a setter for every column. ORMLite reads and writes the
 * private fields and builds rows through the class's implicit no-argument constructor.
 */
package com.galrivex.nzs.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table item_lot: one received lot (or the plain quantity when hasLot is not
 * "true") of an item on a PO. Column names are the field names used by DatabaseManager.
 */
@DatabaseTable(tableName = "item_lot")
public class LotItemDB {

    /**
     * generatedId lets the database assign the key on create; a new object leaves id null, and
     * ORMLite sets it after the insert.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String poNumber;
    @DatabaseField
    private String itemCode;
    @DatabaseField
    private String lotNumber;
    @DatabaseField
    private String expiryDate;
    /**
     * quantity and noOflabelcount are stored as text, unlike orderQty, so any arithmetic on them
     * needs a parse first.
     */
    @DatabaseField
    private String quantity;
    @DatabaseField
    private String noOflabelcount;
    /**
     * hasLot is a string column, not a boolean, so its value is compared as text.
     */
    @DatabaseField
    private String hasLot;
    /**
     * This is a primitive int column, so rows created without setting it store 0.
     */
    @DatabaseField
    private int orderQty;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNoOflabelcount() {
        return noOflabelcount;
    }

    public void setNoOflabelcount(String noOflabelcount) {
        this.noOflabelcount = noOflabelcount;
    }

    public String getHasLot() {
        return hasLot;
    }

    public void setHasLot(String hasLot) {
        this.hasLot = hasLot;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }
}
