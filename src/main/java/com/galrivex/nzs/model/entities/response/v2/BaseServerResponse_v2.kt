/*
 * Open base for responses: success, token-expiry and API-error flags start false and are mutable,
 * while status_code and ModelState are read-only nulls.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.galrivex.nzs.dto.ModelStateClass

open class BaseServerResponse_v2 {

    var success = false
    var isTokenExpired = false
    var isAPIError: Boolean = false
    var Message: String?=null
    val status_code: String?=null
    val ModelState: ModelStateClass?=null

}
