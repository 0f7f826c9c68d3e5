package com.galrivex.nzs.dto;

/**
 * A pending stock receipt kept as JSON in the preferences (RECEIPT_ONE_OR_MORE_INFO) and resent
 * through STK/receiptOneOrMoreProduct when MainActivity starts.
 */
public class ReceiptOneOrMoreProduct {

    private String drpOrderNo;
    private String userCode;
    private String userEmail;

    public String getDrpOrderNo() {
        return drpOrderNo;
    }

    public void setDrpOrderNo(String drpOrderNo) {
        this.drpOrderNo = drpOrderNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
