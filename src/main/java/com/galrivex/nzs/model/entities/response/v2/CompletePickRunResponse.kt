/*
 * Serializable result of completing a pick run: success and message strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class CompletePickRunResponse(
    val Success: String,
    val Message: String
) : Serializable
