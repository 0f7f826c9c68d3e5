/*
 * Carries PickSlip instead of runNo or SlipNumber, plus stock room, zone and credentials, each
 * written by Gson under its annotated name.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickingSlipDetailRequest {

    @SerializedName("StockRoom")
    var StockRoom: String? = null

    @SerializedName("Zone")
    var Zone: String? = null

    @SerializedName("PickSlip")
    var PickSlip: String? = null

    @SerializedName("Email")
    var Email: String? = null

    @SerializedName("Password")
    var Password: String? = null
}
