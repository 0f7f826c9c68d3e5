/*
 * Maps one row of table item_poreceipt to a plain object that ORMLite reads and writes through its
 * annotated fields, while the getters and setters only expose those fields.
 */
package com.galrivex.nzs.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for table item_poreceipt: a collected PO number with its advice note.
 */
@DatabaseTable(tableName = "item_poreceipt")
public class POReceiptItemDB {

    /**
     * ORMLite assigns this key when the row is created, so a new instance keeps it null until
     * then.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String poNumber;
    @DatabaseField
    private String adviceNote;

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

    public String getAdviceNote() {
        return adviceNote;
    }

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }
}
