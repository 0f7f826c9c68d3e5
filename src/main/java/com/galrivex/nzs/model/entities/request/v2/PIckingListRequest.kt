package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

/**
 * Gson reads private fields by reflection, so these still serialize.
 */
class PIckingListRequest {

    @SerializedName("StockRoom")
    private var StockRoom: String? = null

    @SerializedName("Zone")
    private var Zone: String? = null

    @SerializedName("Email")
    private var Email: String? = null

    @SerializedName("Password")
    private var Password: String? = null

}
