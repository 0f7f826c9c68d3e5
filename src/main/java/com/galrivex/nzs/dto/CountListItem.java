/*
 * Holds one entry of a count list as plain fields with getters and setters, and is what
 * CountListItem$$Parcelable writes and reads by field name. Every value except ready is kept as a
 * String, including counts, percentages, date and time, and nothing in the class parses or checks
 * them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class CountListItem {

    private String readyPrecentage;
    /**
     * The only field that is not a String; the wrapper carries it as an int 1 or 0.
     */
    private boolean ready;
    private String CountNumber;
    private String Status;
    private String User;
    private String TotalCountedItems;
    private String BinStart;
    private String isUpdatingCount;
    private String Time;
    private String TotalNoOfItems;
    private String Date;
    private String BinEnd;
    private String StockRoom;

    /**
     * Setters store the argument as given, null included, with no validation or trimming.
     */
    public void setBinEnd(String binEnd) {
        BinEnd = binEnd;
    }

    public void setBinStart(String binStart) {
        BinStart = binStart;
    }

    public void setCountNumber(String countNumber) {
        CountNumber = countNumber;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setIsUpdatingCount(String isUpdatingCount) {
        this.isUpdatingCount = isUpdatingCount;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setReadyPrecentage(String readyPrecentage) {
        this.readyPrecentage = readyPrecentage;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStockRoom(String stockRoom) {
        StockRoom = stockRoom;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTotalCountedItems(String totalCountedItems) {
        TotalCountedItems = totalCountedItems;
    }

    public void setTotalNoOfItems(String totalNoOfItems) {
        TotalNoOfItems = totalNoOfItems;
    }

    public void setUser(String user) {
        User = user;
    }


    /**
     * Required by the wrapper's read(), which creates the instance with this constructor and then
     * fills each field by reflection.
     */
    public CountListItem() {
    }


    public String getCountNumber() {
        return CountNumber;
    }

    public String getUser() {
        return User;
    }

    public String getTotalNoOfItems() {
        return TotalNoOfItems;
    }

    public String getTotalCountedItems() {
        return TotalCountedItems;
    }

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return Time;
    }

    public String getStockRoom() {
        return StockRoom;
    }

    public boolean isReady() {
        return ready;
    }

    public String getReadyPrecentage() {
        return readyPrecentage;
    }

    public String getBinStart() {
        return BinStart;
    }

    public String getBinEnd() {
        return BinEnd;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Despite its is-style name this value is a String, so callers compare text rather than test a
     * boolean.
     */
    public String getIsUpdatingCount() {
        return isUpdatingCount;
    }

}
