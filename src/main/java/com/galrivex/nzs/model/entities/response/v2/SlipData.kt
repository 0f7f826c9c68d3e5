package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data class for constructing picking slip data
 */
data class SlipData(
    val slipNumber: String,
    val itemsCount: String,
    @SerializedName("PickSlipsCount") val pickSlipsCount: String,
    var checkSelect: Int = 0
) : Serializable
