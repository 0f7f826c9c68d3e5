package com.galrivex.nzs.model.entities.request.v2

/**
 * Every field, Quantity included, is a nullable String defaulting to null.
 */
data class UpdatePickQtyRequest(
    var Email: String? = null,
    var IsWebId: String? = null,
    var Password: String? = null,
    var Quantity: String? = null,
    var ScanCode: String? = null,
    var SlipNumber: String? = null,
    var StockRoom: String? = null,
    var Zone: String? = null,
    var runNo: String? = null,
    var OrderLine: String? = null
)
