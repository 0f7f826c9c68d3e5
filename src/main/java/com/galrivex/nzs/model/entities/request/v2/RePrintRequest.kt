/*
 * Reprint request body whose fields are set after construction; with no annotations, Gson by
 * default uses the property names as JSON keys.
 */
package com.galrivex.nzs.model.entities.request.v2

class RePrintRequest {
    var Email: String? = null
    var Password: String? = null
    var PickSlip: String? = null
    var StockRoom: String? = null
    var Zone: String? = null
}
