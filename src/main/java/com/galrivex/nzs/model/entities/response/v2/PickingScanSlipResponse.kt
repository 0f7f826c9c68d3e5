package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Writing this throws NotSerializableException unless ScanSlipData is also Serializable.
 */
data class PickingScanSlipResponse(
    val Message: String,
    val Data: ScanSlipData,
    val Success: String
):Serializable
