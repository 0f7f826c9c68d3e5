/*
 * Gson body that sets a pick quantity for a scanned item on a slip, along with zone, stock room
 * and credentials.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

data class UpdatePickQtyRequest(
    @SerializedName("Email") var email: String? = null,
    var IsWebId: String? = null,
    @SerializedName("Password") var password: String? = null,
    @SerializedName("Quantity") var quantity: String? = null,
    @SerializedName("ScanCode") var scanCode: String? = null,
    @SerializedName("SlipNumber") var slipNumber: String? = null,
    @SerializedName("StockRoom") var stockRoom: String? = null,
    @SerializedName("Zone") var zone: String? = null,
    var runNo: String? = null,
    var OrderLine: String? = null
)
