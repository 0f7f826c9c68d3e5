/*
 * Read-only Serializable zone summary whose counts and flags are strings, and whose slips are
 * PickingScanList entries.
 */
package com.galrivex.nzs.dto.kot_dto

import java.io.Serializable

data class PickedCompletedZone(
    val zoneId: String,
    val ZoneName: String,
    val orderCount: String,
    val linesCount: String,
    val StockTake: String,
    val Active: String,
    val slips: List<PickingScanList>
) : Serializable
