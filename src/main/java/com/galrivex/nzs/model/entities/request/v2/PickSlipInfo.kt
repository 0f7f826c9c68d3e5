/*
 * Holds the Items list. A null list and an empty list produce different JSON.
 */
package com.galrivex.nzs.model.entities.request.v2

import com.google.gson.annotations.SerializedName

class PickSlipInfo(
    @SerializedName("Items")
    var items: List<Item>? = null
)
