/*
 * Without SerializedName, Gson expects keys named exactly ItemData, SlipsThatContains, message and
 * success.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class ProductDetailsResponce(
    val ItemData: ItemData,
    val SlipsThatContains: List<SlipsThatContain>,
    val message: String,
    val success: String
):Serializable
