/*
 * Maps one row of the ORMLite table items: each @DatabaseField is a column named after its field,
 * and the database assigns id on insert. All item attributes, including price, quantity and
 * counts, are kept as strings. The row also holds the selected size, colour, price and variant
 * code, along with a branch name. Variants are not stored in this table; ItmVariants is a foreign
 * collection of ItmVariantDB rows that ORMLite supplies for items read through a DAO. Otherwise
 * the class is a bean of getters and setters with no logic.
 */
package com.galrivex.nzs.dto;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "items")
public class ItemDB {

    /**
     * generatedId makes the database choose the value when the row is created; it stays null on an
     * ItemDB built with new until that insert, and the boxed Long lets that unset state be seen.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * No columnName is given, so each column takes its field's exact name, such as ItmCode;
     * renaming a field renames its column.
     */
    @DatabaseField
    private String ItmCode;
    @DatabaseField
    private String ItmDescription;
    @DatabaseField
    private String ItmExtDesc;
    @DatabaseField
    private String ItmGroup;
    @DatabaseField
    private String ItmImageLarge;
    @DatabaseField
    private String ItmImageSmall;
    @DatabaseField
    private String ItmQtyDesc;
    @DatabaseField
    private String ItmRankIt;
    @DatabaseField
    private String ItmSizeDesc;
    @DatabaseField
    private String ItmSpec;
    @DatabaseField
    private String ItmType;
    @DatabaseField
    private String ItmIsVariant;
    /**
     * Price and quantity are text columns, so comparisons on them are between strings, for example
     * "10" ordering before "9".
     */
    @DatabaseField
    private String ItmPrice;
    @DatabaseField
    private String ItmQuantity;
    @DatabaseField
    private String ItmVideoUrl;
    @DatabaseField
    private String ItemKeyWords;

    @DatabaseField
    private String ItemUom;
    @DatabaseField
    private String ItemUomDesc;
    @DatabaseField
    private String ItemLeadTime;
    @DatabaseField
    private String ItemAction;
    @DatabaseField
    private String ItemVariantCount;
    @DatabaseField
    private String ItemRowNumber;

    /**
     * The selected fields and ItmVariantCode sit in the same row as the catalogue fields, so each
     * saved item carries exactly one set of selected values.
     */
    @DatabaseField
    private String selectedSize;
    @DatabaseField
    private String selectedColour;
    @DatabaseField
    private String selectedCodeOvr;
    @DatabaseField
    private String selectedPrice;
    @DatabaseField
    private String ItmVariantCode;

    @DatabaseField
    private String branchName;

    /**
     * ForeignCollectionField adds no column to items; ORMLite fills it with the ItmVariantDB rows
     * whose foreign field points at this item.
     */
    @ForeignCollectionField
    private ForeignCollection<ItmVariantDB> ItmVariants;

    /**
     * A plain string column, unlike ItmVariants, so by itself it links to no ItmVariantDB row.
     */
    @DatabaseField
    private String ItmRecentlyOrderedVariant;

    public String getItmRecentlyOrderedVariant() {
        return ItmRecentlyOrderedVariant;
    }

    public void setItmRecentlyOrderedVariant(final String itmRecentlyOrderedVariant) {
        this.ItmRecentlyOrderedVariant = itmRecentlyOrderedVariant;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItmCode() {
        return ItmCode;
    }

    public void setItmCode(String itmCode) {
        ItmCode = itmCode;
    }

    public String getItmDescription() {
        return ItmDescription;
    }

    public void setItmDescription(String itmDescription) {
        ItmDescription = itmDescription;
    }

    public String getItmExtDesc() {
        return ItmExtDesc;
    }

    public void setItmExtDesc(String itmExtDesc) {
        ItmExtDesc = itmExtDesc;
    }

    public String getItmGroup() {
        return ItmGroup;
    }

    public void setItmGroup(String itmGroup) {
        ItmGroup = itmGroup;
    }

    public String getItmImageLarge() {
        return ItmImageLarge;
    }

    public void setItmImageLarge(String itmImageLarge) {
        ItmImageLarge = itmImageLarge;
    }

    public String getItmImageSmall() {
        return ItmImageSmall;
    }

    public void setItmImageSmall(String itmImageSmall) {
        ItmImageSmall = itmImageSmall;
    }

    public String getItmQtyDesc() {
        return ItmQtyDesc;
    }

    public void setItmQtyDesc(String itmQtyDesc) {
        ItmQtyDesc = itmQtyDesc;
    }

    public String getItmRankIt() {
        return ItmRankIt;
    }

    public void setItmRankIt(String itmRankIt) {
        ItmRankIt = itmRankIt;
    }

    public String getItmSizeDesc() {
        return ItmSizeDesc;
    }

    public void setItmSizeDesc(String itmSizeDesc) {
        ItmSizeDesc = itmSizeDesc;
    }

    public String getItmSpec() {
        return ItmSpec;
    }

    public void setItmSpec(String itmSpec) {
        ItmSpec = itmSpec;
    }

    public String getItmType() {
        return ItmType;
    }

    public void setItmType(String itmType) {
        ItmType = itmType;
    }

    /**
     * Null for an ItemDB made with new and not yet loaded or assigned, because the field has no
     * initial value.
     */
    public ForeignCollection<ItmVariantDB> getItmVariants() {
        return ItmVariants;
    }

    public void setItmVariants(ForeignCollection<ItmVariantDB> itmVariants) {
        ItmVariants = itmVariants;
    }

    public String getItmVideoUrl() {
        return ItmVideoUrl;
    }

    public void setItmVideoUrl(String itmVideoUrl) {
        ItmVideoUrl = itmVideoUrl;
    }

    public String getItmIsVariant() {
        return ItmIsVariant;
    }

    public void setItmIsVariant(String itmIsVariant) {
        ItmIsVariant = itmIsVariant;
    }

    public String getItmPrice() {
        return ItmPrice;
    }

    public void setItmPrice(String itmPrice) {
        ItmPrice = itmPrice;
    }

    public String getItmQuantity() {
        return ItmQuantity;
    }

    public void setItmQuantity(String itmQuantity) {
        ItmQuantity = itmQuantity;
    }

    public String getItemKeyWords() {
        return ItemKeyWords;
    }

    public void setItemKeyWords(String itemKeyWords) {
        ItemKeyWords = itemKeyWords;
    }

    public String getItemUom() {
        return ItemUom;
    }

    public void setItemUom(String itemUom) {
        ItemUom = itemUom;
    }

    public String getItemUomDesc() {
        return ItemUomDesc;
    }

    public void setItemUomDesc(String itemUomDesc) {
        ItemUomDesc = itemUomDesc;
    }

    public String getItemLeadTime() {
        return ItemLeadTime;
    }

    public void setItemLeadTime(String itemLeadTime) {
        ItemLeadTime = itemLeadTime;
    }

    public String getItemAction() {
        return ItemAction;
    }

    public void setItemAction(String itemAction) {
        ItemAction = itemAction;
    }

    public String getItemVariantCount() {
        return ItemVariantCount;
    }

    public void setItemVariantCount(String itemVariantCount) {
        ItemVariantCount = itemVariantCount;
    }

    public String getItemRowNumber() {
        return ItemRowNumber;
    }

    public void setItemRowNumber(String itemRowNumber) {
        ItemRowNumber = itemRowNumber;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public String getSelectedColour() {
        return selectedColour;
    }

    public void setSelectedColour(String selectedColour) {
        this.selectedColour = selectedColour;
    }

    public String getSelectedCodeOvr() {
        return selectedCodeOvr;
    }

    public void setSelectedCodeOvr(String selectedCodeOvr) {
        this.selectedCodeOvr = selectedCodeOvr;
    }

    public String getSelectedPrice() {
        return selectedPrice;
    }

    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public String getItmVariantCode() { return ItmVariantCode; }

    public void setItmVariantCode(String itmVariantCode) { this.ItmVariantCode = itmVariantCode; }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(final String branchName) {
        this.branchName = branchName;
    }
}
