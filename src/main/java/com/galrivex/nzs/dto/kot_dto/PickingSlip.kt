/*
 * Holds nullable string fields for a slip number, a product count and an enablePicking value.
 */
package com.galrivex.nzs.dto.kot_dto

class PickingSlip {

    var slipNumber: String? = null

    var productCount: String? = null

    var enablePicking: String? = null
}
