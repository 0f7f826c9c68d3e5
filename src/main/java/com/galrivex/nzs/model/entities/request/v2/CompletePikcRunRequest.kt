/*
 * Gson maps these five nullable string properties to the JSON keys named in SerializedName; runNo
 * is the only key starting in lower case.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class CompletePikcRunRequest {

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
