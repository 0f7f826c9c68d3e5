/*
 * Holds the result of leaving a pick run: a success flag and a message, both strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class LeavePickRunResponse(
    val Success: String, val Message: String
) : Serializable
