/*
 * Holds a user's email, user name, four address lines, post code and two phone numbers as plain
 * strings, with a setter and getter for each and no validation. It is marked for Parceler so
 * UpdateMyDetailRequest$$Parcelable can move it through an Android Parcel.
 */
package com.galrivex.nzs.model.entities.request;

import org.parceler.Parcel;

@Parcel
public class UpdateMyDetailRequest {
    /**
     * These capitalised names are the exact strings the parcel wrapper uses for reflective access,
     * so renaming any field here without changing the wrapper breaks parceling at run time.
     */
    private String Email;
    private String UserName;
    /**
     * The four address lines are separate fields, and the wrapper writes them in the order 4, 2,
     * 3, 1, so that order must be kept on both sides.
     */
    private String Address1;
    private String Address2;
    private String Address3;
    private String Address4;
    private String PostCode;
    private String PhoneNumber;
    private String PhoneNumberMobile;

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

    public void setEmail(String email) {
        Email = email;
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

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {

        return Email;
    }

    public String getUserName() {
        return UserName;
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

    public String getPostCode() {
        return PostCode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPhoneNumberMobile() {
        return PhoneNumberMobile;
    }
}
