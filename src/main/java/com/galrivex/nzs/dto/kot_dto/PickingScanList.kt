/*
 * Mutable slip number and item count, both nullable strings starting as null.
 */
package com.galrivex.nzs.dto.kot_dto

class PickingScanList {
    var slipNumber: String? = null
    var itemsCount: String? = null
}
