/*
 * ORMLite maps this class to the item_variants table. Each row has a generated id, four string
 * columns and a link to one ItemDB row.
 */
package com.galrivex.nzs.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "item_variants")
public class ItmVariantDB {

    /**
     * With generatedId, the database assigns the id when the row is created, so a new object keeps
     * a null id until it is inserted.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String Size;

    @DatabaseField
    private String Colour;

    @DatabaseField
    private String CodeOvr;

    @DatabaseField
    private String Price;

    /**
     * As a foreign field, only the linked ItemDB's id is stored, in column variant_id. With
     * foreignAutoRefresh, ORMLite loads the rest of that ItemDB whenever this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "variant_id")
    private ItemDB items;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String colour) {
        Colour = colour;
    }

    public String getCodeOvr() {
        return CodeOvr;
    }

    public void setCodeOvr(String codeOvr) {
        CodeOvr = codeOvr;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public ItemDB getItems() {
        return items;
    }

    public void setItems(ItemDB items) {
        this.items = items;
    }
}
