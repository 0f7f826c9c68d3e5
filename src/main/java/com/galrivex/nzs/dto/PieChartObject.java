/*
 * Holds twelve figures: float totals for pick, dispatched, outstanding, not dispatched, ready,
 * ordered and allocated amounts, three boolean flags and an int color. The plain setters and
 * getters store and return these values with no checks or derived logic. The @Parcel annotation
 * pairs the class with PieChartObject$$Parcelable, which reads and writes every private field by
 * its name string, so renaming a field needs the same change in that wrapper.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * @startuml
 * class PieChartObject
 * {
 * -totalPick: float
 * -totalDispatched: float
 * -totalOutstanding:float
 * -isFullyDispatched:boolean
 * -color:int
 * -totalNotDispatched:float
 * -valueNotDispatched:float
 * -isReady:boolean
 * -readyValue:float
 * -isCountList:boolean
 * -quantityOrdered:float
 * -totalAllocated:float
 *
 * +setTotalPick(value)
 * +setTotalDispatched(value)
 * +setFullyDispatched(value)
 * +setTotalOutstanding(value)
 * +setColor(value)
 * +setTotalNotDispatched(value)
 * +setValueNotDispatched(value)
 * +setReady(value)
 * +setReadyValue(value)
 * +setCountList(value)
 * +setQuantityOrdered(value)
 * +setTotalAllocated(value)
 *
 * +getQuantityOrdered()
 * +getTotalDispatched()
 * +getTotalNotDispatched()
 * +getTotalAllocated()
 * +getTotalPick()
 * +getTotalOutstanding()
 * +getValueNotDispatched()
 * +getColor()
 * +isCountList()
 * +isReady()
 * +getReadyValue()
 *
 *
 * }
 * @enduml
 */
@Parcel
public class PieChartObject {
    /**
     * No constructor is declared, so PieChartObject$$Parcelable.read relies on the implicit
     * no-argument one. Every field starts at 0 or false until it is set.
     */
    private float totalPick;
    private float totalDispatched;
    private float totalOutstanding;
    /**
     * The field keeps its is prefix. setFullyDispatched and isFullyDispatched drop the prefix in
     * their method names, but the parcel wrapper refers to this field as "isFullyDispatched".
     */
    private boolean isFullyDispatched;
    /**
     * Written to and read from the parcel as a plain int, with no interpretation here.
     */
    private int color;
    private float totalNotDispatched;
    private float valueNotDispatched;
    private boolean isReady;
    private float readyValue;
    private boolean isCountList;
    private float quantityOrdered;
    private float totalAllocated;

    public void setTotalPick(final float totalPick) {
        this.totalPick = totalPick;
    }

    public void setTotalDispatched(final float totalDispatched) {
        this.totalDispatched = totalDispatched;
    }

    public void setTotalOutstanding(final float totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    /**
     * Writes the isFullyDispatched field despite the shorter parameter name.
     */
    public void setFullyDispatched(final boolean fullyDispatched) {
        isFullyDispatched = fullyDispatched;
    }

    public boolean isFullyDispatched() {
        return isFullyDispatched;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public float getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(final float quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public float getTotalDispatched() {
        return totalDispatched;
    }

    public float getTotalNotDispatched() {
        return totalNotDispatched;
    }

    public void setTotalNotDispatched(final float totalNotDispatched) {
        this.totalNotDispatched = totalNotDispatched;
    }

    public float getTotalAllocated() {
        return totalAllocated;
    }

    public void setTotalAllocated(final float totalAllocated) {
        this.totalAllocated = totalAllocated;
    }

    public float getTotalPick() {
        return totalPick;
    }

    public float getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setValueNotDispatched(final float valueNotDispatched) {
        this.valueNotDispatched = valueNotDispatched;
    }

    public float getValueNotDispatched() {
        return valueNotDispatched;
    }

    public int getColor() {
        return color;
    }

    /**
     * Sets the isCountList field. The wrapper writes it to the parcel as 1 or 0.
     */
    public void setCountList(final boolean countList) {
        isCountList = countList;
    }

    public boolean isCountList() {
        return isCountList;
    }

    /**
     * Sets the isReady field, which readyValue accompanies in the parcel order.
     */
    public void setReady(final boolean ready) {
        isReady = ready;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReadyValue(final float readyValue) {
        this.readyValue = readyValue;
    }

    public float getReadyValue() {
        return readyValue;
    }
}
