/*
 * Gson maps a picked-products reply that carries the same totals and Item list as the outstanding
 * reply.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only runNo lacks an annotation, so its JSON key is runNo itself.
 */
data class PickedProductResponce(
    @SerializedName("Success") val success: String,
    @SerializedName("Message") val message: String,
    @SerializedName("TotalOutstanding") val totalOutstanding:String,
    @SerializedName("TotalPicked") val totalPicked:String,
    @SerializedName("TotalCompleted") val totalCompleted:String,
    @SerializedName("Items") val items:List<Item>,
    val runNo:String
):Serializable
