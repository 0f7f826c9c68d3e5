/*
 * Serializable response whose JSON key Data fills the data list, while Message and Success keep
 * their raw names.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetZoneListResponceData(
    @SerializedName("Data") val data: List<Data>,
    val Message: String,
    val Success: String
) : Serializable
