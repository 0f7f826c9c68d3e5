package com.galrivex.nzs.model.entities.response.v2

import com.galrivex.nzs.model.entities.response.DgDataProDetails
import java.io.Serializable

/**
 * Quantities and price are strings that need parsing before arithmetic. dgData alone is mutable
 * and nullable: it starts null and may be assigned after construction.
 */
data class Item(
    val Barcode: String,
    val DG: String,
    val ItemCode: String,
    val ItmImageSmal: String,
    val internalText: String,
    val externalText: String,
    val Name: String,
    val OrderlineNo: String,
    val OutstandingQty: String,
    val RetailPrice: String,
    val WebId: String,
    val bin: String,
    val orderedQuantity: String,
    val pickedQuantity: String,
    val pickslip: String,
    val zone: String,
    val dgItem: String,
    var dgData: DgDataProDetails? = null
) : Serializable
