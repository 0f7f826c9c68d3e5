package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Pick quantity update result; Success is text, so checks compare strings.
 */
data class UpdatePickQtyResponce(
    val Message: String,
    val Success: String
) : Serializable
