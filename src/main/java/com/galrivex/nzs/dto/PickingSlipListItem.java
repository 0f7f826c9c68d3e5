/*
 * Holds four strings for a picking slip: its number, the customer code and name, and a print date
 * kept as text. Its Parcelable wrapper reads and writes them by these capitalised field names, so
 * a field cannot be renamed on its own. The setters and getters simply store and return the
 * values, and the wrapper bypasses them.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class PickingSlipListItem {
    private String PickingSlipNumber;
    private String CustomerCode;
    private String CustomerName;
    private String PickingSlipPrintDate;

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setPickingSlipNumber(String pickingSlipNumber) {
        PickingSlipNumber = pickingSlipNumber;
    }

    public void setPickingSlipPrintDate(String pickingSlipPrintDate) {
        PickingSlipPrintDate = pickingSlipPrintDate;
    }


    public String getPickingSlipNumber() {
        return PickingSlipNumber;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getPickingSlipPrintDate() {
        return PickingSlipPrintDate;
    }
}
