package com.galrivex.nzs.model.entities.request.v2

/**
 * Data class: equals, hashCode and copy compare all five nullable fields.
 */
data class ProductDetailsRequest(
    var IsWebId: String? = null,
    var RunNo: String? = null,
    var ScanCode: String? = null,
    var SlipNumber: String? = null,
    var OrderLine: String? = null
)
