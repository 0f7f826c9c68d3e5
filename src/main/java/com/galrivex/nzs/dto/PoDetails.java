/*
 * Holds one record's twelve text values, from OrderNo, SupCode and SupName through Status and
 * StatusText, plus adviceNo. Eleven fields are private, and plain setters and getters store and
 * return them unchanged. adviceNo is public and also has its own accessors. Every value, including
 * counts such as TotalLines and LinesOutstanding and the OrderedDate, is kept as a String, so any
 * parsing or validation is left to the callers.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * @startuml PoDetails
 * class PoDetails
 * {
 * -OrderNo: String
 * -SupCode: String
 * -SupName: String
 * -RecBranch: String
 * -RecBranchCode: String
 * -OrderedDate: String
 * -PurOfficerNo: String
 * -TotalLines: String
 * -LinesOutstanding: String
 * -Status: String
 * -StatusText: String
 *
 * +setOrderNo(value)
 * +setSupCode(value)
 * +setSupName(value)
 * +setRecBranch(value)
 * +setRecBranchCode(value)
 * +setOrderedDate(value)
 * +setPurOfficerNo(value)
 * +setTotalLines(value)
 * +setLinesOutstanding(value)
 * +setStatus(value)
 * +setStatusText(value)
 *
 * +getOrderNo()
 * +getSupCode()
 * +getSupName()
 * +getRecBranch()
 * +getRecBranchCode()
 * +getOrderedDate()
 * +getPurOfficerNo()
 * +getTotalLines()
 * +getLinesOutstanding()
 * +getStatus()
 * +getStatusText()
 * +getAdviceNo
 * }
 * @enduml
 */

@Parcel
public class PoDetails {

    /**
     * The capitalised field names matter: PoDetails$$Parcelable reads and writes them by these
     * exact strings, such as "OrderNo". No constructor is declared, so the wrapper's read uses the
     * implicit no-argument one, and every field starts as null.
     */
    private String OrderNo;
    private String SupCode;
    private String SupName;
    private String RecBranch;
    private String RecBranchCode;
    private String OrderedDate;
    private String PurOfficerNo;
    private String TotalLines;
    private String LinesOutstanding;
    private String Status;
    private String StatusText;
    /**
     * Unlike the other fields, this one is public. The parcel wrapper reads and assigns it
     * directly, and any code can change it without calling setAdviceNo.
     */
    public String adviceNo;

    public void setAdviceNo(final String adviceNo) {
        this.adviceNo = adviceNo;
    }


    /**
     * Stores the value as given. Like every setter here it accepts null, which the parcel wrapper
     * also carries.
     */
    public void setLinesOutstanding(final String linesOutstanding) {
        LinesOutstanding = linesOutstanding;
    }

    public void setOrderNo(final String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderedDate(final String orderedDate) {
        OrderedDate = orderedDate;
    }

    public void setPurOfficerNo(final String purOfficerNo) {
        PurOfficerNo = purOfficerNo;
    }

    public void setRecBranch(final String recBranch) {
        RecBranch = recBranch;
    }

    public void setRecBranchCode(final String recBranchCode) {
        RecBranchCode = recBranchCode;
    }

    public void setStatus(final String status) {
        Status = status;
    }

    public void setStatusText(final String statusText) {
        StatusText = statusText;
    }

    public void setSupCode(final String supCode) {
        SupCode = supCode;
    }

    public void setSupName(final String supName) {
        SupName = supName;
    }

    public void setTotalLines(final String totalLines) {
        TotalLines = totalLines;
    }


    public String getOrderNo() {
        return OrderNo;
    }

    public String getSupCode() {
        return SupCode;
    }

    public String getSupName() {
        return SupName;
    }

    public String getRecBranch() {
        return RecBranch;
    }

    public String getRecBranchCode() {
        return RecBranchCode;
    }

    public String getOrderedDate() {
        return OrderedDate;
    }

    public String getPurOfficerNo() {
        return PurOfficerNo;
    }


    /**
     * Returned as text exactly as stored; nothing here checks that it is numeric.
     */
    public String getTotalLines() {
        return TotalLines;
    }

    public String getLinesOutstanding() {
        return LinesOutstanding;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }


    /**
     * Returns the public adviceNo field, which may also have been set directly rather than through
     * setAdviceNo.
     */
    public String getAdviceNo() {
        return adviceNo;
    }
}
