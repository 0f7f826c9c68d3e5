/*
 * Models the user account returned by a v2 login, covering the token, contact details, address
 * lines, account codes and flags. Every property has a private setter, so code outside the class
 * can only read the values that deserialization fills in.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

class Login_responce_v2 {
    var Token: String? = null
        private set

    var DateCreated: String? = null
        private set

    var DateModified: String? = null
        private set

    var CustomerNumber: String? = null
        private set

    var UserName: String? = null
        private set

    /**
     * The JSON key Email is mapped onto the lower-case property, which Gson would otherwise match
     * only against a key spelled email.
     */
    @SerializedName("Email") var email: String? = null
        private set

    var PhoneNumber: String? = null
        private set

    var PostCode: String? = null
        private set

    /**
     * This uses the same mapping as email, for the StockRoomCode key.
     */
    @SerializedName("StockRoomCode") var stockRoomCode: String? = null
        private set

    var PaypalEmail: String? = null
        private set

    var PaypalUrl: String? = null
        private set

    var RepCode: String? = null
        private set

    var NationalContractCode: String? = null
        private set

    var UserDevisionCode: String? = null
        private set

    var IndustryCode: String? = null
        private set

    var PhoneNumberMobile: String? = null
        private set

    var InternalFlag: String? = null
        private set

    var ActiveFlag: String? = null
        private set

    var Address1: String? = null
        private set

    var Address2: String? = null
        private set

    var Address3: String? = null
        private set

    var Address4: String? = null
        private set

    var ConfirmationCode: String? = null
        private set

    var Password: String? = null
        private set

    var DeliverySequence: String? = null
        private set

    var ResetKey: String? = null
        private set

    var NoOfEmployees: String? = null
        private set

    /**
     * This is a non-null Boolean whose initializer sets it to false, so a response without this
     * key leaves it false rather than null.
     */
    var IsGuestUser = false
        private set

    var ExistingAccount: String? = null
        private set
}
