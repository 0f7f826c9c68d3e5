/*
 * Serializable response with success, message, zone, slip count and a list of SlipData entries.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class GetScanSlipListResponse(
    val Success: String,
    val zone: String,
    val slips: List<SlipData>,
    val PickSlipsCount: String,
    val Message: String
) : Serializable
