/*
 * Holds a Status code and a StatusTxt message as plain strings with setters and getters.
 * GenerateReport$$Parcelable reads the fields by name and builds instances through the empty
 * constructor.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class GenerateReport {

    private String Status;
    private String StatusTxt;


    public GenerateReport(){

    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public void setStatusTxt(String value) {
        this.StatusTxt = value;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusTxt() {
        return StatusTxt;
    }


}
