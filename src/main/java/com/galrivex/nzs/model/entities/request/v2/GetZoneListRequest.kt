/*
 * Matches GetScanSlipListRequest but leaves out Zone, so only stock room, password and email are
 * sent.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class GetZoneListRequest(
    @SerializedName("StockRoom")
    var stockRoom: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Email")
    var email: String? = null
)
