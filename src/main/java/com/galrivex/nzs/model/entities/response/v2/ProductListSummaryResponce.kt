/*
 * Gson decodes a list of ProductSlip entries; only slips is unannotated, so its JSON key must be
 * the lowercase slips.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductListSummaryResponce(
    @SerializedName("Message") val message: String,
    @SerializedName("Success") val success: String,
    val slips: List<ProductSlip>
):Serializable
