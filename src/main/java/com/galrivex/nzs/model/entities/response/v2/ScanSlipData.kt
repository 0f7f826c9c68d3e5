package com.galrivex.nzs.model.entities.response.v2

/**
 * Data class for scanned slip data
 */
data class ScanSlipData(
    val EnablePicking: String,
    val ProductCount: String,
    val SlipNumber: String
)
