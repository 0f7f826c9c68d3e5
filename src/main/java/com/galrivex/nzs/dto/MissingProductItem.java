/*
 * Holds one item's code, counted quantity, on-hand quantity, web identifier and quantity as
 * Strings, stored and returned by plain setters and getters. MissingProductItem$$Parcelable copies
 * these fields by name, so renaming one means updating the names written there.
 */
package com.galrivex.nzs.dto;

import org.parceler.Parcel;

@Parcel
public class MissingProductItem
{
	private String ItemCode;
	private String CountedQty;
	private String QtyOnHand;
	/**
	 * Quantities are Strings, so comparing counted and on-hand amounts needs parsing elsewhere.
	 */
	private String WebID;
	private String Qty;

	public void setItemCode (String ItemCode)
	{
		this.ItemCode = ItemCode;
	}

	public void setCountedQty (String CountedQty)
	{
		this.CountedQty = CountedQty;
	}

	public void setQty (String Qty)
	{
		this.Qty = Qty;
	}

	public void setQtyOnHand (String QtyOnHand)
	{
		this.QtyOnHand = QtyOnHand;
	}

	public void setWebID (String WebID)
	{
		this.WebID = WebID;
	}

	public String getItemCode ()
	{
		return ItemCode;
	}

	public String getWebID ()
	{
		return WebID;
	}

	public String getQtyOnHand ()
	{
		return QtyOnHand;
	}

	public String getCountedQty ()
	{
		return CountedQty;
	}

	public String getQty ()
	{
		return Qty;
	}
}
