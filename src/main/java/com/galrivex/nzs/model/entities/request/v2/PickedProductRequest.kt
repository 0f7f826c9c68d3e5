package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Same six keys as ConfirmPickingDetailsRequest in another order; JSON object member order carries
 * no meaning.
 */
class PickedProductRequest(
    @SerializedName("Zone")
    var Zone: String? = null,

    @SerializedName("StockRoom")
    var StockRoom: String? = null,

    @SerializedName("Password")
    var Password: String? = null,

    @SerializedName("Email")
    var Email: String? = null,

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("SlipNumber")
    var SlipNumber: String? = null
)
