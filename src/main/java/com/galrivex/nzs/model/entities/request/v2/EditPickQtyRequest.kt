/*
 * Holds ten nullable string fields that Gson maps to the annotated JSON keys. Quantity and IsWebId
 * are strings, so they go out as JSON strings, not numbers or booleans.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets equals, hashCode and copy over all ten properties.
 */
data class EditPickQtyRequest(

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("IsWebId")
    var IsWebId: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Quantity")
    var quantity: String? = null,

    @SerializedName("ScanCode")
    var scanCode: String? = null,

    @SerializedName("SlipNumber")
    var slipNumber: String? = null,

    @SerializedName("StockRoom")
    var stockRoom: String? = null,

    @SerializedName("Zone")
    var zone: String? = null,

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("OrderLine")
    var orderLine: String? = null
)
