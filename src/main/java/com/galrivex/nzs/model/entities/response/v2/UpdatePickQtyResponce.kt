/*
 * Maps JSON keys Message and Success to lowercase properties, both kept as strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdatePickQtyResponce(
    @SerializedName("Message") val message: String,
    @SerializedName("Success") val success: String
) : Serializable
