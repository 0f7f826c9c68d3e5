/*
 * Describes one zone's summary: id, name, line and order counts, stock-take, active and run flags
 * as strings, and its badge slips.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(val zoneId: String,
                val ZoneName: String,
                val lineCount: String,
                val orderCount: String,
                val StockTake: String,
                val Active: String,
                val hasRun: String,
                val runNo: String,
                val badgeSlips: List<BadgeSlips>) : Serializable
