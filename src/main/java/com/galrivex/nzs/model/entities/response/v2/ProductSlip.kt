package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data class for a product line on a pick slip
 */
data class ProductSlip(
    val DG: String,
    val ItemCode: String,
    @SerializedName("ItmDescription") val itmDescription: String,
    @SerializedName("ItmImageSmal") val itmImageSmal: String,
    val OrderlineNo: String,
    val SupCode: String,
    val SupName: String,
    val WebId: String,
    val bin: String,
    val orderedQuantity: String,
    val pickedQuantity: String,
    val pickslip: String,
    val zone: String
) : Serializable
