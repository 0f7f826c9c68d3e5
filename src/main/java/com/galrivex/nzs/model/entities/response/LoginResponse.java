/*
 * Holds the account and session details returned by a login call, on top of the status fields
 * inherited from BaseServerResponse. Every field is a String except the IsGuestUser flag. Setters
 * store values as given and getters return them unchanged, with no checking or parsing. The
 * @Parcel mark ties the class to LoginResponse$$Parcelable, which reads and writes these private
 * fields by their literal names.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.Parcel;

@Parcel
public class LoginResponse extends BaseServerResponse {

    /**
     * The field names here appear verbatim as strings in LoginResponse$$Parcelable, for example
     * "CustomerNumber". A renamed field that is not renamed there as well breaks parceling only at
     * runtime.
     */
    private String CustomerNumber;
    private String DeliverySequence;
    /**
     * The wrapper looks up this name exactly as spelled, "UserDevisionCode", so the two spellings
     * must stay identical.
     */
    private String UserDevisionCode;
    private String UserName;
    private String Email;
    private String Password;
    private String Address1;
    private String Address2;
    private String Address3;
    private String Address4;
    private String PhoneNumber;
    private String PhoneNumberMobile;
    private String InternalFlag;
    private String RepCode;
    private String PostCode;
    private String ResetKey;
    /**
     * Dates are kept as raw strings, and nothing in this class parses or checks their format.
     */
    private String DateCreated;
    private String DateModified;
    private String ConfirmationCode;
    private String ActiveFlag;
    private String IndustryCode;
    private String NoOfEmployees;
    private String Token;
    private String PaypalUrl;
    private String PaypalEmail;
    private String ExistingAccount;
    private String StockRoomCode;
    private String NationalContractCode;

    /**
     * The only primitive field, so it defaults to false when never set. The wrapper parcels it as
     * an int, 1 or 0.
     */
    private boolean IsGuestUser;

    /**
     * Like every setter below, this stores the argument directly; null and empty strings are
     * accepted as they are.
     */
    public void setActiveFlag(String activeFlag) {
        ActiveFlag = activeFlag;
    }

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

    public void setConfirmationCode(String confirmationCode) {
        ConfirmationCode = confirmationCode;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public void setDateModified(String dateModified) {
        DateModified = dateModified;
    }

    public void setDeliverySequence(String deliverySequence) {
        DeliverySequence = deliverySequence;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setExistingAccount(String existingAccount) {
        ExistingAccount = existingAccount;
    }

    public void setIndustryCode(String industryCode) {
        IndustryCode = industryCode;
    }

    public void setInternalFlag(String internalFlag) {
        InternalFlag = internalFlag;
    }

    /**
     * Sets the flag that isIsGuestUser returns and that the wrapper writes as 1 or 0.
     */
    public void setIsGuestUser(boolean isGuestUser) {
        IsGuestUser = isGuestUser;
    }

    public void setNationalContractCode(String nationalContractCode) {
        NationalContractCode = nationalContractCode;
    }

    public void setNoOfEmployees(String noOfEmployees) {
        NoOfEmployees = noOfEmployees;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPaypalEmail(String paypalEmail) {
        PaypalEmail = paypalEmail;
    }

    public void setPaypalUrl(String paypalUrl) {
        PaypalUrl = paypalUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPhoneNumberMobile(String phoneNumberMobile) {
        PhoneNumberMobile = phoneNumberMobile;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public void setRepCode(String repCode) {
        RepCode = repCode;
    }

    public void setResetKey(String resetKey) {
        ResetKey = resetKey;
    }

    public void setStockRoomCode(String stockRoomCode) {
        StockRoomCode = stockRoomCode;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserDevisionCode(String userDevisionCode) {
        UserDevisionCode = userDevisionCode;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Like every getter below, this returns the stored reference, which is null if the value was
     * never set or was parcelled as null.
     */
    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getDeliverySequence() {
        return DeliverySequence;
    }

    public String getUserDevisionCode() {
        return UserDevisionCode;
    }

    public String getUserName() {
        return UserName;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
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

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPhoneNumberMobile() {
        return PhoneNumberMobile;
    }

    public String getInternalFlag() {
        return InternalFlag;
    }

    public String getRepCode() {
        return RepCode;
    }

    public String getPostCode() {
        return PostCode;
    }

    public String getResetKey() {
        return ResetKey;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public String getDateModified() {
        return DateModified;
    }

    public String getConfirmationCode() {
        return ConfirmationCode;
    }

    public String getActiveFlag() {
        return ActiveFlag;
    }

    public String getIndustryCode() {
        return IndustryCode;
    }

    public String getNoOfEmployees() {
        return NoOfEmployees;
    }

    public String getToken() {
        return Token;
    }

    public String getNationalContractCode() {
        return NationalContractCode;
    }

    public String getPaypalUrl() {
        return PaypalUrl;
    }

    public String getPaypalEmail() {
        return PaypalEmail;
    }

    public String getExistingAccount() {
        return ExistingAccount;
    }

    public String getStockRoomCode() {
        return StockRoomCode;
    }

    /**
     * Returns the guest flag, which is false unless setIsGuestUser or a parcel read set it to
     * true.
     */
    public boolean isIsGuestUser() {
        return IsGuestUser;
    }
}
