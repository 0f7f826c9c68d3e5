/*
 * Serializable data class holding a code, a description and an amount as strings.
 */
package com.galrivex.nzs.dto.kot_dto

import java.io.Serializable

data class ChargeCodesData(
    var Code: String,
    var Description: String,
    var Amount: String
) : Serializable
