/*
 * Gson request body naming one product by run number, scan code, slip number and order line; every
 * field defaults to null.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

data class ProductDetailsRequest(
    var IsWebId: String? = null,
    @SerializedName("RunNo") var runNo: String? = null,
    @SerializedName("ScanCode") var scanCode: String? = null,
    @SerializedName("SlipNumber") var slipNumber: String? = null,
    @SerializedName("OrderLine") var orderLine: String? = null
)
