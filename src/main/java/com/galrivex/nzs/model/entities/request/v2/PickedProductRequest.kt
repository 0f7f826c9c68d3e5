/*
 * Sends zone, stock room, credentials, runNo and a slip number. Its six JSON keys match
 * ConfirmPickingDetailsRequest's, but here they are constructor parameters with lower camel names.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickedProductRequest(
    @SerializedName("Zone")
    var zone: String? = null,

    @SerializedName("StockRoom")
    var stockRoom: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("SlipNumber")
    var slipNumber: String? = null
)
