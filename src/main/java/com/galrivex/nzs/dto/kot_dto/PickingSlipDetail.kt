/*
 * Holds thirteen nullable string fields, each private and starting as null. The class declares no
 * accessors and no constructor parameters, so other Kotlin code cannot read or assign these fields
 * directly.
 */
package com.galrivex.nzs.dto.kot_dto

class PickingSlipDetail {

    private var ItemCode: String? = null

    private var ItmDescription: String? = null

    private var orderedQuantity: String? = null

    private var OrderlineNo: String? = null

    private var Zone: String? = null

    private var bin: String? = null

    private var WebId: String? = null

    private var ItmImageSmal: String? = null

    private var pickedQuantity: String? = null

    private var SupCode: String? = null

    private var SupName: String? = null

    private var DG: String? = null

    private var pickslip: String? = null
}
