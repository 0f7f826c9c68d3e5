/*
 * Holds three product counts as nullable strings, each defaulting to "0".
 */
package com.galrivex.nzs.dto.kot_dto

class PickingOutstandingTabModel {

    var outstandingProductCount: String? = "0"
    var pickedProductCount: String? = "0"
    var completedProductCount: String? = "0"
}
