/*
 * Gson fills this outstanding-products reply from capitalised JSON keys, keeping the success flag
 * and the totals as strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only hasRun and runNo lack annotations, so Gson reads them under those exact key names.
 */
data class OutsTandingProductResponce(
    @SerializedName("Items") val items: List<Item>,
    @SerializedName("Message") val message: String,
    @SerializedName("Success") val success: String,
    val hasRun: String,
    val runNo:String,
    @SerializedName("TotalOutstanding") val totalOutstanding :String,
    @SerializedName("TotalPicked") val totalPicked:String,
    @SerializedName("TotalCompleted") val totalCompleted:String,
    @SerializedName("OrderStatus") val orderStatus:String
):Serializable
