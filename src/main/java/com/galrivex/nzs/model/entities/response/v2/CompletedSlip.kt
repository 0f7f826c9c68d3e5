/*
 * Describes one completed slip: its number, completion, item count, current and next zone, and the
 * products it holds.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class CompletedSlip(val slipNo: String,
                val completion: String,
                val itemsCount: String,
                val zone: String,
                val NextZone: String,
                val Items: List<CompletedProduct>) : Serializable
