/*
 * Identical in keys and types to PickingCompletedByZoneRequest, so Gson produces the same JSON
 * shape for either class.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickingCompletedListRequest {

    @SerializedName("StockRoom")
    var StockRoom: String? = null

    @SerializedName("Zone")
    var Zone: String? = null

    @SerializedName("runNo")
    var runNo: String? = null

    @SerializedName("Email")
    var Email: String? = null

    @SerializedName("Password")
    var Password: String? = null

}
