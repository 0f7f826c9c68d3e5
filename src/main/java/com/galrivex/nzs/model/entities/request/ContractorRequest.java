/*
 * Holds five contractor text values with a setter and getter for each; all start as null. Its
 * Parcelable wrapper reaches these private fields by their exact names.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class ContractorRequest {

	private String CompanyName;
	private String FirstName;
	private String LastName;
	/**
	 * The wrapper uses these field names as strings, so they must keep this exact capitalisation.
	 */
	private String BarCode ;
	private String StockRoomCode;
	
	public void setBarCode(String barCode) {this.BarCode = barCode;}
	
	public void setCompanyName(String companyname){this.CompanyName = companyname;}
	
	public void setFirstName(String firstname){this.FirstName = firstname;}
	
	public void setLastName(String LastName){this.LastName = LastName; }

	public void setStockRoomCode(String stockRoomCode) {this.StockRoomCode = stockRoomCode;}

	public String getStockRoomCode() {
		return StockRoomCode;
	}

	public String getBarCode() {
		return BarCode;
	}
	
	public String getCompanyName(){
		return CompanyName;
	}
	
	public String getFirstName(){
		return FirstName;
	}
	
	public String getLastName(){
		return LastName;
	}
}
