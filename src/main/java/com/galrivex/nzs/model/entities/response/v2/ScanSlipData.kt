package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for scanned slip data
 */
data class ScanSlipData(
    @SerializedName("EnablePicking") val enablePicking: String,
    @SerializedName("ProductCount") val productCount: String,
    @SerializedName("SlipNumber") val slipNumber: String
) : Serializable
