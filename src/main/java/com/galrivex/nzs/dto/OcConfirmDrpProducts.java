/*
 * Holds one product entry as two strings, webID and Qty, with Qty kept as unchecked text.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class OcConfirmDrpProducts
{
    private String Qty;
    private String webID;

    public void setQty(String Qty)
    {
        this.Qty = Qty;
    }

    public void setWebID(String WebID)
    {
        this.webID = WebID;
    }

    public String getWebID()
    {
        return webID;
    }

    public String getQty()
    {
        return Qty;
    }
}
