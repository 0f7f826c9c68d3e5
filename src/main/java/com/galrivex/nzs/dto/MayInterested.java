/*
 * Holds one item's code, description, extended description, small image reference, variant flag,
 * price and stock, each kept as a String with no parsing or checks. The @Parcel annotation lets
 * MayInterested$$Parcelable read and set these fields directly by name, so renaming a field means
 * the string names in that wrapper must change too.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

/**
 * No constructor is declared, so the implicit no-argument one is what
 * MayInterested$$Parcelable.read calls before filling fields.
 */
@Parcel
public class MayInterested
{
	private String ItmCode;
	private String ItmDescription;
	private String ItmExtDesc;
	private String ItmImageSmall;
	private String ItmIsVariant;
	/**
	 * Price and stock stay Strings, so any number formatting or conversion is left to whoever
	 * reads them.
	 */
	private String ItmPrice;
	private String Stock;

	public void setItmCode (String ItmCode)
	{
		this.ItmCode = ItmCode;
	}

	public void setItmDescription (String ItmDescription)
	{
		this.ItmDescription = ItmDescription;
	}

	public void setItmExtDesc (String ItmExtDesc)
	{
		this.ItmExtDesc = ItmExtDesc;
	}

	public void setItmImageSmall (String ItmImageSmall)
	{
		this.ItmImageSmall = ItmImageSmall;
	}

	public void setItmIsVariant (String ItmIsVariant)
	{
		this.ItmIsVariant = ItmIsVariant;
	}

	public void setItmPrice (String ItmPrice)
	{
		this.ItmPrice = ItmPrice;
	}

	public void setStock (String Stock)
	{
		this.Stock = Stock;
	}

	public String getItmPrice ()
	{
		return ItmPrice;
	}

	public String getItmCode ()
	{
		return ItmCode;
	}

	public String getItmIsVariant ()
	{
		return ItmIsVariant;
	}

	public String getItmDescription ()
	{
		return ItmDescription;
	}

	public String getItmExtDesc ()
	{
		return ItmExtDesc;
	}

	public String getItmImageSmall ()
	{
		return ItmImageSmall;
	}

	public String getStock ()
	{
		return Stock;
	}
}
