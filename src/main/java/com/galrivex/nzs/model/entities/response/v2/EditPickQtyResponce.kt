/*
 * Reply carrying a message and a success value, both strings, read from the capitalised JSON keys.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditPickQtyResponce(
    @SerializedName("Message") val message: String,
    @SerializedName("Success") val success: String
) : Serializable
