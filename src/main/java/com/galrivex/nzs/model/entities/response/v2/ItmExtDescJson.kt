/*
 * Holds an item's extended description as a list of feature strings.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class ItmExtDescJson(
    val Features: List<String>
) : Serializable
