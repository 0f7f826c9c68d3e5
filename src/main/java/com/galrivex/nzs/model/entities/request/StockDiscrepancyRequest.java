/*
 * Holds the eight text values of a stock discrepancy request, with a plain setter and getter for
 * each and no validation. It is marked for Parceler, so StockDiscrepancyRequest$$Parcelable can
 * pass it through an Android Parcel.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class StockDiscrepancyRequest {
    /**
     * The capitalised field names are the exact strings the parcel wrapper uses to read and write
     * them reflectively, so renaming one breaks parceling at run time.
     */
    private String ContractorName;
    /**
     * Kept as a String like every other field; nothing here checks that the value is numeric.
     */
    private String StockCount;
    private String ItemCode;
    private String Email;
    private String Sequence;
    private String StockRoomCode;
    private String CustomerNo;
    private String ContractorBarcode;

    public void setContractorBarcode(String contractorBarcode) {
        ContractorBarcode = contractorBarcode;
    }

    public void setContractorName(String contractorName) {
        ContractorName = contractorName;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public void setStockCount(String stockCount) {
        StockCount = stockCount;
    }

    public void setStockRoomCode(String stockRoomCode) {
        StockRoomCode = stockRoomCode;
    }

    public String getStockRoomCode() {

        return StockRoomCode;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public String getSequence() {
        return Sequence;
    }

    public String getContractorBarcode() {
        return ContractorBarcode;
    }

    public String getContractorName() {
        return ContractorName;
    }

    public String getStockCount() {
        return StockCount;
    }
}
