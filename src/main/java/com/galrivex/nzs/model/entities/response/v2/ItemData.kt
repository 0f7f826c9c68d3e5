/*
 * Holds one item record of a v2 response: codes, descriptions, media URLs, price, bin, zone and
 * ordered and picked quantities, all as strings, with the extended description nested as an
 * ItmExtDescJson. It is Serializable, so the record and its nested object can be passed as one
 * value.
 */
package com.galrivex.nzs.model.entities.response.v2

import java.io.Serializable

data class ItemData(
        val Bin: String,
        val DGItem: String,
        val ExternalText: String,
        val InternalText: String,
        val IsRecentlyOrderedItem: String,
        val ItmCode: String,
        val ItmDescription: String,
        val ItmExtDescJson: ItmExtDescJson,
        val ItmGroup: String,
        val ItmImageLarge: String,
        val ItmImageSmall: String,
        val ItmIsVariant: String,
        val ItmPrice: String,
        val ItmQtyDesc: String,
        val ItmRankIt: String,
        val ItmRecentlyOrderedVariant: String,
        val ItmSizeDesc: String,
        val ItmSpec: String,
        val ItmType: String,
        val ItmUOM: String,
        val ItmVideoUrl: String,
        val OrderedQty: String,
        val PickSlip: String,
        val PickedQty: String,
        val WebID: String,
        val Zone: String
) : Serializable
