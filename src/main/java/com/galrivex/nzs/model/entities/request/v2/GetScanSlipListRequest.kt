package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Every argument defaults to null, so GetScanSlipListRequest() builds a request with no keys set.
 */
class GetScanSlipListRequest(
    @SerializedName("Zone")
    var Zone: String? = null,

    @SerializedName("StockRoom")
    var StockRoom: String? = null,

    @SerializedName("Password")
    var Password: String? = null,

    @SerializedName("Email")
    var Email: String? = null
)
