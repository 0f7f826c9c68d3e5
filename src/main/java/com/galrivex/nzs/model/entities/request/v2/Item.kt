/*
 * One element of PickSlipInfo's Items array, written as a JSON object with a single Slip key.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class Item(
    @SerializedName("Slip")
    var slip: String? = null
)
