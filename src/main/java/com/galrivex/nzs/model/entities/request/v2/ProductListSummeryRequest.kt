package com.galrivex.nzs.model.entities.request.v2

/**
 * Plain class, so two requests with equal fields still differ by reference.
 */
class ProductListSummeryRequest(
    var Zone: String? = null,
    var StockRoom: String? = null,
    var PickSlip: String? = null,
    var Password: String? = null,
    var Email: String? = null
)
