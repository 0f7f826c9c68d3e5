/*
 * Combines runNo, credentials, stock room, zone and a nested PickList. The body therefore nests as
 * PickList, then PickSlipInfo, then an Items array of Slip objects.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class OutstandingProductRequest(

    @SerializedName("runNo")
    var runNo: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("Password")
    var password: String? = null,


    @SerializedName("PickList")
    var pickList: PickList? = null,

    @SerializedName("StockRoom")
    var stockRoom: String? = null,

    @SerializedName("Zone")
    var zone: String? = null


)
