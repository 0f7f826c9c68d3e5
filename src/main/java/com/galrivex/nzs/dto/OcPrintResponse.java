/*
 * Holds a status and its text as two strings with plain setters and getters; no value is checked,
 * and what Status means is left to callers.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OcPrintResponse
{

    private String Status;
    private String StatusTxt;

    public void setStatus(String Status)
    {
        this.Status = Status;
    }

    public void setStatusTxt(String StatusTxt)
    {
        this.StatusTxt = StatusTxt;
    }

    public String getStatus()
    {
        return Status;
    }

    public String getStatusTxt()
    {
        return StatusTxt;
    }
}
