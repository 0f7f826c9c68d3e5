/*
 * Zone, stock room and credentials make up this body. Every constructor parameter defaults to
 * null, so Kotlin also emits a no-argument constructor.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class GetScanSlipListRequest(
    @SerializedName("Zone")
    var zone: String? = null,

    @SerializedName("StockRoom")
    var stockRoom: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Email")
    var email: String? = null
)
