/*
 * Holds a response with a success flag, a message, three totals kept as strings, and the list of
 * completed slips.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class CompletedProductsResponse(val Success: String,
                                     val Message: String,
                                     val TotalOutstanding: String,
                                     val TotalPicked: String,
                                     val TotalCompleted: String,
                                     val slips : List<CompletedSlip>) : Serializable
