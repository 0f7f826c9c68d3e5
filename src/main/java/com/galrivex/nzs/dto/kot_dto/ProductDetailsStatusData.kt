/*
 * Holds a run number and a request status as nullable strings, both defaulting to "0".
 */
package com.galrivex.nzs.dto.kot_dto

class ProductDetailsStatusData {

    var mUpdatedRunNo: String? = "0"
    var mUpdatedRequestStatus: String? = "0"
}
