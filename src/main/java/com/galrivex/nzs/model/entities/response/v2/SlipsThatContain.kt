package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Data class for a slip and its customer
 */
data class SlipsThatContain(
    val Customer: String,
    val SlipNumber: String,
    var checkSelect: Int = 0
) : Serializable
