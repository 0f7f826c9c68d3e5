package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Success is text, not Boolean, so compare it as a string.
 */
data class ProductListSummaryResponce(
    val Message: String,
    val Success: String,
    val slips: List<ProductSlip>
):Serializable
