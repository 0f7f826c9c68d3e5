/*
 * Serializable data holder that pairs a DGclass string with a unNo string.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class DgData(
    val DGclass: String,
    val unNo: String
) : Serializable
