/*
 * Wraps one ScanSlipData under the Data key, with a message and a string success flag, decoded by
 * Gson.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PickingScanSlipResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: ScanSlipData,
    @SerializedName("Success") val success: String
):Serializable
