/*
 * Serializable product line on a pick slip, with zone, bin, quantities, price and identifiers held
 * as strings; dgData nests a DgData, which Java serialization also requires to be Serializable.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class CompletedProduct(
    val zone: String,
    val bin: String,
    val dgItem: String,
    val dgData: DgData,
    val pickslip: String,
    val OrderlineNo: String,
    val Name: String,
    val orderedQuantity: String,
    val pickedQuantity: String,
    val RetailPrice: String,
    val ItemCode: String,
    val WebId: String,
    val Barcode: String,
    val ItmImageSmal: String,
    val OutstandingQty: String
) : Serializable
