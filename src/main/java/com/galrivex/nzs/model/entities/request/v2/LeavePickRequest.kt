/*
 * Sends five nullable strings as JSON. Unlike its siblings, the Kotlin names here are lower camel
 * case, but the wire keys still come from the annotations.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class LeavePickRequest {

    @SerializedName("StockRoom")
    var stockRoom: String? = null

    @SerializedName("Zone")
    var zone: String? = null

    @SerializedName("runNo")
    var runNo: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("Password")
    var password: String? = null
}
