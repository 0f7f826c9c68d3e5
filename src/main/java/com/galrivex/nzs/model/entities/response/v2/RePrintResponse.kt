/*
 * Message and Success stay strings; Gson reads same-named JSON keys.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class RePrintResponse(
    val Message: String,
    val Success: String
) : Serializable
