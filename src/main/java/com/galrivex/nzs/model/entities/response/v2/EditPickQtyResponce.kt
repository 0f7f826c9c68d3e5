package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Success is text, not a Boolean, so callers must compare its string value.
 */
data class EditPickQtyResponce(
    val Message: String,
    val Success: String
) : Serializable
