/*
 * Holds a list of OcConfirmDrpProducts; the setter stores the given reference and the getter
 * returns it uncopied.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OcConfirmDrp
{
    private List<OcConfirmDrpProducts> DrpProducts;

    public void setDrpProducts(List<OcConfirmDrpProducts> DrpProducts)
    {
        this.DrpProducts = DrpProducts;
    }

    public List<OcConfirmDrpProducts> getDrpProducts()
    {
        return DrpProducts;
    }
}
