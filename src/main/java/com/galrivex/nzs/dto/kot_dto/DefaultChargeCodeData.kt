/*
 * Same three string fields as ChargeCodesData, kept as its own Serializable type.
 */
package com.galrivex.nzs.dto.kot_dto

import java.io.Serializable

data class DefaultChargeCodeData(
    var Code: String,
    var Description: String,
    var Amount: String
) : Serializable
