/*
 * Wrapper that adds the PickSlipInfo level inside OutstandingProductRequest's PickList key.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickList(
    @SerializedName("PickSlipInfo")
    var pickSlipInfo: PickSlipInfo? = null
)
