package com.galrivex.nzs.dto.kot_dto

/**
 * EnablePicking is text, not a boolean, and starts as null.
 */
class PickingSlip {

    var SlipNumber: String? = null

    var ProductCount: String? = null

    var EnablePicking: String? = null
}
