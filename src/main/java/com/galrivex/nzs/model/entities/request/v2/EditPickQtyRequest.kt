package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Quantity is a String, so it goes out as "3", not the number 3. As a data class, equals,
 * hashCode, copy and toString cover all ten fields.
 */
data class EditPickQtyRequest(

    @SerializedName("Email")
    var Email: String? = null,

    @SerializedName("IsWebId")
    var IsWebId: String? = null,

    @SerializedName("Password")
    var Password: String? = null,

    @SerializedName("Quantity")
    var Quantity: String? = null,

    @SerializedName("ScanCode")
    var ScanCode: String? = null,

    @SerializedName("SlipNumber")
    var SlipNumber: String? = null,

    @SerializedName("StockRoom")
    var StockRoom: String? = null,

    @SerializedName("Zone")
    var Zone: String? = null,

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("OrderLine")
    var OrderLine: String? = null
)
