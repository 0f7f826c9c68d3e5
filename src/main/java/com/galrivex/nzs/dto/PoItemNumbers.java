/*
 * Holds one item entry: four String values (AdviceNoteNo, Item, Qty, noOflabelcount) and a list of
 * PoLots. The plain accessors store and return values as given; Qty and the label count are kept
 * as text. PoItemNumbers$$Parcelable writes these fields by name, and it writes the list through
 * the PoLots wrapper.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

/**
 * @startuml PoItemNumbers
 * class PoItemNumbers{
 *
 * -AdviceNoteNo: String
 * -Item: String
 * -Qty: String
 * -noOflabelcount: String
 * -lots: List<PoLots>
 *
 * +setAdviceNoteNo(value)
 * +setItem(value);
 * +setQty(value);
 * +setNoOflabelcount(value)
 * +setLots(value)
 *
 * +getAdviceNoteNo()
 * +getItem()
 * +getQty()
 * +getNoOflabelcount()
 * +getLots()
 *}
 * @enduml
 */
@Parcel
public class PoItemNumbers {
    /**
     * No constructor is declared; the parcel wrapper builds instances through the implicit
     * no-argument one, so every field starts as null. The field names are also the strings the
     * wrapper uses, so renaming one needs the same change there.
     */
    private String AdviceNoteNo;
    private String Item;
    private String Qty;
    private String noOflabelcount;
    /**
     * May be null or empty, and parcelling keeps that difference (-1 versus 0 in the parcel).
     */
    private List<PoLots> lots;


    public void setAdviceNoteNo(final String adviceNoteNo) {
        AdviceNoteNo = adviceNoteNo;
    }

    public void setItem(final String item) {
        Item = item;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list are visible through
     * getLots.
     */
    public void setLots(final List<PoLots> lots) {
        this.lots = lots;
    }

    public void setNoOflabelcount(final String noOflabelcount) {
        this.noOflabelcount = noOflabelcount;
    }

    public void setQty(final String qty) {
        Qty = qty;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PoLots> getLots() {
        return lots;
    }

    public String getItem() {
        return Item;
    }

    public String getQty() {
        return Qty;
    }

    public String getNoOflabelcount() {
        return noOflabelcount;
    }

    public String getAdviceNoteNo() {
        return AdviceNoteNo;
    }
}
