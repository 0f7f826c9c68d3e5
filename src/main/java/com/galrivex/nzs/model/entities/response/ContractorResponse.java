/*
 * Holds a contractor's name, company, barcode and stock room code, plus a flag, alongside the
 * BaseServerResponse status fields; ContractorResponse$$Parcelable reads and writes these private
 * fields by their literal names.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class ContractorResponse extends BaseServerResponse {

    /**
     * Renaming any field breaks ContractorResponse$$Parcelable, which looks these names up as
     * strings at runtime.
     */
    private String StockRoomCode;
    private String CompanyName;
    private String Barcode;
    private String FirstName;
    private String LastName;
    /**
     * Defaults to false until set.
     */
    private boolean isContractorNameScan;

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setContractorNameScan(boolean contractorNameScan) {
        isContractorNameScan = contractorNameScan;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setStockRoomCode(String stockRoomCode) {
        StockRoomCode = stockRoomCode;
    }

    public String getStockRoomCode() {
        return StockRoomCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public boolean isContractorNameScan() {
        return isContractorNameScan;
    }

}
