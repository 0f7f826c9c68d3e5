/*
 * Plain holder for six string values, set and read through paired setters and getters with no
 * validation, so any of them may be null.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

/**
 * PrintLabelsRequest$$Parcelable builds this class with the implicit no-argument constructor. It
 * reads and sets the private fields by name through reflection, so renaming a field or replacing
 * that constructor breaks parceling at runtime.
 */
@Parcel
public class PrintLabelsRequest {

    private String webId;
    private String itemCode;
    private String labelCount;
    private String userEmail;
    private String poNumber;
    private String userCode;

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLabelCount(String labelCount) {
        this.labelCount = labelCount;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getWebId() {
        return webId;
    }

    public String getLabelCount() {
        return labelCount;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getUserCode() {
        return userCode;
    }
}
