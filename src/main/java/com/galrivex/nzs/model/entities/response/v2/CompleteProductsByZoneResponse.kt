/*
 * Serializable result carrying success, message and three totals as strings; zones is a var, so
 * its list can be replaced after construction.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.galrivex.nzs.dto.kot_dto.PickedCompletedZone
import java.io.Serializable

data class CompleteProductsByZoneResponse(
    val Success: String,
    val Message: String,
    val TotalOutstanding: String,
    val TotalPicked: String,
    val TotalCompleted: String,
    var zones: List<PickedCompletedZone>
) : Serializable
