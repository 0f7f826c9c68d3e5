package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Totals arrive as strings; parse them before doing arithmetic or comparisons.
 */
data class PickedProductResponce(
    val Success: String,
    val Message: String,
    val TotalOutstanding:String,
    val TotalPicked:String,
    val TotalCompleted:String,
    val Items:List<Item>,
    val runNo:String
):Serializable
