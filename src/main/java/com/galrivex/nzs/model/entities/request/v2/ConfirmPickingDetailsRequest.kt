/*
 * Bundles six nullable strings: slip number, runNo, stock room, zone and credentials, each written
 * by Gson under its annotated key.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class ConfirmPickingDetailsRequest {

    @SerializedName("SlipNumber")
    var SlipNumber: String? = null

    @SerializedName("runNo")
    var runNo: String? = null


    @SerializedName("StockRoom")
    var StockRoom: String? = null

    @SerializedName("Zone")
    var Zone: String? = null

    /**
     * The credentials are sent inside the body itself.
     */
    @SerializedName("Email")
    var Email: String? = null

    @SerializedName("Password")
    var Password: String? = null

}
