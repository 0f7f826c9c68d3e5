/*
 * Carries registration form values: four address lines, email, user name, password and its
 * confirmation, phone numbers, post code, industry code, employee count and an int
 * ExistingAccount. Every field is public and also has a plain setter and getter. The @Parcel
 * annotation, together with RegistrationRequest$$Parcelable, moves the whole object through
 * Android Parcels.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class RegistrationRequest
{
    /**
     * RegistrationRequest$$Parcelable reads and assigns these public fields directly, so changing
     * their names, types or visibility requires matching edits there.
     */
    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String ConfirmPassword;
    public String Email;
    /**
     * This is the only non-String field. As a primitive it starts at 0 and cannot be null, while
     * the String fields stay null until set.
     */
    public int ExistingAccount;
    public String IndustryCode;
    /**
     * NoOfEmployees is stored as a String, so no numeric parsing or range check happens here.
     */
    public String NoOfEmployees;
    public String Password;
    public String PhoneNumber;
    public String PhoneNumberMobile;
    public String PostCode;
    public String UserName;

    public void setAddress1(String value){ this.Address1 = value; }
    public void setAddress2(String value){ this.Address2 = value; }
    public void setAddress3(String value){ this.Address3 = value; }
    public void setAddress4(String value){ this.Address4 = value; }
    public void setConfirmPassword(String value){ this.ConfirmPassword = value; }
    public void setEmail(String value){ this.Email = value; }
    public void setExistingAccount(int value){ this.ExistingAccount = value; }
    public void setIndustryCode(String value){ this.IndustryCode = value; }
    public void setNoOfEmployees(String value){ this.NoOfEmployees = value; }
    public void setPassword(String value){ this.Password = value; }
    public void setPhoneNumber(String value){ this.PhoneNumber = value; }
    public void setPhoneNumberMobile(String value){ this.PhoneNumberMobile = value; }
    public void setPostCode(String value){ this.PostCode = value; }
    public void setUserName(String value){ this.UserName = value; }

    /**
     * The getters and setters only copy references. No trimming, validation or comparison of
     * Password with ConfirmPassword happens in this class.
     */
    public String getEmail(){ return this.Email; }
    public String getPassword(){ return this.Password; }
    public String getConfirmPassword(){ return this.ConfirmPassword; }
    public String getUserName(){ return this.UserName; }
    public String getAddress1(){ return this.Address1; }
    public String getAddress2(){ return this.Address2; }
    public String getAddress3(){ return this.Address3; }
    public String getAddress4(){ return this.Address4; }
    public String getPhoneNumber(){ return this.PhoneNumber; }
    public String getPhoneNumberMobile(){ return this.PhoneNumberMobile; }
    public String getPostCode(){ return this.PostCode; }
    public String getIndustryCode(){ return this.IndustryCode; }
    public String getNoOfEmployees(){ return this.NoOfEmployees; }
    public int getExistingAccount(){ return this.ExistingAccount; }
}
