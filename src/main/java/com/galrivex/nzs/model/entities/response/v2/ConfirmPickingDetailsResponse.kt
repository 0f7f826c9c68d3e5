/*
 * Carries a success flag and message, volume, invoice, zone and product-count values as strings, a
 * default charge code and dispatch method, and the full lists of dispatch methods and charge
 * codes.
 */
package com.galrivex.nzs.model.entities.response.v2

import com.galrivex.nzs.dto.kot_dto.ChargeCodesData
import com.galrivex.nzs.dto.kot_dto.DefaultChargeCodeData
import com.galrivex.nzs.dto.kot_dto.DefaultDispatchMethodData
import com.galrivex.nzs.dto.kot_dto.DispatchMethodsData
import java.io.Serializable

/**
 * Each scalar field, flags such as Success and immediateInvoice included, is a String, so callers
 * compare text rather than booleans or numbers.
 */
data class ConfirmPickingDetailsResponse(val Success: String,
                                         val Message: String,
                                         val Volume: String,
                                         val immediateInvoice: String,
                                         val Zone: String,
                                         val ProductsCount: String,
                                         val DefaultChargeCode: DefaultChargeCodeData,
                                         val DefaultDispatchMethod: DefaultDispatchMethodData,
                                         val dispatchMethods: List<DispatchMethodsData>,
                                         val chargeCodes: List<ChargeCodesData>) : Serializable
