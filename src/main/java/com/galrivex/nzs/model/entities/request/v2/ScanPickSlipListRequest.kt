/*
 * Sends the same five JSON keys as ProductListSummeryRequest, Zone through Email, all null unless
 * set; as a plain class it compares by identity.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class ScanPickSlipListRequest(
    @SerializedName("Zone") var zone: String? = null,
    @SerializedName("StockRoom") var stockRoom: String? = null,
    @SerializedName("PickSlip") var pickSlip: String? = null,
    @SerializedName("Password") var password: String? = null,
    @SerializedName("Email") var email: String? = null
)
