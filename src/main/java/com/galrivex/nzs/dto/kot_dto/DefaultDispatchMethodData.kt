/*
 * Serializable code and description pair; data class equality compares both fields.
 */
package com.galrivex.nzs.dto.kot_dto

import java.io.Serializable

data class DefaultDispatchMethodData(
    var Code: String,
    var Description: String
) : Serializable
