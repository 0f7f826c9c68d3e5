package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Keyed by StockRoom alone; unlike the other requests it has no Zone.
 */
class GetZoneListRequest(
    @SerializedName("StockRoom")
    var StockRoom: String? = null,

    @SerializedName("Password")
    var Password: String? = null,

    @SerializedName("Email")
    var Email: String? = null
)
