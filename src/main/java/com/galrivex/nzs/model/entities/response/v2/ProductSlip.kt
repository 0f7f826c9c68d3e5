package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Data class for a product line on a pick slip
 */
data class ProductSlip(
    val DG: String,
    val ItemCode: String,
    val ItmDescription: String,
    val ItmImageSmal: String,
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
