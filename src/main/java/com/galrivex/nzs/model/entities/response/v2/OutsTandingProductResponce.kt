package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

/**
 * Serializing this also serializes Items, so Item must implement Serializable.
 */
data class OutsTandingProductResponce(
    val Items: List<Item>,
    val Message: String,
    val Success: String,
    val hasRun: String,
    val runNo:String,
    val TotalOutstanding :String,
    val TotalPicked:String,
    val TotalCompleted:String,
    val OrderStatus:String
):Serializable
