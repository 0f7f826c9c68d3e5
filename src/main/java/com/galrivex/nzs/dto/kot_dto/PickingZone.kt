/*
 * Holds four string fields for a zone, each starting as an empty string.
 */
package com.galrivex.nzs.dto.kot_dto

class PickingZone {
    var StockTake: String = ""
    var Active: String = ""
    var orderCount: String = ""
    var linesCount: String = ""
}
