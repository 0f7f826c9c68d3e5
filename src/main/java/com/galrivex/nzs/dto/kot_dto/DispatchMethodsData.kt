/*
 * Same code and description shape as DefaultDispatchMethodData, as a separate Serializable type.
 */
package com.galrivex.nzs.dto.kot_dto

import java.io.Serializable

data class DispatchMethodsData(
    var Code: String,
    var Description: String
) : Serializable
