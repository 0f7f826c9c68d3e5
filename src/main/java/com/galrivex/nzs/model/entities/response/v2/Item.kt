/*
 * Describes one item line from a response, with quantities, prices and bin all kept as strings.
 * The annotated fields read differently cased JSON keys, and the rest match by their own names.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import com.galrivex.nzs.model.entities.response.DgDataProDetails
import java.io.Serializable

/**
 * dgData is the only var; it starts as null and can be set after the item is built.
 */
data class Item(
    val Barcode: String,
    val DG: String,
    @SerializedName("ItemCode") val itemCode: String,
    @SerializedName("ItmImageSmal") val itmImageSmal: String,
    val internalText: String,
    val externalText: String,
    @SerializedName("Name") val name: String,
    @SerializedName("OrderlineNo") val orderlineNo: String,
    val OutstandingQty: String,
    val RetailPrice: String,
    @SerializedName("WebId") val webId: String,
    val bin: String,
    val orderedQuantity: String,
    val pickedQuantity: String,
    val pickslip: String,
    val zone: String,
    val dgItem: String,
    var dgData: DgDataProDetails? = null
) : Serializable
