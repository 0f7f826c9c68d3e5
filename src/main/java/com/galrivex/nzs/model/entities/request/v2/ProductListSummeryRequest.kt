/*
 * Gson request body carrying zone, stock room, pick slip and email/password credentials, each
 * mapped to a PascalCase JSON key and null by default.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class ProductListSummeryRequest(
    @SerializedName("Zone") var zone: String? = null,
    @SerializedName("StockRoom") var stockRoom: String? = null,
    @SerializedName("PickSlip") var pickSlip: String? = null,
    @SerializedName("Password") var password: String? = null,
    @SerializedName("Email") var email: String? = null
)
