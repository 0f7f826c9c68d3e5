/*
 * Mutable message holder whose status starts as "0" and whose message starts empty.
 */
package com.galrivex.nzs.dto.kot_dto

class PickingOutstandingShowMessage {

    var mStatus: String? = "0"
    var outstandingErrorMessage : String? = ""
}
