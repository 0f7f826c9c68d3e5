package com.galrivex.nzs.model.entities.request.v2

/**
 * Same five fields as ProductListSummeryRequest; equality is by reference, not value.
 */
class ScanPickSlipListRequest(
    var Zone: String? = null,
    var StockRoom: String? = null,
    var PickSlip: String? = null,
    var Password: String? = null,
    var Email: String? = null
)
