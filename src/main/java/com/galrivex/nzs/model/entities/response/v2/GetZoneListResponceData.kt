package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Writing this object throws NotSerializableException unless every element of Data is
 * Serializable.
 */
data class GetZoneListResponceData(
    val Data: List<Data>,
    val Message: String,
    val Success: String
) : Serializable
