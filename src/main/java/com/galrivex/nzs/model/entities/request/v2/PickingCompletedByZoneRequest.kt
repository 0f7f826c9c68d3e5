/*
 * Uses the same five JSON keys as CompletePikcRunRequest and LeavePickRequest: StockRoom, Zone,
 * runNo, Email and Password, all nullable strings.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickingCompletedByZoneRequest {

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
