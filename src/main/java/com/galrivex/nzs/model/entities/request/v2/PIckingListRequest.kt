/*
 * Carries only stock room, zone and credentials, with no runNo or slip field, under PascalCase
 * JSON keys.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PIckingListRequest {

    @SerializedName("StockRoom")
    var StockRoom: String? = null

    @SerializedName("Zone")
    var Zone: String? = null

    @SerializedName("Email")
    var Email: String? = null

    @SerializedName("Password")
    var Password: String? = null

}
