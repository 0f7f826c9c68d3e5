package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Nests as {"PickList":{"PickSlipInfo":{"Items":[{"Slip":...}]}}}; a null PickList drops that
 * whole branch.
 */
class OutstandingProductRequest(

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("Email")
    var Email: String? = null,

    @SerializedName("Password")
    var Password: String? = null,


    @SerializedName("PickList")
    var PickList: PickList? = null,

    @SerializedName("StockRoom")
    var StockRoom: String? = null,

    @SerializedName("Zone")
    var Zone: String? = null


)
