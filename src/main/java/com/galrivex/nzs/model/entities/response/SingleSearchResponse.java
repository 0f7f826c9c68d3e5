/*
 * Holds the result of a single search as plain string fields: customer name and address, four
 * address lines, city, phone, email, delivery sequence, group, internal flag, stock room code and
 * merchant ID, on top of the status fields inherited from BaseServerResponse. Its Parceler wrapper
 * copies it into and out of Android parcels by reading and writing these private fields by name.
 * Every field has a setter with no checks and a getter, and each stays null until set.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

/**
 * Parceler's wrapper rebuilds instances with the no-argument constructor, so that constructor must
 * remain available.
 */
@Parcel
public class SingleSearchResponse  extends BaseServerResponse {

	/**
	 * The wrapper looks these capitalised field names up as strings, so renaming a field also
	 * means changing the matching string in both its write and read.
	 */
	private String DeliverySequence;
	private String PGroup;
	private String CustomerName;
	private String CustomerAddress;
	private String CityName;
	private String PhoneNumber;
	private String Email;
	private String Address1;
	private String Address2;
	private String Address3;
	private String Address4;
	private String InternalFlag;
	private String StockRoomCode;
	private String MerchantID;

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public void setAddress3(String address3) {
		Address3 = address3;
	}

	public void setAddress4(String address4) {
		Address4 = address4;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setCustomerAddress(String customerAddress) {
		CustomerAddress = customerAddress;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public void setDeliverySequence(String deliverySequence) {
		DeliverySequence = deliverySequence;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setInternalFlag(String internalFlag) {
		InternalFlag = internalFlag;
	}

	public void setMerchantID(String merchantID) {
		MerchantID = merchantID;
	}

	public void setPGroup(String PGroup) {
		this.PGroup = PGroup;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public void setStockRoomCode(String stockRoomCode) {
		StockRoomCode = stockRoomCode;
	}

	public String getMerchantID() {
		return MerchantID;
	}

	public String getDeliverySequence() {
		return DeliverySequence;
	}

	public String getPGroup() {
		return PGroup;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public String getCustomerAddress() {
		return CustomerAddress;
	}

	public String getCityName() {
		return CityName;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getEmail() {
		return Email;
	}

	public String getAddress1() {
		return Address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public String getAddress3() {
		return Address3;
	}

	public String getAddress4() {
		return Address4;
	}

	public String getInternalFlag() {
		return InternalFlag;
	}

	public String getStockRoomCode() {
		return StockRoomCode;
	}

}
