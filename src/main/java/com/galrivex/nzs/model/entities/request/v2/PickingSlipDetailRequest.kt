package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickingSlipDetailRequest {

    @SerializedName("StockRoom")
    private var StockRoom: String? = null

    @SerializedName("Zone")
    private var Zone: String? = null

    /**
     * The key is "PickSlip", not "SlipNumber" as in the other slip requests.
     */
    @SerializedName("PickSlip")
    private var PickSlip: String? = null

    @SerializedName("Email")
    private var Email: String? = null

    @SerializedName("Password")
    private var Password: String? = null
}
